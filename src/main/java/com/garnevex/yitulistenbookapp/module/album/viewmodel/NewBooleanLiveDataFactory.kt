/*
 * Each call of this singleton returns a new, empty Boolean MutableLiveData.
 */
package com.garnevex.yitulistenbookapp.module.album.viewmodel

import androidx.lifecycle.MutableLiveData

object NewBooleanLiveDataFactory : () -> MutableLiveData<Boolean> by { MutableLiveData<Boolean>() }
