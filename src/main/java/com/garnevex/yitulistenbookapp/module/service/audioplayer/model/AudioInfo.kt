/*
 * Audio item metadata where only path takes part in data-class equality and copy.
 */
package com.garnevex.yitulistenbookapp.module.service.audioplayer.model

import java.util.Date

data class AudioInfo(
    var path: String
) {
    var name: String = ""
    var artistColumns: String = "" //歌手专栏
    var artist: String = ""//播主
    var createTime: Date = Date()
    var lyric: String = ""//歌词代码
}
