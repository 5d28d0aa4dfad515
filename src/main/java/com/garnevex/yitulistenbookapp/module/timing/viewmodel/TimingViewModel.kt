package com.garnevex.yitulistenbookapp.module.timing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseViewModel
import com.garnevex.yitulistenbookapp.module.timing.pository.TimingPository

/**
 * The stop condition chosen on the sleep-timer screen: "type" 0 stops after "value" episodes, 1
 * after "value" ms. The map is empty until a row is chosen.
 */
class TimingViewModel : BaseViewModel<TimingPository>() {
    val conditionLiveData = MutableLiveData(HashMap<String, Int>())

    fun choose(type: Int, value: Int) {
        conditionLiveData.value = hashMapOf("type" to type, "value" to value)
    }
}
