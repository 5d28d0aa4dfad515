/*
 * When invoked, marks the album collected by setting collectedState to true.
 */
package app.album.observers

import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment

class MarkCollectedAction(
    private val fragment: AlbumFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.collectedState.setValue(true)
    }
}
