package com.garnevex.yitulistenbookapp.module.setting.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book's playback settings: speed and volume ratios, and the header and tail skips in ms.
 */
@Entity(tableName = "play_setting")
data class Setting(
    var speed: Float = 1.0f,
    var volume: Float = 1.0f,
    var skipAudioHeader: Int = 0,
    var skipAudioTail: Int = 0,
    var addTime: Long? = null,
    @PrimaryKey
    @ColumnInfo(name = "book_id")
    var bookId: Int = 0
)
