package com.garnevex.yitulistenbookapp.module.player.model

import androidx.room.Entity

/**
 * 下载记录表 下载的音频文件表
 */
@Entity(primaryKeys = ["book_id", "play_id"], tableName = "download_record")
data class DownloadRecord(
    //本地文件路径
    var file: String = "",
    //有声书ID
    var book_id: Int = 0,
    //分集ID
    var play_id: Int = 0,
    //是否下载完成
    var complete: Boolean = false,
    //添加时间
    var add_time: Long = 0L,
    //文件播放时长
    var duration:Long = 0L
)
