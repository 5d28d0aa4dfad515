package com.garnevex.yitulistenbookapp.base.livedatabus

import androidx.lifecycle.MutableLiveData

/**
 * App-wide bus: one MutableLiveData per key, created on first use and shared by every caller of
 * that key.
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>

    companion object {
        private val instance = LiveDataBus()

        fun get(): LiveDataBus = instance
    }
}
