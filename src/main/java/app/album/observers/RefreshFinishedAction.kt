package app.album.observers

import com.scwang.smart.refresh.layout.api.RefreshLayout

class RefreshFinishedAction(
    private val refreshLayout: RefreshLayout
) : () -> Unit {
    override fun invoke() {
        // Success ends refresh with true. RefreshFailedHandler passes false to the same layout.
        refreshLayout.finishRefresh(true)
    }
}
