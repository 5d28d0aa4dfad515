package app.player.download

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.player.viewmodel.PlayerViewModel

class CheckBookAction(private val model: PlayerViewModel, private val book: AlbumResponse) {
    suspend fun run() {
        val album = model.repository.getAlbumByBookId(book.book_id)
        // collectedState is true exactly when this book's album is already stored locally.
        model.collectedState.value = album != null
    }
}
