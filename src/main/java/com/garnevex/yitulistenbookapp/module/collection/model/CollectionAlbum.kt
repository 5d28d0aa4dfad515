/*
 * Describes one collected album as a Room entity in table album_collect; the playback settings
 * speed and sound both default to 1.0f.
 */
package com.garnevex.yitulistenbookapp.module.collection.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem

@Entity(tableName = "album_collect")
data class CollectionAlbum(
    @PrimaryKey
    var book_id: Int = 0,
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
    var checked: Boolean = false,
    @Ignore
    var showCheck: Boolean = false,
    var speed: Float = 1.0f,
    var sound: Float = 1.0f,
    var pt: Long = 0,
    var pw: Long = 0,
    var collected: Int = 0,
    var play_id: Int = 0,
    var add_time: Long = 0,
    var play_order: Boolean = true
)
