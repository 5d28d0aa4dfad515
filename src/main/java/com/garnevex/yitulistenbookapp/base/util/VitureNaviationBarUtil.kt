package com.garnevex.yitulistenbookapp.base.util

import android.app.Activity
import android.util.DisplayMetrics

object VitureNaviationBarUtil {
    /**
     * Reports whether a virtual navigation bar takes screen height, and its height in px.
     */
    fun isNavigationBarExist(activity: Activity, result: (Boolean, Int) -> Unit) {
        val display = activity.windowManager.defaultDisplay
        val real = DisplayMetrics()
        val usable = DisplayMetrics()
        display.getRealMetrics(real)
        display.getMetrics(usable)
        val height = real.heightPixels - usable.heightPixels
        result(height > 0, height)
    }
}
