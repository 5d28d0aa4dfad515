package app.player.actions

import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

class PositiveCountFlagAction(
        private val activity: PlayerActivity
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // Only a positive count clears loading. Zero or a negative count leaves it set.
        if (count > 0) activity.viewModel.loading.value = false
    }
}
