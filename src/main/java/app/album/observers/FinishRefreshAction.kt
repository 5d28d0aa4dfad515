package app.album.observers

import com.scwang.smart.refresh.layout.api.RefreshLayout

class FinishRefreshAction(private val refreshLayout: RefreshLayout) : () -> Unit {

    override fun invoke() {
        // Lets the layout be passed where a () -> Unit callback is expected.
        finishRefresh()
    }

    private fun finishRefresh() {
        this.refreshLayout.finishRefresh()
    }
}
