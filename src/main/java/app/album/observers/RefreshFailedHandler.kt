package app.album.observers

import com.scwang.smart.refresh.layout.api.RefreshLayout

class RefreshFailedHandler(
    private val refreshLayout: RefreshLayout
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // The throwable is ignored. Failure only ends refresh with false.
        refreshLayout.finishRefresh(false)
    }
}
