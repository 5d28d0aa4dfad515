package app.album.observers

import x2.f_2

class RefreshFinishedAction(
    private val refreshLayout: f_2
) : () -> Unit {
    override fun invoke() {
        // Success ends refresh with true. RefreshFailedHandler passes false to the same layout.
        refreshLayout.b(true)
    }
}
