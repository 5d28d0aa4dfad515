/*
 * Holds one book's detail as mutable string fields plus play_data, an editable list of BookInfo
 * entries.
 */
package com.garnevex.yitulistenbookapp.module.main.model

data class BookDetail(
    var book_id: String,
    var name: String,
    var teller: String,
    var pic: String,
    var time: String,
    var count: String,
    var click: String,
    var type: String,
    var status: String,
    var synopsis: String,
    var play_data: MutableList<BookInfo>
)
