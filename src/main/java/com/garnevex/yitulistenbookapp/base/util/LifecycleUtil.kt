/*
 * Reads the running app processes from ActivityManager and returns true when one of them has the
 * app's package name and foreground importance. A null list returns false.
 */
package com.garnevex.yitulistenbookapp.base.util

import android.app.ActivityManager
import android.content.Context

object LifecycleUtil {
    /**
     * Whether the app's process is the foreground one.
     */
    fun isAppOnForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = manager.runningAppProcesses ?: return false
        return processes.any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
