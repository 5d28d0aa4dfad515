package app.album.observers

import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment
import com.garnevex.yitulistenbookapp.module.album.viewmodel.AlbumViewModel

class ShowLoadingAction(
    private val fragment: AlbumFragment
) : () -> Unit {
    /**
     * setValue requires the main thread. This sets collectedState to true.
     */
    override fun invoke() {
        (fragment.viewModel as AlbumViewModel).collectedState.setValue(true)
    }
}
