package app.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The throwable is ignored, so every failure leads to the same finishRefresh(false) call.
 */
class RefreshLayoutErrorAction(private val refreshLayout: RefreshLayout) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        refreshLayout.finishRefresh(false)
    }
}
