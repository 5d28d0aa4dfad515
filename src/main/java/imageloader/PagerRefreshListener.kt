package imageloader

import androidx.fragment.app.Fragment
import app.callback.RefreshLayoutAction
import app.callback.RefreshLayoutErrorAction
import com.garnevex.yitulistenbookapp.module.main.view.fragment.HomePagerFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh of a pager fragment's list: reloads the list without the loading view, then
 * ends the refresh (success or failure).
 */
class PagerRefreshListener private constructor(private val fragment: Fragment) : OnRefreshListener {
    constructor(fragment: HomePagerFragment) : this(fragment as Fragment)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (fragment) {
            is HomePagerFragment -> fragment.viewModel.loadByPath(
                fragment.path!!,
                RefreshLayoutAction(refreshLayout),
                RefreshLayoutErrorAction(refreshLayout),
                isShowLoading = false
            )
        }
    }
}
