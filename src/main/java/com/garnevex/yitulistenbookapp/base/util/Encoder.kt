package com.garnevex.yitulistenbookapp.base.util

import java.net.URLEncoder

/**
 * Makes an address the player can request: characters outside printable ASCII (e.g. a Chinese
 * file name) and spaces are percent-encoded in the given charset; the rest is kept as it is.
 */
object Encoder {
    fun Encode(url: String, charset: String): String {
        val out = StringBuilder()
        for (ch in url) {
            if (ch.code in 0x21..0x7e) out.append(ch)
            else out.append(URLEncoder.encode(ch.toString(), charset).replace("+", "%20"))
        }
        return out.toString()
    }
}
