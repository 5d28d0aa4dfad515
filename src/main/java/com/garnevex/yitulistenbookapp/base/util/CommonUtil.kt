package com.garnevex.yitulistenbookapp.base.util

import java.lang.reflect.ParameterizedType

object CommonUtil {
    /**
     * The first type argument that obj's class gives its generic superclass, e.g. the repository
     * of BaseViewModel<P> or the view model of ViewModelFragment<T>.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getClass(obj: Any): Class<T> =
        (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
}
