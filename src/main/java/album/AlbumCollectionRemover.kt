/*
 * Removes a book from the collection in a coroutine and passes the deleted row count to
 * handleSuccess.
 */
package album

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.album.viewmodel.AlbumViewModel
import kotlin.jvm.internal.Ref

internal class AlbumCollectionRemover(
    private val model: AlbumViewModel,
    private val book: AlbumResponse,
    private val res: Ref.IntRef,
    private val handleSuccess: ((Int)) -> Unit
) {

    /**
     * Deletes only an existing collection. Otherwise res keeps its prior value and is still
     * reported.
     */
    suspend fun remove() {
        // Any Throwable, cancellation included, returns without calling handleSuccess.
        try {
            val album = this.model.getRepository().getAlbumByBookId(book.book_id)
            album?.let {
                res.element = this.model.getRepository().deleteAlbumByBookId(book.book_id)
                model.collectedState.value = false
            }
        } catch (e: Throwable) {
            return
        }
        // res is an IntRef shared with the caller, which sees the same count.
        handleSuccess.invoke(res.element)
    }

}
