/*
 * Deletes a book's collected album through the player view model's repository. It stores the count
 * returned by the delete in the shared IntRef, clears collectedState, then reports that count
 * through onSuccess.
 */
package app.player.download

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.player.viewmodel.PlayerViewModel
import kotlin.jvm.internal.Ref

class UncollectBookAction(
    private val viewModel: PlayerViewModel,
    private val book: AlbumResponse,
    private val deletedCount: Ref.IntRef,
    private val onSuccess: (Int) -> Unit,
) {
    suspend fun run() {
        // Any repository exception becomes a failure, which skips onSuccess. With no album for the
        // book, nothing is deleted, yet onSuccess still runs with the IntRef's prior value.
        val result = runCatching {
            val playAlbumBook = viewModel.repository.getAlbumByBookId(book.book_id)
            playAlbumBook?.let {
                val delete = viewModel.repository.deleteAlbumByBookId(book.book_id)
                deletedCount.element = delete
                viewModel.collectedState.value = false
            }
        }
        if (result.isSuccess) {
            onSuccess(deletedCount.element)
        }
    }
}
