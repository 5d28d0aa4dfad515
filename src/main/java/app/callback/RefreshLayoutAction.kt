package app.callback

import x2.f_2

/**
 * Adapts f_2 to a plain no-argument callback so it can be passed as () -> Unit.
 */
class RefreshLayoutAction(private val refreshLayout: f_2) : () -> Unit {
    override fun invoke() {
        refreshLayout.d()
    }
}
