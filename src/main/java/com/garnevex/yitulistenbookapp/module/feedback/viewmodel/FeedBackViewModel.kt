package com.garnevex.yitulistenbookapp.module.feedback.viewmodel

import com.garnevex.yitulistenbookapp.base.viewmodel.BaseViewModel
import api.FeedBackApi

/**
 * Declares no members; everything it does is inherited from BaseViewModel typed to FeedBackApi.
 */
class FeedBackViewModel:BaseViewModel<FeedBackApi>(){
}
