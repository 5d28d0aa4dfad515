/*
 * Shows the user's collected albums in a vertical list where a tap either toggles an item's
 * selection or opens that album. initComponent builds the adapter with a click handler that reads
 * each album's showCheck flag to choose between these two paths. Selection is kept in two places
 * that must agree: the album's own checked flag and the view model's selected set. Loading is
 * started in the view model's coroutine scope, and the album LiveData is observed with an
 * UpdateObserver bound to this activity.
 */
package com.garnevex.yitulistenbookapp.module.collection.view.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garnevex.yitulistenbookapp.base.activity.BaseActivity
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.databinding.ActivityCollectionBinding
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.collection.viewmodel.CollectionViewModel
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HomeRecyclerViewAdapter
import app.click.ClickDispatcher
import action.CollectionEditClickListener
import app.album.observers.UpdateObserver
import coroutine.CollectionLoader
import kotlinx.coroutines.launch

//我的收藏
@Route(path = "/collection/activity")
class CollectionActivity : BaseActivity<ActivityCollectionBinding>(ActivityCollectionBinding::class.java) {
    /**
     * Assigned in initComponent; the click handler below reads it too, so it must be set before
     * any row can be tapped.
     */
    lateinit var collectionAdapter: HomeRecyclerViewAdapter
    var isFirstLoad = true
    /**
     * Hands the toolbar to BaseActivity as this screen's header view.
     */
    override fun findHeaderLayout(): View? {
        return binding.categoryAlbumToolbar
    }

    override fun handleBackToFore() {
        finish()
    }

    override fun initComponent() {
        val collectionViewModel=
            ViewModelProvider(this).get(CollectionViewModel::class.java)
        collectionAdapter = HomeRecyclerViewAdapter(object : HomeRecyclerViewAdapter.HomeItemClickListener{
            override fun onItemClick(albumResponse: AlbumResponse) {
                // In check mode a tap only flips selection; otherwise it navigates.
                if (albumResponse.showCheck) {
                    if (albumResponse.checked) {
                        // Removal happens before checked is cleared, and adding happens after it
                        // is set, so the set always sees the item with checked true; this matters
                        // if AlbumResponse equality depends on that flag.
                        collectionViewModel.getSelectedAlbums().remove(albumResponse)
                        albumResponse.checked = false
                    } else {
                        albumResponse.checked = true
                        collectionViewModel.getSelectedAlbums().add(albumResponse)
                    }
                    // Redraws every row so the flipped check state becomes visible.
                    collectionAdapter.notifyDataSetChanged()
                } else {
                    val existAlbumResponse: AlbumResponse? =
                        LiveDataBusConst.albumData.value
                    // needUpdate is false only when the bus already holds an album with the same
                    // book_id: with book 7 on the bus, tapping book 7 gives false, while tapping
                    // book 9 or having nothing on the bus gives true.
                    val needUpdate = !(existAlbumResponse != null && existAlbumResponse.book_id == albumResponse.book_id)
                    NavigatorConst.goAlbum(
                        albumResponse,
                        needUpdate,this@CollectionActivity
                    )
                }
            }
        })

        binding.collectionTitle.text="我的收藏"
        binding.collectionImageBack.setOnClickListener(ClickDispatcher(this))//返回
        // The same listener type serves three buttons, told apart by constructor shape and the
        // mode value 0 or 2.
        binding.collectionAllSelect.setOnClickListener(CollectionEditClickListener(collectionViewModel,this,defaultMode))//全选
        binding.collectionEditBtn.setOnClickListener(CollectionEditClickListener(this, collectionViewModel))//编辑
        binding.collectionRemoveBtn.setOnClickListener(CollectionEditClickListener(collectionViewModel,this,2))//移除
        // Tied to viewModelScope, so the load is cancelled when the view model is cleared, not
        // when the activity is recreated.
        collectionViewModel.viewModelScope.launch { CollectionLoader(collectionViewModel).load() }
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        collectionViewModel.getAlbums().observe(this, UpdateObserver(this))

        with(binding.collectRecycler){
            adapter = this@CollectionActivity.collectionAdapter
            layoutManager =  LinearLayoutManager(context)
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    companion object{
        /**
         * Mode value passed to the select-all listener.
         */
        const val defaultMode=0
    }
}
