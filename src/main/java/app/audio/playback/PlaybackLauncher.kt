/*
 * Prepares the service's player for one book item from either a downloaded file or a network URL.
 * run looks up the download record and plays a completed record's existing file from disk;
 * otherwise it fetches the play URL and wraps it in a media source. Player calls go through
 * launchWithMainDispatcher, so run suspends until they finish on the main thread. initialized ends
 * true only on paths that set media, and mode records which source was used.
 */
package app.audio.playback

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.util.Encoder
import com.garnevex.yitulistenbookapp.module.player.model.DownloadRecord
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PlaybackLauncher(
    private val service: ExoPlayerService,
    private val bookId: Int,
    private val playId: Int
) {

    // Runs the block on the main dispatcher and waits until it has finished
    private suspend fun launchWithMainDispatcher(block: suspend () -> Unit) {
        // A fresh scope on the main dispatcher, joined at once, so the caller resumes only after
        // the block has run.
        val job = CoroutineScope(Dispatchers.Main).launch {
            block()
        }
        job.join()
    }

    suspend fun run() {
        val record: DownloadRecord? = service.repository
            .getDownloadRecordByBookIdAndPlayId(bookId, playId)

        // Incomplete downloads skip the local branch and fall through to the network-status check
        // below.
        if (record != null && record.complete) {
            // record.file is resolved relative to the service's private files directory.
            val file = File(service.filesDir.toString(), record.file)
            if (file.exists()) {
                val uri = Uri.fromFile(file)
                val mediaItem = MediaItem.Builder().setUri(uri).build()
                launchWithMainDispatcher {
                    service.player.setMediaItems(
                        java.util.Collections.singletonList(mediaItem),
                        0,
                        service.playStartPosition.toLong()
                    )
                    // Local playback sets mode 0, while every network path sets mode 1.
                    service.mode = 0
                    service.initialized = true
                }
                return
            }
            // 记录存在但文件被删除了，回退到网络获取
            val url = service.fetchPlayUrl(bookId, playId)
            // A failed URL fetch queues nothing and leaves the service marked uninitialized.
            if (url == null) {
                service.initialized = false
                return
            }
            // The URL is passed through Encoder with UTF-8 before it becomes a media item.
            val mediaItem = MediaItem.fromUri(Encoder.Encode(url, "UTF-8"))
            launchWithMainDispatcher {
                service.player.setMediaSource(
                    service.buildMediaSource(mediaItem),
                    service.playStartPosition.toLong()
                )
            }
            service.mode = 1
            service.initialized = true
            return
        }

        // An unknown network status counts as online
        val isOnline = LiveDataBusConst.netStatus.value != 0
        if (isOnline) {
            val url = service.fetchPlayUrl(bookId, playId)
            if (url == null) {
                service.initialized = false
                return
            }
            launchWithMainDispatcher {
                val mediaItem = MediaItem.fromUri(Encoder.Encode(url, "UTF-8"))
                service.player.setMediaSource(
                    service.buildMediaSource(mediaItem),
                    service.playStartPosition.toLong()
                )
                service.mode = 1
            }
            service.initialized = true
        } else {
            // Offline with no usable download, playback is stopped and any pending load job is
            // cancelled.
            launchWithMainDispatcher {
                service.player.stop()
                service.loadJob?.cancel()
            }
            service.initialized = false
        }
    }
}
