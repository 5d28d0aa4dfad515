/*
 * Builds the per-episode download list for one book and publishes it, with a download-state flag,
 * into the player view model. It matches the shared play list against the repository's stored
 * download records for the book. load is a suspend function because it queries the repository.
 */
package app.player.download

import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.player.model.DownloadAlbumItem
import com.garnevex.yitulistenbookapp.module.player.viewmodel.PlayerViewModel

class DownloadStateLoader(
    private val viewModel: PlayerViewModel,
    private val bookId: Int,
) {
    suspend fun load() {
        val playList = LiveDataBusConst.playList.value as ArrayList<AlbumItem>?
        val records = viewModel.repository.getDownloadRecordsByBookId(bookId)
        val albumList = arrayListOf<DownloadAlbumItem>()
        // A null play list skips the loop, and an empty list is still published.
        playList?.forEach { albumItem ->
            var status = 0
            records.forEach { record ->
                if (record != null) {
                    if (record.play_id == albumItem.play_id) {
                        // A matching record raises status to 2 only when complete. An incomplete
                        // match leaves status unchanged, so an earlier complete match is never
                        // undone. For example, records [complete, incomplete] for one play_id give
                        // 2.
                        status = if (record.complete) 2 else status
                    }
                }
            }
            val downloadAlbumItem = DownloadAlbumItem(
                albumItem.name,
                albumItem.book_id,
                albumItem.play_id,
                status
            )
            albumList.add(downloadAlbumItem)
        }
        viewModel.downloadAlbums.value = albumList
        // Only an explicit false gives false; both true and null give true.
        viewModel.downloadState.value = LiveDataBusConst.playOrder.value != false
    }
}
