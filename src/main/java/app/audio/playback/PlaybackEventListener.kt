/*
 * Tracks ExoPlayer state changes and errors for the playback service. When the player becomes
 * ready, it writes the album, the chapter's history row and the play list to the repository on an
 * IO coroutine, then posts a duration and buffer figure. When a chapter ends, it resets that
 * chapter's stored play time and lowers the episode timer, then moves to the next or previous
 * chapter. On an error it pauses the player and raises the error flags. All these steps read and
 * write the shared LiveDataBusConst values.
 */
package app.audio.playback

import android.annotation.SuppressLint
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 播放事件监听器
 *
 * 处理播放状态变化（就绪、结束）、播放错误等事件
 */
class PlaybackEventListener(private val service: ExoPlayerService) : Player.Listener {
    // The last ready state's history write; an end waits for it, so its 0 is not overwritten.
    private var readyJob: Job? = null

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Cleared on every state change, so playEnded stays true only until the next change after
        // an end.
        LiveDataBusConst.playEnded.value = false
        when (playbackState) {
            Player.STATE_READY -> {
                val item = LiveDataBusConst.albumData.value
                LiveDataBusConst.backPlaying.value = true
                // Position and duration are read before the coroutine starts, so they reflect the
                // moment of readiness rather than when the IO work runs.
                val bufferProgress = service.player.currentPosition
                val duration = service.player.duration
                val currentItem = LiveDataBusConst.audioItem
                if (currentItem != null) {
                    // Each ready state replaces readyJob, so an end waits only for the latest
                    // write.
                    readyJob = CoroutineScope(Dispatchers.IO).launch {
                        item?.let {
                            // The last argument is true unless playOrder is explicitly false, so a
                            // null order counts as forward; the same test recurs below.
                            val collectionAlbum = CollectionAlbum(it.book_id, it.name, it.teller, it.pic, it.time, it.count, it.click, it.type, it.status, it.synopsis, null, false, false, 0f, 0f, 0L, 0L, 0, 0, System.currentTimeMillis(), LiveDataBusConst.playOrder.value != false)
                            service.repository.insertCollectionAlbum(collectionAlbum)
                        }
                        val position = LiveDataBusConst.position.value
                        // A new chapter gets a fresh row; an existing row only has its add time
                        // and order refreshed, keeping its stored progress.
                        if (service.repository.getCollectionItemByBookIdAndPlayId(currentItem.book_id, currentItem.play_id) == null) {
                            // A null position is stored as 0.
                            val collectionItem = CollectionItem(currentItem.book_id, currentItem.play_id, 0, if (position == null) 0 else position, false, bufferProgress, System.currentTimeMillis(), currentItem.name, LiveDataBusConst.playOrder.value != false)
                            service.repository.insertCollectionItem(collectionItem)
                        } else {
                            service.repository.updateAddTimeAndOrder(System.currentTimeMillis(), currentItem.book_id, currentItem.play_id, LiveDataBusConst.playOrder.value != false)
                        }
                        // Any failure in the cast or insert is swallowed, so it cannot stop the
                        // duration posts below.
                        LiveDataBusConst.playList.value?.let { list -> try { @Suppress("UNCHECKED_CAST") service.repository.insertAlbumItems(list as ArrayList<AlbumItem>) } catch (e: Exception) {} }
                        val downloadRecord = service.repository.getDownloadRecordByBookIdAndPlayId(currentItem.book_id, currentItem.play_id)
                        // In mode 0 a download record decides the source: a complete file posts
                        // the player's own values, and an incomplete one posts the duration saved
                        // in the record.
                        if (service.mode == 0 && downloadRecord != null) {
                            if (downloadRecord.complete) {
                                LiveDataBusConst.bufferProgress.postValue(bufferProgress.toInt())
                                LiveDataBusConst.duration.postValue(duration.toInt())
                            } else {
                                LiveDataBusConst.duration.postValue(downloadRecord.duration.toInt())
                            }
                        }
                        if (service.mode == 1) {
                            LiveDataBusConst.duration.postValue(duration.toInt())
                        }
                    }
                }
            }
            Player.STATE_IDLE -> {}
            Player.STATE_BUFFERING -> {}
            Player.STATE_ENDED -> {
                LiveDataBusConst.playEnded.value = true
                val item = LiveDataBusConst.audioItem
                item?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        readyJob?.join()
                        // Play time 0 means a finished chapter resumes from its start.
                        service.repository.updatePlayTimeAndOrder(0L, item.book_id, item.play_id, LiveDataBusConst.playOrder.value != false)
                    }
                }
                // The episode timer (type 0) counts a finished chapter off; reaching 0 has its
                // observer (AlbumStateObserver) stop playback, so the next chapter does not start.
                val episodes = LiveDataBusConst.overConditionValue.value
                if (LiveDataBusConst.overConditionType.value == 0 && episodes != null && episodes > 0) {
                    LiveDataBusConst.overConditionValue.value = episodes - 1
                    // With 3 episodes left the value becomes 2 and playback moves on; with 1 left
                    // it becomes 0 and the return skips playNext/playPrevious.
                    if (episodes == 1) return
                }
                // A null playOrder counts as forward, matching the flag written on ready.
                if (LiveDataBusConst.playOrder.value != false) { service.playNext() } else { service.playPrevious() }
            }
        }
    }
    
    @SuppressLint("SwitchIntDef")
    override fun onPlayerError(error: PlaybackException) {
        // Saves the position where the error hit in noNetProceedProgress, then stops playback and
        // sets the UI flags to paused and error.
        service.foregroundStarted = true
        LiveDataBusConst.noNetProceedProgress.value = service.player.currentPosition.toInt()
        service.player.playWhenReady = false
        LiveDataBusConst.isPlaying.value = false
        error.printStackTrace()
        LiveDataBusConst.triggerPlayBtn.value = false
        LiveDataBusConst.isConfigError.value = true
    }
}
