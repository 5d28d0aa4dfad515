package app.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Adapts RefreshLayout to a plain no-argument callback so it can be passed as () -> Unit.
 */
class RefreshLayoutAction(private val refreshLayout: RefreshLayout) : () -> Unit {
    override fun invoke() {
        refreshLayout.finishRefresh()
    }
}
