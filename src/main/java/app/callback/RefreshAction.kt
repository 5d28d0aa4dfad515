package app.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Adapts RefreshLayout to a plain no-argument callback so it can be passed as () -> Unit.
 */
class RefreshAction(private val refresh: RefreshLayout) : () -> Unit {
    override fun invoke() {
        refresh.finishRefresh()
    }
}
