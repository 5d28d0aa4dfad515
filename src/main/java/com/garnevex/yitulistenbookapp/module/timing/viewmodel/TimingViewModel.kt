package com.garnevex.yitulistenbookapp.module.timing.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.AppApiRepository
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseViewModel

/**
 * The stop condition chosen on the sleep-timer screen: "type" 0 stops after "value" episodes, 1
 * after "value" ms. The map is empty until a row is chosen.
 */
class TimingViewModel : BaseViewModel<AppApiRepository>() {
    val conditionLiveData = MutableLiveData(HashMap<String, Int>())

    fun choose(type: Int, value: Int) {
        conditionLiveData.value = hashMapOf("type" to type, "value" to value)
    }
}
