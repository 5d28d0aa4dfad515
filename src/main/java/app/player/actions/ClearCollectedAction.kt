package app.player.actions

import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

class ClearCollectedAction(
        private val activity: PlayerActivity
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // Only a positive count of deleted rows clears the collected state; zero leaves it set.
        if (count > 0) activity.viewModel.collectedState.value = false
    }
}
