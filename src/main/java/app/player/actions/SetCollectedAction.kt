package app.player.actions

import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

class SetFlagTrueAction(
        private val activity: PlayerActivity
) : () -> Unit {
    /**
     * Sets the player view model's loading flag to true.
     */
    override fun invoke() {
        activity.viewModel.loading.value = true
    }
}
