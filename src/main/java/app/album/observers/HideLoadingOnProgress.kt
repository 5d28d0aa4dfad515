package app.album.observers

import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment
import com.garnevex.yitulistenbookapp.module.album.viewmodel.AlbumViewModel

class HideLoadingOnProgress(
    private val fragment: AlbumFragment
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Zero or negative progress changes nothing. Positive progress sets collectedState to
        // false on the main thread.
        if (progress > 0) {
            (fragment.viewModel as AlbumViewModel).collectedState.setValue(false)
        }
    }
}
