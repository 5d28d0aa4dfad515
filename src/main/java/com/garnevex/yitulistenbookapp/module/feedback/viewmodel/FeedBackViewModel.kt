package com.garnevex.yitulistenbookapp.module.feedback.viewmodel

import com.garnevex.yitulistenbookapp.base.viewmodel.BaseViewModel
import com.garnevex.yitulistenbookapp.module.feedback.repository.FeedBackRepository

/**
 * Declares no members; everything it does is inherited from BaseViewModel typed to FeedBackRepository.
 */
class FeedBackViewModel:BaseViewModel<FeedBackRepository>(){
}
