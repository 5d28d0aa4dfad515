/*
 * Downloads one audio file for a book and play pair and tracks it as a DownloadRecord. run may
 * return early when a complete record already exists, names the file with a hashed tag, requests
 * the audio, inserts a record if the pair has none, then collects the download status flow with
 * DownloadStatusCollector. Only a DownloadSuccess status marks the record complete and calls
 * handleSuccess with index.
 */
package app.player.download

import android.util.Log

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.net.download.DownloadBuild
import com.garnevex.yitulistenbookapp.base.net.download.DownloadStatus
import com.garnevex.yitulistenbookapp.base.net.download.download
import com.garnevex.yitulistenbookapp.base.util.MD5Utils
import com.garnevex.yitulistenbookapp.module.player.model.DownloadRecord
import com.garnevex.yitulistenbookapp.module.player.viewmodel.PlayerViewModel

import kotlinx.coroutines.flow.FlowCollector

class DownloadAudioAction(
    private val needCheckAgain: Boolean,
    private val model: PlayerViewModel,
    private val bookId: Int,
    private val playId: Int,
    private val url: String,
    private val application: YituListenBookApp,
    private val handleSuccess: (Int) -> Unit,
    private val index: Int
) {
    suspend fun run() {
        // With needCheckAgain set, a missing record or one whose complete is false or null lets
        // the download go ahead; only complete == true stops it.
        if (needCheckAgain) {
            val downloadRecord =
                model.repository.getDownloadRecordByBookIdAndPlayId(bookId, playId)
            val complete = downloadRecord?.complete
            if (complete != null && complete) {
                return
            }
        }
        // The tag is both the file name and the record's file; the current time is hashed together
        // with the ids, which are joined without a separator, e.g. bookId 12 and playId 3 append
        // "123".
        val tag =
            MD5Utils.digest("${System.currentTimeMillis()}${bookId}${playId}") + ".mp3"
        val download = try {
            model.mRepository.apiService.downloadAudio(
                url,
                tag,
                YituListenBookApp.config.referer
            )
        } catch (e: Exception) {
            // A failed request ends here, before any record is inserted.
            Log.d("downloadAudio", "downloadAudio: ${e.message}")
            return
        }
        // A record is inserted only when the pair has none, so a repeated download keeps the
        // existing row.
        if (model.repository.getDownloadRecordByBookIdAndPlayId(
                bookId,
                playId
            ) == null
        ) {
            // Awaited, so the record exists before the download can mark it complete.
            InsertRecordAction(model, tag, bookId, playId).run()
        }
        try {
            download.download(object : DownloadBuild(application) {
                override val fileName: String
                    get() = tag
            }).collect(DownloadStatusCollector(model, bookId, playId, tag, handleSuccess, index))
        } catch (e: Exception) {
        }
    }

    /**
     * Stores a record linking the file tag to the book and play ids, stamped with the current time
     * in milliseconds.
     */
    private class InsertRecordAction(
        private val model: PlayerViewModel,
        private val tag: String,
        private val bookId: Int,
        private val playId: Int
    ) {
        suspend fun run() {
            model.repository.insertDownloadRecord(
                DownloadRecord(
                    file = tag,
                    book_id = bookId,
                    play_id = playId,
                    add_time = System.currentTimeMillis()
                )
            )
        }

    }

    private class DownloadStatusCollector(
        private val model: PlayerViewModel,
        private val bookId: Int,
        private val playId: Int,
        private val tag: String,
        private val handleSuccess: (Int) -> Unit,
        private val index: Int
    ) :
        FlowCollector<DownloadStatus> {
        override suspend fun emit(value: DownloadStatus) {
            // Error and progress statuses are only logged; the record is left unchanged until
            // DownloadSuccess arrives.
            when (value) {
                is DownloadStatus.DownloadError -> {
                    Log.d(
                        "downloadAudio",
                        "downloadAudio: ${value.t.message}"
                    )
                }
                is DownloadStatus.DownloadSuccess -> {
                    model.repository.updateDownloadRecordStatus(true, bookId, playId, tag)
                    // index is passed back unchanged, so the caller can tell which item finished.
                    handleSuccess(index)
                }
                is DownloadStatus.DownloadProcess -> {
                    Log.d(
                        "downloadAudio",
                        "downloadAudio: ${value.process}"
                    )
                }
            }
        }
    }

}
