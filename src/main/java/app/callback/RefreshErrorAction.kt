package app.callback

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The throwable is ignored, so every failure leads to the same finishRefresh(false) call.
 */
class RefreshErrorAction(private val refresh: RefreshLayout) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        refresh.finishRefresh(false)
    }
}
