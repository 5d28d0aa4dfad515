/*
 * The plain view model base, without Application access, holding a lazily created repository of
 * type P.
 */
package com.garnevex.yitulistenbookapp.base.viewmodel

import androidx.lifecycle.ViewModel
import com.garnevex.yitulistenbookapp.base.repository.ApiRepository
import com.garnevex.yitulistenbookapp.base.util.CommonUtil

/**
 * 继承ViewModel
 */
open class BaseViewModel<P : ApiRepository> : ViewModel() {
    /**
     * The first read creates P through its no-argument constructor, and later reads reuse it.
     */
    val mRepository by lazy { CommonUtil.getClass<P>(this).getDeclaredConstructor().newInstance() }
}
