/*
 * Serves as the pull-to-refresh listener for three fragment types, and its public constructors
 * each accept exactly one of them and upcast it. onRefresh branches on the runtime type and asks
 * that fragment's view model to reload. It passes the refresh layout wrapped in both RefreshAction
 * and RefreshErrorAction, so either outcome reaches the layout.
 */
package imageloader

import androidx.fragment.app.Fragment
import app.callback.RefreshAction
import app.callback.RefreshErrorAction
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumDetailFragment
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment
import com.garnevex.yitulistenbookapp.module.main.view.fragment.HomePagerFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh of a pager fragment's list: reloads the list without the loading view, then
 * ends the refresh (success or failure).
 */
class PagerRefreshListener private constructor(private val fragment: Fragment) : OnRefreshListener {
    constructor(fragment: AlbumFragment) : this(fragment as Fragment)
    constructor(fragment: AlbumDetailFragment) : this(fragment as Fragment)
    constructor(fragment: HomePagerFragment) : this(fragment as Fragment)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The when covers exactly the three constructor types, so no else branch is needed.
        // AlbumFragment falls back to DEFAULT_VALUE when bookId is null, while HomePagerFragment
        // needs path set before a refresh.
        when (fragment) {
            is AlbumFragment -> fragment.viewModel.fetchAlbum(
                fragment.bookId ?: AlbumFragment.DEFAULT_VALUE,
                RefreshAction(refreshLayout),
                RefreshErrorAction(refreshLayout)
            )
            is AlbumDetailFragment -> fragment.viewModel.loadAlbumDetail(
                "${fragment.bookId}.json", RefreshAction(refreshLayout), RefreshErrorAction(refreshLayout)
            )
            is HomePagerFragment -> fragment.viewModel.loadByPath(
                fragment.path!!,
                RefreshAction(refreshLayout),
                RefreshErrorAction(refreshLayout),
                isShowLoading = false
            )
        }
    }
}
