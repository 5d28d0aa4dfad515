/*
 * Lists the user's listening history and lets them select and remove entries or resume playback.
 * initComponent gets a HistoryViewModel and creates the adapter with a click handler holding that
 * model and this activity. It wires the header buttons to HistoryClickListener instances, then
 * starts the album load and observes the result. An item click either toggles its selection in the
 * model's selected set or fills the shared play state and opens the player.
 */
package com.garnevex.yitulistenbookapp.module.history.view.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.album.observers.UpdateObserver
import app.click.ClickDispatcher
import app.history.listener.HistoryClickListener
import com.garnevex.yitulistenbookapp.base.activity.BaseActivity
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.databinding.ActivityHistoryBinding
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.history.viewmodel.HistoryViewModel
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HistoryRecyclerViewAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@Route(path = "/HISTORY/activity")
class HistoryActivity:BaseActivity<ActivityHistoryBinding>(ActivityHistoryBinding::class.java) {
    override fun findHeaderLayout(): View? {
      return binding.categoryAlbumToolbar
    }

    /**
     * Assigned in initComponent and read by HistoryItemClickHandler to redraw the list after a
     * selection change.
     */
    lateinit var collectionAdapter: HistoryRecyclerViewAdapter
    var isFirstLoad=true

    override fun handleBackToFore() {
        finish()
    }

    override fun initComponent() {
        val viewModel = ViewModelProvider(this)[HistoryViewModel::class.java]

        // The adapter is created before the load and observer below, so collectionAdapter is
        // initialised before anything can read it.
        collectionAdapter = HistoryRecyclerViewAdapter(HistoryItemClickHandler(viewModel,this))

        binding.historyTitle.text="播放历史"
        binding.historyImageBack.setOnClickListener(ClickDispatcher(this))
        // The integer tells apart the all-select (0) and remove (2) listeners; the edit button
        // uses the other constructor with the activity first.
        binding.historyAllSelect.setOnClickListener(HistoryClickListener(viewModel,this,0))
        binding.historyEditBtn.setOnClickListener(HistoryClickListener(this,viewModel))
        binding.historyRemoveBtn.setOnClickListener(HistoryClickListener(viewModel,this,2))

        // LiveData hands its latest value to an observer when it registers, so starting the load
        // before observing loses no result.
        viewModel.loadAlbums()
        viewModel.getAlbums().observe(this,UpdateObserver(this))

        binding.historyRecycler.adapter=collectionAdapter
        binding.historyRecycler.layoutManager= LinearLayoutManager(binding.historyRecycler.getContext())
        binding.historyRecycler.overScrollMode= View.OVER_SCROLL_NEVER
    }

    internal class HistoryItemClickHandler(val viewModel: HistoryViewModel,
                                   val activity: HistoryActivity):
        HistoryRecyclerViewAdapter.HistoryItemClickListener
    {
        override fun onItemClick(item: CollectionAlbum) {
            // While check boxes are shown, a tap only toggles selection and never starts playback.
            if (item.showCheck)
            {
                if(item.checked)
                {
                    // The item's checked flag and its membership in the selected set change
                    // together, so the two stay in step.
                    viewModel.getSelectedAlbums().remove(item)
                    item.checked=false
                }
                else
                {
                    item.checked=true
                    viewModel.getSelectedAlbums().add(item)
                }

                // A full refresh redraws every row's check state.
                activity.collectionAdapter.notifyDataSetChanged()
            }
            else
            {
                // postValue is delivered asynchronously, so this album data may arrive after the
                // later steps have started.
                LiveDataBusConst.albumData.postValue(
                    AlbumResponse(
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
                ))

                viewModel.loadCollectionItem(item.book_id)
                {
                    // collectionItem may be null, and every use below falls back to the fetched
                    // order, position 0 and time 0.
                    collectionItem->

                    // Tied to this screen, so leaving it cancels the load and the navigation.
                    activity.lifecycleScope.launch {
                        // Each branch below casts this result to ArrayList, so fetchAlbumItems
                        // must return one.
                        var list= viewModel.fetchAlbumItems(item.book_id)

                        // lifecycleScope runs on the main thread, so setting value directly is
                        // allowed here.
                        LiveDataBusConst.playOrder.value= collectionItem?.play_order

                        // Apply the saved play order to the list before playing
                        if(collectionItem!=null)
                        {
                            // A false play_order reverses the list in place, so chapters [1,2,3]
                            // are played as [3,2,1].
                            if(!collectionItem.play_order)
                            {
                                (list as ArrayList).reverse()
                                LiveDataBusConst.playList.value=list
                            }
                            else
                            {
                                LiveDataBusConst.playList.value=list as ArrayList
                            }
                        }
                        else
                        {
                            LiveDataBusConst.playList.value=list as ArrayList
                        }

                        LiveDataBusConst.position.value= collectionItem?.current_position?:0

                        // play_time is cut to an Int, and this screen's own route is passed along
                        // with the player arguments.
                        NavigatorConst.goPlayer(
                            item.play_id,
                            item.book_id,
                            true,
                            collectionItem?.play_time?.toInt()?:0,
                            0,
                            activity,
                            true,
                            "/HISTORY/activity"
                        )
                    }
                }
            }
        }
    }
    companion object{
        const val DEFAULT_STATE=0
    }
}
