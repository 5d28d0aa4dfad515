/*
 * Runs the service's once-per-second loop while its coroutine lives: it pauses on a pending
 * request, skips a book's tail, publishes progress and counts down the time-based stop timer. The
 * loop never returns on its own; it ends only when its coroutine is cancelled, which can happen at
 * delay.
 */
package app.audio.playback

import android.widget.Toast
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import kotlinx.coroutines.delay

internal suspend fun ExoPlayerService.progressTicker() {
    // Read once, so a chapter change after the loop starts is not seen by the tail-skip check.
    val audioItem = LiveDataBusConst.audioItem
    while (true) {
        if (pending) {
            if (player.isPlaying) {
                pausePlayback(true)
            }
        }
        if (player.isPlaying) {
            val per = player.currentPosition.toInt()
            val skipBookId = setting.bookId
            if (audioItem != null) {
                if (skipBookId == audioItem.book_id) {
                    // 跳过片尾
                    val skipEnd = setting.skipAudioTail
                    if (skipEnd != 0) {
                        // With duration 600000 and skipAudioTail 30000, playback jumps to the end
                        // once position reaches 570000.
                        if (per >= duration - skipEnd) {
                            Toast.makeText(this, "已为您跳过片尾", Toast.LENGTH_SHORT).show()
                            player.seekTo(player.duration)
                        }
                    }
                }
            }
            // A null isForeground counts as foreground.
            if (LiveDataBusConst.isForeground.value != false) {
                LiveDataBusConst.progress.value = per
                if (mode == 1) {
                    LiveDataBusConst.bufferProgress.value = player.bufferedPosition.toInt()
                }
            }
        }
        // 条件类型为 1 时，每秒递减剩余时长
        val type = LiveDataBusConst.overConditionType.value
        if (type != null) {
            if (1 == type) {
                val value = LiveDataBusConst.overConditionValue.value
                value?.let {
                    // Each tick takes 1000 off; 1500 becomes 500, then -500, after which the check
                    // stops further changes.
                    if (value > 0) LiveDataBusConst.overConditionValue.value = value - 1000
                }
            }
        }
        delay(1000)
    }
}
