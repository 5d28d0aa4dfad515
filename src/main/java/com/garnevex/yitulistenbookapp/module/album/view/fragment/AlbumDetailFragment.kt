/*
 * Shows the album detail tab: a pull-to-refresh list of albums whose data comes from
 * AlbumDetailViewModel. The book id given to the constructor is loaded once the activity is
 * created, and recommendLiveData is observed for the view's lifetime. Tapping an album switches
 * the hosting AlbumActivity to that book and rebuilds its pager, so this fragment must live inside
 * AlbumActivity.
 */
package com.garnevex.yitulistenbookapp.module.album.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.observers.UpdateObserver
import com.scwang.smart.refresh.header.ClassicsHeader
import com.garnevex.yitulistenbookapp.base.fragment.ViewModelFragment
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.databinding.AlbumDetailFragmentBinding
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.album.view.activity.AlbumActivity
import com.garnevex.yitulistenbookapp.module.album.viewmodel.AlbumDetailViewModel
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HomeRecyclerViewAdapter
import imageloader.PagerRefreshListener
import kotlinx.coroutines.launch
import app.home.callbacks.reportClick
import com.scwang.smart.refresh.layout.api.RefreshLayout
import yitu.tv.laobai.www.R

class AlbumDetailFragment(albumId: Int = DEFAULT_BOOK_ID) : ViewModelFragment<AlbumDetailViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = AlbumDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    companion object {
        /**
         * Used when the fragment is created without an id, including through the no-argument
         * constructor that Kotlin generates because the only parameter has a default.
         */
        val DEFAULT_BOOK_ID = 0
    }
    var bookId = DEFAULT_BOOK_ID
    private var _binding: AlbumDetailFragmentBinding? = null

    private var refreshLayout: RefreshLayout? = null

    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    var headerView: View? = null
    lateinit var detailAdapter: HomeRecyclerViewAdapter

    init {
        bookId = albumId
    }

    fun loadAlbum(albumId: Int) {
        // Requests the file named after the id, so album 42 asks for "42.json". The success and
        // failure callbacks do nothing here.
        viewModel.loadAlbumDetail("$albumId.json", {}, {})
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val albumDetailRefreshLayout = binding?.albumDetailRefreshLayout
        refreshLayout = albumDetailRefreshLayout
        albumDetailRefreshLayout?.let {
            it.setRefreshHeader(ClassicsHeader(activity))

            it.setOnRefreshListener(PagerRefreshListener(this@AlbumDetailFragment))

            it.setHeaderInsetStart(0f)
        }

        val mInflater: LayoutInflater = LayoutInflater.from(activity)
        headerView = mInflater.inflate(
            R.layout.album_detal_recycler_hearder,
            null
        )

        detailAdapter = HomeRecyclerViewAdapter(object : HomeRecyclerViewAdapter.HomeItemClickListener {
            override fun onItemClick(item: AlbumResponse) {
                // 判断是否是新的album
                var newBook = true
                LiveDataBusConst.albumData.value?.let {
                    if (it.book_id == item.book_id)
                        newBook = false
                }

                viewModel.viewModelScope.launch {
                    viewModel.reportClick(item.book_id) {}
                }

                val albumActivity = activity as AlbumActivity
                albumActivity.albumId = item.book_id
                albumActivity.newBook = newBook


                // postValue delivers on the main thread later, so observers see the new album only
                // after setupViewPager has already run.
                LiveDataBusConst.albumData.postValue(item)
                albumActivity.setupViewPager(item.book_id, newBook)

                // Jumps to the first tab without animation, so the tapped book opens on its album
                // page.
                albumActivity.mViewPager?.setCurrentItem(0, false)
            }
        })

        binding.albumDetailRecycler?.let {
            it.layoutManager = LinearLayoutManager(
                activity
            )
            it.overScrollMode = View.OVER_SCROLL_NEVER

            it.adapter = detailAdapter

        }

        // Runs here, after onCreateView has set the binding that the list and refresh layout
        // depend on.
        loadAlbum(bookId)
        viewModel.recommendLiveData.observe(viewLifecycleOwner, UpdateObserver(this))
    }
}
