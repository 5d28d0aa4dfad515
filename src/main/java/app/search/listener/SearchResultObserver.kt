/*
 * Pushes LiveData emissions into the search screen's views, with one observer instance per stream
 * chosen by the mode code. Values arrive as Any and are cast to the list type for that mode, so
 * each instance must be attached to the matching stream. History and hot-word lists go straight
 * into their adapters. A result list also switches the screen from the tip layout to the result
 * list.
 */
package app.search.listener

import android.view.View

import androidx.lifecycle.Observer

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.search.model.SearchHistory
import com.garnevex.yitulistenbookapp.module.search.view.activity.SearchActivity

import yitu.tv.laobai.www.R

class SearchResultObserver(val activity: SearchActivity, val mode: Int) : Observer<Any> {

    override fun onChanged(value: Any?) {
        // 0: search history, 1: hot words, anything else: search results
        when (mode) {
            0 -> {
                val t = value as List<SearchHistory>?
                activity.historyAdapter?.let {
                    // The emitted list must be an ArrayList at runtime because it is cast to one.
                    // If the adapter is null, the value is dropped.
                    it.histories = t as ArrayList<SearchHistory>
                    it.notifyDataSetChanged()
                }
            }
            1 -> {
                val t = value as List<String>?
                activity.hotWordAdapter?.let {
                    it.words = t as ArrayList<String>
                    it.notifyDataSetChanged()
                }
            }
            else -> {
                val t = value as List<AlbumResponse>?
                activity.binding.searchResultRecycler.visibility = View.VISIBLE
                activity.binding.searchResultRecycler.adapter = activity.searchResultAdapter
                activity.binding.searchTipLayout.visibility = View.GONE
                // Results must not be null here, as the !! throws on null.
                if (t!!.isNotEmpty()) {
                    activity.binding.searchEmptyTip.visibility = View.GONE
                    activity.searchResultAdapter?.setAlbums(t as ArrayList<AlbumResponse>)
                    activity.binding.searchActivityLayout.background = activity.resources.getDrawable(R.color.background_white)
                    activity.binding.searchBar.searchBarContent.background =
                        activity.resources.getDrawable(R.drawable.search_bar_background)
                }
                else{
                    activity.binding.searchResultRecycler.visibility = View.VISIBLE
                    activity.binding.searchEmptyTip.visibility = View.VISIBLE
                    // With no results, the adapter gets the view model's albums list rather than
                    // the empty emission, and the empty tip shows over it. The search bar
                    // background is left unchanged in this case.
                    activity.searchResultAdapter?.setAlbums(activity.viewModel.albums)
                    activity.binding.searchActivityLayout.background = activity.resources.getDrawable(R.color.background_white)
                }
            }
        }
    }

}
