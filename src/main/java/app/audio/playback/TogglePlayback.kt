/*
 * Prepares the player and then either holds or starts playback. It sets playState, calls onStart,
 * refreshes the notification and starts the play job. It writes LiveData with .value, which must
 * happen on the main thread.
 */
package app.audio.playback

import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun togglePlayback(
    service: ExoPlayerService,
    onStart: () -> Unit,
    item: AlbumItem,
    album: AlbumResponse?
) {
    service.player.apply { prepare() }
    // With pending set, the player is prepared but paused and stopped becomes true. Otherwise it
    // plays and stopped is false.
    service.stopped = if (service.pending) {
        service.player.playWhenReady = false
        LiveDataBusConst.isPlaying.value = false
        true
    } else {
        service.player.playWhenReady = true
        LiveDataBusConst.triggerPlayBtn.value = true
        LiveDataBusConst.isPlaying.value = true
        false
    }
    service.playState = 1
    onStart()
    val playItem = item.name
    val bookId = item.book_id
    val pic = album?.pic
    val albumName = album?.name ?: ""
    // Launched without waiting, so startPlayJob can run before the notification is updated.
    CoroutineScope(Dispatchers.Main).launch {
        updateNotification(service, bookId, albumName, pic, playItem)
    }
    service.startPlayJob()
}
