/*
 * Handles a tap on a home album item. It logs a click_album analytics event with the album name
 * and a formatted timestamp, reports the click from the view model's scope, and then opens the
 * album screen with a canUpdate flag.
 */
package app.callback

import androidx.lifecycle.viewModelScope
import app.home.callbacks.NoOpAction
import app.home.callbacks.reportClick
import com.umeng.analytics.MobclickAgent
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HomeRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.main.view.fragment.HomePagerFragment
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AlbumClickHandler(private val fragment: HomePagerFragment) :
    HomeRecyclerViewAdapter.HomeItemClickListener {
    override fun onItemClick(item: AlbumResponse) {
        val events = HashMap<String, Any>()
        val currentTime = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(Date(System.currentTimeMillis()))
        events["value"] = item.name
        events["date"] = currentTime

        MobclickAgent.onEventObject(fragment.requireContext(), "click_album", events)

        // canUpdate ends up false only when the current albumData has the same book_id; a null
        // albumData leaves it true.
        var canUpdate = true
        LiveDataBusConst.albumData.value?.let {
            if (it.book_id == item.book_id) {
                canUpdate = false
            }
        }

        val viewModel = fragment.viewModel
        val bookId = item.book_id
        viewModel.viewModelScope.launch {
            viewModel.reportClick(bookId, NoOpAction)
        }
        // With no host activity nothing opens, though the event and the report have already gone
        // out.
        fragment.hostActivity?.let { NavigatorConst.goAlbum(item, canUpdate, it) }
    }
}
