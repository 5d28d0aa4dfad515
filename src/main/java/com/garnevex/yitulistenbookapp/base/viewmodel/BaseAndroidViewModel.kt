/*
 * Gives Android view models that need the Application a repository of type P, created on first
 * use.
 */
package com.garnevex.yitulistenbookapp.base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.garnevex.yitulistenbookapp.base.repository.ApiRepository
import com.garnevex.yitulistenbookapp.base.util.CommonUtil

/**
 * 需要继承AndroidViewModel
 */
open class BaseAndroidViewModel<P : ApiRepository>(application: Application):AndroidViewModel(application){
    /**
     * Built by reflection on first read, so P needs a no-argument constructor; later reads reuse
     * that instance.
     */
    val mRepository by lazy { CommonUtil.getClass<P>(this).getDeclaredConstructor().newInstance() }
}
