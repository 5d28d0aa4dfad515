package album

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.album.viewmodel.AlbumViewModel

/**
 * Adds the book to the collection (table album) unless it is there already; handleSuccess runs
 * when that finished without throwing.
 */
internal class AlbumCollectionSaver(
    private val model: AlbumViewModel,
    private val book: AlbumResponse,
    private val handleSuccess: () -> Unit
) {
    suspend fun save() {
        runCatching {
            val album: AlbumResponse? = model.getRepository().getAlbumByBookId(book.book_id)
            if (album == null) {
                model.getRepository().insertAlbums(arrayOf(book))
            }
        }.onSuccess { handleSuccess() }
    }
}
