/*
 * Adds the given book to the locally stored albums if it is not there yet, and sets collectedState
 * to true after inserting it.
 */
package app.player.download

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.player.viewmodel.PlayerViewModel

class CollectBookAction(
    private val model: PlayerViewModel,
    private val book: AlbumResponse,
    private val handleSuccess: () -> Unit
) {
    suspend fun run() {
        // Exceptions are swallowed, and handleSuccess also runs when the album was already stored.
        runCatching {
            val album = model.repository.getAlbumByBookId(book.book_id)
            if (album == null) {
                model.repository.insertAlbums(arrayOf(book))
                model.collectedState.value = true
            }
        }.onSuccess { handleSuccess() }
    }
}
