/*
 * Starts an album item on the service's player. A completed download record only resumes playback.
 * Otherwise the old position is saved to seekState, the running jobs are cancelled, and a fetched,
 * encoded URL is prepared and started on the main thread.
 */
package app.audio.playback

import com.google.android.exoplayer2.MediaItem
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.util.Encoder
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 播放音频项
 */
suspend fun ExoPlayerService.playItem(item: AlbumItem) {
    val record = repository.getDownloadRecordByBookIdAndPlayId(item.book_id, item.play_id)
    if (record != null && record.complete) {
        resumePlayback()
        LiveDataBusConst.triggerPlayBtn.postValue(true)
    }
    if (record != null && record.complete) {
        return
    }
    // Remember the current position on the main thread before switching items
    CoroutineScope(Dispatchers.Main).launch {
        seekState = player.currentPosition.toInt()
    }.join()
    loadJob?.cancel(null)
    playJob?.cancel(null)

    val encodeUrl = fetchPlayUrl(item.book_id, item.play_id)
    // A stored noNetProceedProgress is used before seekState, but when noNetwork is set the item
    // always starts at 0.
    var seekMs: Int = LiveDataBusConst.noNetProceedProgress.value ?: seekState
    if (noNetwork) {
        seekMs = 0
    }
    // A null URL leaves the player unchanged, even though both jobs were already cancelled.
    if (encodeUrl != null) {
        val mediaItem = MediaItem.fromUri(Encoder.Encode(encodeUrl, "UTF-8"))
        CoroutineScope(Dispatchers.Main).launch {
            player.setMediaSource(buildMediaSource(mediaItem), seekMs.toLong())
            mode = 1
            player.prepare()
            LiveDataBusConst.triggerPlayBtn.postValue(true)
            player.playWhenReady = true
            playJob?.cancel(null)
            startPlayJob()
        }
    }
}
