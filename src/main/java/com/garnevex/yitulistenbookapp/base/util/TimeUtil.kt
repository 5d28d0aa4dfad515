/*
 * Formats a millisecond duration as [h:]mm:ss and leaves out the hour when it is zero; for
 * example, 3725000 gives 1:02:05 and 65000 gives 01:05.
 */
package com.garnevex.yitulistenbookapp.base.util

class TimeUtil {
    companion object {
        fun millSecondsToTimeFormat(duration: Int): String {
            val hour = duration / 3600000
            val remainder = duration % 3600000
            val second = remainder % 60000 / 1000
            val minutes = remainder / 60000
            return "${if (hour > 0) "$hour:" else ""}${if (minutes < 10) "0$minutes" else minutes}:${if (second < 10) "0$second" else second}"
        }
    }
}
