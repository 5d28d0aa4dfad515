/*
 * A Room entity storing album items for playback.
 */
package com.garnevex.yitulistenbookapp.module.album.model

import androidx.room.Entity

/**
 * Composite key: each book_id and play_id pair is one row.
 */
@Entity(tableName = "album_item", primaryKeys = ["book_id","play_id"])
data class AlbumItem(var name:String = "",var book_id: Int = 0, var play_id: Int = 0, var playStatus: String = "")
