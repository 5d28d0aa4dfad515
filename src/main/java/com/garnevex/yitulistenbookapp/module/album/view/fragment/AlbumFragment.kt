/*
 * Shows one album's play list: it asks AlbumViewModel for the album once the activity exists and
 * fills a RecyclerView through PlayListRecyclerViewAdapter. Toolbar clicks and LiveData changes go
 * to AlbumClickListener and observer objects that receive this fragment. A range chooser jumps the
 * list by groups of 20, and buildRangeLabels makes labels in the same groups. Tapping an entry
 * copies the item, list, order, position and album into LiveDataBusConst, finishes the host
 * activity and opens the player. The binding lives in _binding from onCreateView until onDestroy.
 */
package com.garnevex.yitulistenbookapp.module.album.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.observers.AlbumClickListener
import app.album.observers.AlbumStateObserver
import app.album.observers.AlbumUpdateObserver
import app.album.observers.NetworkErrorHandler
import app.home.callbacks.NoOpAction
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.garnevex.yitulistenbookapp.base.fragment.ViewModelFragment
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.databinding.AlbumFragmentBinding
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.view.adapter.CheckChooseRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.album.view.adapter.PlayListRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.album.viewmodel.AlbumViewModel
import imageloader.PagerRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class AlbumFragment : ViewModelFragment<AlbumViewModel> {
    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var playListAdapter: PlayListRecyclerViewAdapter
    var _binding: AlbumFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears _binding.
     */
    val binding get() = _binding!!
    /**
     * When null, tapping an entry does nothing and fetchAlbum gets DEFAULT_VALUE instead.
     */
    var bookId: Int? = null
    var checkChooseAdapter: CheckChooseRecyclerViewAdapter? = null
    var popupWindow:PopupWindow? = null

    /**
     * True only while the tap handler publishes data and launches the player.
     */
    var playing = false
    var refreshLayout: RefreshLayout? = null

    constructor() : super()
    constructor(bookId: Int?,newBook:Boolean) : super() {
        this.bookId = bookId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AlbumFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a bookId the album is requested for id 0.
        viewModel.fetchAlbum(bookId?:DEFAULT_VALUE, NoOpAction, NetworkErrorHandler(this))
        // The history entry is hidden when collectionItem holds no value at this point.
        if(viewModel.collectionItem.value == null){
            binding.albumOptionBarLayout.playHis.visibility = View.GONE
        }
        val albumRefreshLayout: SmartRefreshLayout? = binding.albumRefreshLayout
        refreshLayout = albumRefreshLayout
        // Pull to refresh shows the classic header and passes the refresh to PagerRefreshListener
        // with this fragment.
        albumRefreshLayout?.apply {
            setRefreshHeader(ClassicsHeader(activity))
            setOnRefreshListener(PagerRefreshListener(this@AlbumFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        checkChooseAdapter = CheckChooseRecyclerViewAdapter(object : CheckChooseRecyclerViewAdapter.CheckItemClickListener{
            // Scrolls the play list to the start of the chosen range
            override fun onItemClick(text: String, pos: Int) {
                val list = viewModel.albumItems.value
                val size = list?.size ?: 0
                var step = 10
                val max = size % 20
                var item = pos
                val unit = size / 20
                // Example: size 45 gives unit 2 and max 5, so pos 0 scrolls to 0, pos 1 to 1*20+10
                // = 30, and pos 2, the last partial group, to 45-10 = 35.
                if(item == unit) step = max
                if(item != 0){
                    // In the last group the target is ten before the end, or 0 when the list has
                    // ten entries or fewer.
                    if (item == unit) item = size - if(size > 10) 10 else 0
                    else item = item * 20 + step
                }
                binding.recyclerView.scrollToPosition(item)
                popupWindow?.dismiss()
            }
        })
        playListAdapter =
            PlayListRecyclerViewAdapter(object : PlayListRecyclerViewAdapter.PlayItemClickListener {
                override fun onItemClick(item: AlbumItem, position: Int) {
                    val playId = item.play_id
                    // A fragment built with the no-argument constructor therefore never opens the
                    // player.
                    if(bookId != null){
                        playing  = true
                        // The item is posted asynchronously, while the other values are set at
                        // once and so must be set on the main thread.
                        LiveDataBusConst.item.postValue(item)
                        LiveDataBusConst.playList.setValue(viewModel.albumItems.value)
                        LiveDataBusConst.playOrder.setValue(viewModel.playOrder.value)
                        LiveDataBusConst.curPlayId.setValue(bookId)
                        LiveDataBusConst.position.setValue(position)
                        LiveDataBusConst.playedAlbum.setValue(viewModel.albumResponse.value)
                        LiveDataBusConst.albumData.setValue(viewModel.albumResponse.value)
                        // The host activity is finished before navigating, and last tells the
                        // player where it came from.
                        activity?.finish()
                        NavigatorConst.goPlayer(
                            playId,
                            bookId,
                            item.playStatus != "ing",
                            currentActivity = requireActivity(),
                            last = "/album/activity"
                        )
                        playing = false
                    }
                }
            }, requireContext())

        // The index tells AlbumClickListener which toolbar view was clicked: 0 history, 1 sort, 2
        // collection, 3 choose.
        binding.albumOptionBarLayout.playHisName.setOnClickListener(AlbumClickListener(this, 0))
        binding.albumOptionBarLayout.albumToolBarSortLayout.setOnClickListener(AlbumClickListener(this, 1))
        binding.albumOptionBarLayout.albumToolBarCollectionLayout.setOnClickListener(AlbumClickListener(this, 2))
        binding.albumOptionBarLayout.albumToolBarChooseLayout.setOnClickListener(AlbumClickListener(this, 3))
        binding.apply {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = playListAdapter
        }

        // Bound to viewLifecycleOwner, so they stop when the view is destroyed; the number tells
        // AlbumUpdateObserver which source changed.
        LiveDataBusConst.position.observe(viewLifecycleOwner, AlbumUpdateObserver(this, 0))
        viewModel.collectionItem.observe(viewLifecycleOwner, AlbumUpdateObserver(this, 1))
        viewModel.albumResponse.observe(viewLifecycleOwner, AlbumUpdateObserver(this, 2))
        viewModel.albumItems.observe(viewLifecycleOwner, AlbumUpdateObserver(this, 3))
        viewModel.playOrder.observe(viewLifecycleOwner, AlbumStateObserver(this, viewModel))
        viewModel.collectedState.observe(viewLifecycleOwner, AlbumUpdateObserver(this,4))
    }

    override fun onResume() {
        super.onResume()
    }

    // Builds range labels in groups of 20, ascending from 1 or descending from max
    fun buildRangeLabels(max: Int?, positive: Boolean): List<String> {
        val labels = mutableListOf<String>()
        if (max != null) {
            if(positive) {
                // Example: max 45 gives "1-20", "21-40", "41-45"; max 21 gives "1-20", "21", since
                // a group of one prints a single number.
                for(i in 1..max step 20) {
                    var end = i + 19
                    if (end > max) end = max
                    labels.add(if(i == end) end.toString() else "$i-$end")
                }
            } else {
                // Example: max 45 gives "45-26", "25-6", "5-1"; a null max or one below 1 yields
                // an empty list.
                for (i in max downTo 1 step 20){
                    var end = i - 19
                    if(end < 1) end = 1
                    labels.add(if(i == end) end.toString() else "$i-$end")
                }
            }

        }
        return labels
    }

    companion object {
        /**
         * Album id requested when bookId is null.
         */
        const val DEFAULT_VALUE = 0
    }
}
