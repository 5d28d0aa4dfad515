package app.player.actions

import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

class SetCollectedAction(
        private val activity: PlayerActivity
) : () -> Unit {
    /**
     * Marks the book as collected on the player screen.
     */
    override fun invoke() {
        activity.viewModel.collectedState.value = true
    }
}
