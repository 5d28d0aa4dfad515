package app.album.observers

import com.scwang.smart.refresh.layout.api.RefreshLayout

class RefreshErrorHandler(private val refreshLayout: RefreshLayout) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // Any failure ends the refresh as unsuccessful. The throwable itself is not used.
        this.refreshLayout.finishRefresh(false)
    }
}
