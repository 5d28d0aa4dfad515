/*
 * Shows the albums of one category in a paged, pull-to-refresh list, with a sort view inflated
 * from a layout. The category id and name come from the "cate_id" and "name" route extras and are
 * sent with every load, along with sortType and the page file "<pageIndex>.json". loadAlbums
 * restarts at page 1 on refresh or moves to the next page on load more, then closes the refresh
 * header or footer in its callbacks. Loaded books arrive through booksLiveData to UpdateObserver.
 * Tapping an album stores the category in LiveDataBusConst.fromCate before navigating to it.
 */
package com.garnevex.yitulistenbookapp.module.category.view.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.header.ClassicsHeader
import com.garnevex.yitulistenbookapp.base.activity.ViewModelActivity
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.databinding.ActivityCategoryBinding
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.category.model.CateIndex
import com.garnevex.yitulistenbookapp.module.category.viewmodel.CategoryAlbumViewModel
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HomeRecyclerViewAdapter
import categoryaction.ClickListener
import categoryaction.RefreshListener
import app.home.callbacks.NoOpAction
import app.home.callbacks.ThrowableIgnoreHandler
import app.album.observers.UpdateObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import yitu.tv.laobai.www.R

@Route(path = "/category/activity")
class CategoryActivity  : ViewModelActivity<CategoryAlbumViewModel,ActivityCategoryBinding>(CategoryAlbumViewModel::class.java,ActivityCategoryBinding::class.java){

    /**
     * Created in initComponent before the RecyclerView is given it, so it must not be read
     * earlier.
     */
    lateinit var categoryAlbumAdapter:HomeRecyclerViewAdapter

    var refreshLayout: RefreshLayout? = null

    @JvmField
    @Autowired(name = "cate_id")
    var cateId = ""

    @JvmField
    @Autowired(name = "name")
    var categoryName= ""

    /**
     * Refreshed from LiveDataBusConst.lastPage on every onResume and checked by handleBackToFore.
     */
    var lastPage:String?=null

    /**
     * Page number sent as "<pageIndex>.json": set to 1 on refresh, raised by one on load more,
     * lowered again when a load more fails.
     */
    var pageIndex = 1 // 下拉刷新的集合索引

    //排序类型
    var sortType = "index"

    companion object {
        /**
         * A refresh sets pageIndex to DEFAULT_INDEX + 1, which is 1.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun findHeaderLayout(): View? {
        return binding.categoryAlbumToolbar
    }

    override fun handleBackToFore() {
        finish()
        // Finishing alone is not enough when the last page was the album screen; the home screen
        // is opened as well.
        if(lastPage == "/album/activity"){
            NavigatorConst.goHome()
        }
    }

    var sortPopupWindow: PopupWindow? = null



    @SuppressLint("InflateParams")
    override fun initComponent() {
        // 初始化专辑列表的适配器
        categoryAlbumAdapter = HomeRecyclerViewAdapter(object : HomeRecyclerViewAdapter.HomeItemClickListener{
                override fun onItemClick(item: AlbumResponse) {
                    val lastAlbumResponse = LiveDataBusConst.albumData.value
                    // res is true only when the tapped book matches the one already in albumData,
                    // so goAlbum receives false for that same book and true for any other.
                    val res = lastAlbumResponse != null && lastAlbumResponse.book_id == item.book_id
                    // Set before navigating, so the album screen can read which category it was
                    // opened from.
                    LiveDataBusConst.fromCate.value = CateIndex(cateId,categoryName)
                    NavigatorConst.goAlbum(item,!res,this@CategoryActivity,"/category/activity")
                }

        })

        val refreshLayoutCategoryActivity = binding.refreshLayoutCategoryActivity
        refreshLayout = refreshLayoutCategoryActivity
        refreshLayoutCategoryActivity?.let { r ->
            r.setRefreshHeader(ClassicsHeader(this))
            // Listener mode 0 is for refresh and mode 1 for load more.
            r.setOnRefreshListener(RefreshListener(this, 0))
            r.setOnLoadMoreListener(RefreshListener(this, 1))
            // With automatic load more turned off, the next page is requested only by the
            // load-more gesture.
            r.setEnableAutoLoadMore(false)
        }
        // The first load asks for page 1 with no-op callbacks, since no refresh header or footer
        // is open yet.
        viewModel.loadAlbums(true, "$pageIndex.json", cateId, sortType, NoOpAction, ThrowableIgnoreHandler)
        viewModel.booksLiveData.observe(this,UpdateObserver(this))
        binding.categoryAlbumTypeTitle.text = categoryName
        binding.categoryAlbumImageBack.setOnClickListener(ClickListener(this,0))

        //侧边排序栏
        val inflater = LayoutInflater.from(this)
        // Inflated with a null root; each option gets its own ClickListener code, 1 to 5, and the
        // sort button gets 6.
        sortDialogView = inflater.inflate(R.layout.category_sort_dialog, null)
        sortDialogView?.findViewById<TextView>(R.id.sort_done)?.setOnClickListener(ClickListener(this,1))
        sortDialogView?.findViewById<TextView>(R.id.sort_serial)?.setOnClickListener(ClickListener(this,2))
        sortDialogView?.findViewById<TextView>(R.id.sort_hot)?.setOnClickListener(ClickListener(this,3))
        sortDialogView?.findViewById<TextView>(R.id.sort_index)?.setOnClickListener(ClickListener(this,4))
        sortDialogView?.findViewById<TextView>(R.id.cancel)?.setOnClickListener(ClickListener(this,5))

        binding.categoryAlbumSortBtn.setOnClickListener(ClickListener(this,6))
        val recyclerView = binding.categoryAlbumRecycler
        recyclerView.adapter = categoryAlbumAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    var sortDialogView:View? = null


    override fun onResume() {
        // lastPage is read before super.onResume runs.
        lastPage = LiveDataBusConst.lastPage.value
        super.onResume()
    }

    /**
     * 加载专辑列表
     *
     * @param isFresh 是否为刷新
     */
    fun loadAlbums(isFresh: Boolean) {
        // Example: once pages 1 and 2 have loaded, pageIndex is 2; load more asks for "3.json",
        // and if that fails the error callback puts it back to 2, so the next attempt asks for 3
        // again; a refresh always asks for "1.json".
        if (isFresh) {
            pageIndex = DEFAULT_INDEX + 1
        } else {
            pageIndex++
        }
        viewModel.loadAlbums(
            isFresh,
            "$pageIndex.json",
            cateId,
            sortType,
            // 回调中处理刷新完成或者加载完成
            {
                // 刷新成功
                if (isFresh) {
                    // The header or footer keeps its loading state until one of these finish calls
                    // closes it.
                    refreshLayout?.finishRefresh()
                } else {
                    // 加载更多成功
                    refreshLayout?.finishLoadMore()
                }
            }, {
                // 刷新失败
                if (isFresh) {
                    // finishRefresh(false) closes the header as failed; pageIndex stays at 1.
                    refreshLayout?.finishRefresh(false)
                } else {
                    // 加载更多失败: the page is tried again by the next load-more
                    pageIndex--
                    refreshLayout?.finishLoadMore(false)
                }
            })
    }


}
