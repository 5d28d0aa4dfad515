package categoryaction

import com.garnevex.yitulistenbookapp.module.category.view.activity.CategoryActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Kind 0: pull-to-refresh reloads page 1. Kind 1: load-more loads the next page. The activity's
 * callbacks end the refresh or the load-more.
 */
class RefreshListener(
    private val activity: CategoryActivity,
    private val kind: Int
) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(layout: RefreshLayout) {
        activity.loadAlbums(kind == 0)
    }

    override fun onLoadMore(layout: RefreshLayout) {
        activity.loadAlbums(kind == 0)
    }
}
