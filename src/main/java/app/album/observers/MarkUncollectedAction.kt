package app.album.observers

import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment

class MarkUncollectedAction(
    private val fragment: AlbumFragment
) : (Int) -> Unit {
    override fun invoke(deletedRows: Int) {
        // No deleted row changes nothing. A deleted row sets collectedState to false on the main
        // thread.
        if (deletedRows > 0) {
            fragment.viewModel.collectedState.setValue(false)
        }
    }
}
