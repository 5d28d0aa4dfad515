/*
 * Holds three base URLs and a shared, mutable currentIndex that selects among them.
 */
package com.garnevex.yitulistenbookapp.base.util

class BaseUrlUtil {
    companion object {
        val baseUrlList: List<String> = arrayListOf(
            "https://config-a.example/",
            "https://config-b.example/",
            "https://config-c.example/"
        )
        var currentIndex = 0
    }
}
