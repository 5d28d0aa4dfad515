package coroutine

import com.garnevex.yitulistenbookapp.module.collection.viewmodel.CollectionViewModel

/**
 * Reads the collected books (table album, filled by the collect button) and posts them to the
 * view model. A failed query leaves the list as it was.
 */
class CollectionLoader(private val viewModel: CollectionViewModel) {
    suspend fun load() {
        runCatching { viewModel.repository.value.getAllAlbums() }
            .onSuccess { viewModel.postAlbums(it) }
    }
}
