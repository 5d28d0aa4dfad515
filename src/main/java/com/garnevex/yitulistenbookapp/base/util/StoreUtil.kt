/*
 * Reports free space on the primary external storage as the count of available StatFs blocks, so
 * the value is in blocks, not bytes.
 */
package com.garnevex.yitulistenbookapp.base.util

import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.annotation.RequiresApi

class StoreUtil {
    companion object {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        fun queryStorage(): Long {
            val file = Environment.getExternalStorageDirectory()
            val path = file.path
            val stat = StatFs(path)
            val availableBlocks = stat.availableBlocks

            return availableBlocks.toLong()
        }

        @JvmStatic
        private val units =
            arrayOf("B", "KB", "MB", "GB", "TB")
    }
}
