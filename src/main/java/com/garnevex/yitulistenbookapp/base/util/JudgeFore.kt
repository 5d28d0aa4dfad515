package com.garnevex.yitulistenbookapp.base.util

import android.app.ActivityManager
import android.content.Context

object JudgeFore {
    /**
     * Whether the activity class named is the top of the app's foreground task.
     */
    fun isForeground(context: Context, className: String?): Boolean {
        if (className.isNullOrEmpty()) return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = manager.getRunningTasks(1)
        return tasks.isNotEmpty() && className == tasks[0].topActivity?.className
    }
}
