package com.garnevex.yitulistenbookapp.base.util

import android.content.Context

/**
 * The system's HTTP user agent (the platform's "http.agent" property), or null when it is unset.
 */
object UserAgentUtil {
    fun getUserAgent(context: Context): String? = System.getProperty("http.agent")
}
