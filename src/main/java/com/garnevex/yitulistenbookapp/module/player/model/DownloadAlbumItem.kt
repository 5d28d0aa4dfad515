package com.garnevex.yitulistenbookapp.module.player.model

/**
 * 分集
 */
data class DownloadAlbumItem(
    //分集名称
    var name: String = "",
    //有声书ID
    var book_id: Int = 0,
    //分集ID
    var play_id: Int = 0,
    //下载状态
    var downloadStatus: Int = 0
)
