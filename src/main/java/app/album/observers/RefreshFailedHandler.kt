package app.album.observers

import x2.f_2

class RefreshFailedHandler(
    private val refreshLayout: f_2
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // The throwable is ignored. Failure only ends refresh with false.
        refreshLayout.b(false)
    }
}
