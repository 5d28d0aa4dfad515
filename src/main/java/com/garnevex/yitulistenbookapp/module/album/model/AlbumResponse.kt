/*
 * Holds one album as a Room row in the album table, keyed by book_id, with text metadata and
 * per-album speed, sound, pt, pw and collected values.
 */
package com.garnevex.yitulistenbookapp.module.album.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "album")
data class AlbumResponse (
    @PrimaryKey
    var book_id: Int=0,
    var name: String = "",
    var teller: String = "",
    var pic: String = "",
    var time: String = "",
    var count: String = "",
    var click: String = "",
    var type: String = "",
    var status: String = "",
    var synopsis: String = "",
    @Ignore
    var play_data: ArrayList<AlbumItem>? = null,
    @Ignore
    var checked : Boolean = false,
    @Ignore
    var showCheck : Boolean = false,
    var speed:Float=1.0f,
    var sound:Float=1.0f,
    var pt : Long = 0L,
    var pw : Long = 0L,
    var collected : Int = 0
)
