package app.audio.playback

import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService

/**
 * Hands the item's play state to the repository; a null state counts as playing.
 */
suspend fun ExoPlayerService.updatePlayState(albumItem: AlbumItem, isPlaying: Boolean?) {
    // Both null and true save true; only an explicit false saves false.
    val state = isPlaying != false
    repository.savePlayState(albumItem.book_id, albumItem.play_id, state)
}
