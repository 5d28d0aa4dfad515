package com.garnevex.yitulistenbookapp.base.util

import java.security.MessageDigest

/**
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits (used for download file names).
 */
object MD5Utils {
    fun digest(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
