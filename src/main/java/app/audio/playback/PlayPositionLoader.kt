/*
 * Works out where a chapter starts from the book's saved play setting and the chapter's history,
 * and stores the result in playStartPosition.
 */
package app.audio.playback

import android.widget.Toast
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 加载播放历史位置
 */
suspend fun ExoPlayerService.loadPlayPosition(bookId: Int, playId: Int) {
    val newSetting = repository.getPlaySettingByBookId(bookId)
    applySetting(newSetting)
    // For a different book, a saved setting replaces the current one, and its skipAudioHeader
    // becomes the start; with no saved setting the start is 0.
    var startPosition: Int = if (bookId != setting.bookId) {
        if (newSetting != null) {
            setting = newSetting
            newSetting.skipAudioHeader
        } else {
            0
        }
    } else {
        setting.skipAudioHeader
    }
    val historyItem = repository.getCollectionItemByBookIdAndPlayId(bookId, playId)
    val playTime = historyItem?.play_time?.toInt() ?: 0
    // The larger value wins. With a header skip of 5000 and a play_time of 2000, the start is 5000
    // and a toast is shown; with a play_time of 8000, the start is 8000.
    if (startPosition > playTime) {
        if (startPosition > 0) {
            MainScope().launch {
                Toast.makeText(this@loadPlayPosition, "\u5df2\u4e3a\u60a8\u8df3\u8fc7\u7247\u5934", Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        startPosition = playTime
    }
    playStartPosition = startPosition
}
