package com.garnevex.yitulistenbookapp.module.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AppApiRepository
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseViewModel
import com.garnevex.yitulistenbookapp.module.setting.model.Setting
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.launch

/**
 * The values of the playback-settings screen. Speed and volume step through their options by
 * index; the skips are in ms.
 */
class SettingViewModel : BaseViewModel<AppApiRepository>() {
    val speedOptions = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)
    val volumeOptions = listOf(0.2f, 0.4f, 0.6f, 0.8f, 1.0f)
    var speedIndex = speedOptions.indexOf(1.0f)
    var volumeIndex = volumeOptions.indexOf(1.0f)

    /** The steps of the skip buttons, in seconds. */
    var tailStep = 5
    var headerStep = 5

    val speedRatioLiveData = MutableLiveData(1.0f)
    val volumeRatioLiveData = MutableLiveData(1.0f)
    val skipHeaderLiveData = MutableLiveData(0)
    val skipTailLiveData = MutableLiveData(0)

    /** Shows the book's saved row of play_setting, if it has one. */
    fun load(bookId: Int) = viewModelScope.launch {
        val setting: Setting? = DataBaseManager.getDb().listenBookDao().getPlaySettingByBookId(bookId)
        if (setting != null) {
            speedIndex = speedOptions.indexOf(setting.speed).coerceAtLeast(0)
            volumeIndex = volumeOptions.indexOf(setting.volume).coerceAtLeast(0)
            speedRatioLiveData.value = setting.speed
            volumeRatioLiveData.value = setting.volume
            skipHeaderLiveData.value = setting.skipAudioHeader
            skipTailLiveData.value = setting.skipAudioTail
        }
    }
}
