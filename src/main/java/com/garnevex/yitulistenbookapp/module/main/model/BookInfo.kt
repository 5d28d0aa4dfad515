/*
 * Nullable name, play_id and url for one book, all defaulting to null.
 */
package com.garnevex.yitulistenbookapp.module.main.model

data class BookInfo(
    var name: String? = null,
    var play_id: String? = null,
    var url: String? = null
)
