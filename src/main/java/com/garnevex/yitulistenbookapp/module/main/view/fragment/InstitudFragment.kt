/*
 * Lists albums from HistoryViewModel and resumes playback of whichever entry is tapped.
 * onViewCreated pads the status bar strip, builds the list adapter, obtains the view model and
 * binds its album LiveData to the adapter. onResume then reloads the albums each time the fragment
 * becomes visible. A tap turns the CollectionAlbum into an AlbumResponse and publishes it through
 * the shared LiveDataBusConst channels, along with play order, play list and start position. It
 * then opens the player through NavigatorConst.
 */
package com.garnevex.yitulistenbookapp.module.main.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.observers.UpdateObserver
import app.callback.ActionClickListener
import app.callback.OpenHistoryClickListener
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.base.util.StatusBarUtil
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.history.viewmodel.HistoryViewModel
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HistoryMineRecyclerViewAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import yitu.tv.laobai.www.R

class InstitudFragment : Fragment() {
    companion object{
         const val DEFAULT_VALUE = 0
    }
    /**
     * Assigned only in onViewCreated; onResume depends on it, which holds because the lifecycle
     * runs onViewCreated before onResume.
     */
    lateinit var viewModel: HistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_institue, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadAlbums()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //状态栏填充
        val statusBarView = view.findViewById<View>(R.id.status_bar)
        // Top padding and the extra height both equal the bar height, so the strip's own content
        // keeps its size but sits below the system bar.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
        statusBarView?.also { statusBar ->
            statusBar.setPadding(10, statusBarHeight, 10, 0)
            statusBar.layoutParams.height += statusBarHeight
        }

        // The !! throws if the inflated layout has no view with this id.
        val recyclerView = view.findViewById<RecyclerView>(R.id.mine_recycler_layout)!!
        val adapter = HistoryMineRecyclerViewAdapter(object : HistoryMineRecyclerViewAdapter.OnCollectionClickListener {
            override fun onItemClick(item: CollectionAlbum) {
                val album = AlbumResponse(
                    item.book_id,
                    item.name,
                    item.teller,
                    item.pic,
                    item.time,
                    item.count,
                    item.click,
                    item.type,
                    item.status,
                    item.synopsis
                )
                LiveDataBusConst.albumData.postValue(album)


                // 在Fragment中启用协程
                viewModel.loadCollectionItem(item.book_id) { historyItem ->
                    val lastPlayTime = historyItem?.play_time ?: 0L
                    val lastPlayAlbumId = item.book_id
                    // Runs on the main thread so the .value assignments below happen there. Tied to
                    // this fragment, so it ends when the fragment is destroyed.
                    lifecycleScope.launch {
                        // Copied into a new ArrayList so the reverse below changes only this local
                        // list, not the one returned by the view model.
                        val list = ArrayList(viewModel.fetchAlbumItems(lastPlayAlbumId))
                        LiveDataBusConst.playOrder.value = historyItem?.play_order
                        // Only an explicit false reverses the list; with no history play_order is
                        // null, the list keeps its fetched order and playOrder is posted as null.
                        if (historyItem?.play_order == false) {
                            list.reverse()
                            LiveDataBusConst.playList.value = list
                        } else {
                            LiveDataBusConst.playList.value = list
                        }
                        // Without a saved record playback starts at index 0.
                        LiveDataBusConst.position.value = historyItem?.current_position ?: 0
                        // The stored play time is a Long and is narrowed with toInt before it is
                        // handed to the player.
                        NavigatorConst.goPlayer(
                            item.play_id,
                            lastPlayAlbumId,
                            true,
                            lastPlayTime.toInt(),
                            DEFAULT_VALUE,
                            requireActivity(),
                            false,
                            "/HISTORY/activity"
                        )
                    }
                }

            }
        })
        recyclerView.adapter = adapter
        //列表放置
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // Created after the adapter's click callback is built, which is fine because that callback
        // reads viewModel only when a row is tapped.
        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)

        //我的收藏
        view.findViewById<View>(R.id.my_collection)!!.setOnClickListener(ActionClickListener.COLLECTION_CLICK)
        view.findViewById<View>(R.id.play_history)!!.setOnClickListener(OpenHistoryClickListener)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment itself lives on.
        viewModel.getAlbums().observe(viewLifecycleOwner, UpdateObserver(adapter))
    }
}
