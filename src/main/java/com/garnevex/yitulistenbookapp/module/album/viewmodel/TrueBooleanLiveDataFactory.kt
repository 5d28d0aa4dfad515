/*
 * Each call of this singleton returns a new Boolean MutableLiveData already set to true.
 */
package com.garnevex.yitulistenbookapp.module.album.viewmodel

import androidx.lifecycle.MutableLiveData

object TrueBooleanLiveDataFactory : () -> MutableLiveData<Boolean> by {
    val mutableLiveData = MutableLiveData<Boolean>()
    mutableLiveData.value = true
    mutableLiveData
}
