/*
 * Loads the saved play position and then runs PlaybackLauncher, each on IO and awaited in turn. If
 * the service then reports initialized, playback is toggled on Main. If not, it shows the error
 * toast and posts zero buffer, progress and duration with a config-error flag. It then stops the
 * player and clears the play button.
 */
package app.audio.playback

import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun playBook(
    service: ExoPlayerService,
    bookId: Int,
    playId: Int,
    local: Boolean,
    onStart: () -> Unit,
    item: AlbumItem,
    album: AlbumResponse?
) {
    // join suspends until each IO job ends, so position loading finishes before the launcher runs,
    // and both finish before initialized is read.
    CoroutineScope(Dispatchers.IO).launch {
        service.loadPlayPosition(bookId, playId)
    }.join()

    CoroutineScope(Dispatchers.IO).launch {
        PlaybackLauncher(service, bookId, playId).run()
    }.join()

    if (service.initialized) {
        // This launch is not joined, so playBook can return before togglePlayback runs.
        CoroutineScope(Dispatchers.Main).launch {
            togglePlayback(service, onStart, item, album)
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            showPlayError(service)
        }
        service.foregroundStarted = true
        LiveDataBusConst.bufferProgress.postValue(0)
        LiveDataBusConst.progress.postValue(0)
        LiveDataBusConst.duration.postValue(0)
        LiveDataBusConst.isConfigError.postValue(true)
        CoroutineScope(Dispatchers.Main).launch {
            // Joined, so the player is stopped before triggerPlayBtn is posted false.
            resetPlayer(service)
        }.join()
        LiveDataBusConst.triggerPlayBtn.postValue(false)
    }
}
