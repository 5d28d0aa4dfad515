/*
 * Runs the search screen. initComponent launches coroutines in the view model's scope to load
 * search history, recommendations and hot words, and observes three LiveData streams through
 * SearchResultObserver so that loaded data flows back to the views. Three adapters turn taps into
 * work: a history item reruns a search; a hot word logs an analytics event, fills the input,
 * searches and saves it to history; a result opens its album page. The activity also watches its
 * own input field to keep searchKeyword current, and passes itself to the editor-action and click
 * listeners. The adapters are built before the binding block, which attaches them to the
 * recyclers.
 */
package com.garnevex.yitulistenbookapp.module.search.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexboxLayoutManager
import com.umeng.analytics.MobclickAgent
import com.garnevex.yitulistenbookapp.base.activity.ViewModelActivity
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.databinding.ActivitySearchBinding
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HomeRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.search.adapter.HotWordChooseRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.search.adapter.SearchHistoryRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.search.model.SearchHistory
import com.garnevex.yitulistenbookapp.module.search.viewmodel.SearchActivityViewMode
import app.search.coroutine.loadHotWordsFromCache
import app.search.coroutine.loadHotWordsRemote
import app.search.coroutine.loadSearchHistory
import app.search.coroutine.loadSearchRecommend
import app.search.listener.SearchClickListener
import app.search.listener.SearchEditorActionListener
import app.search.listener.SearchResultObserver
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * ARouter registers the activity under this path so navigation code can open it by that string.
 */
@Route(path = "/search/activity")
class SearchActivity : ViewModelActivity<SearchActivityViewMode, ActivitySearchBinding>(
        SearchActivityViewMode::class.java, ActivitySearchBinding::class.java), TextWatcher {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var searchKeyword: String? = null//搜索书名

    @JvmField
    var searchResultAdapter: HomeRecyclerViewAdapter? = null//搜索结果列表适配器

    @JvmField
    var historyAdapter: SearchHistoryRecyclerViewAdapter? = null//搜索历史列表适配器

    @JvmField
    var hotWordAdapter: HotWordChooseRecyclerViewAdapter? = null//热搜列表适配器

    override fun findHeaderLayout(): View {
        return binding.searchBar.searchToolbar
    }

    override fun handleBackToFore() {
        finish()
    }

    override fun initComponent() {
        //获取搜索历史
        viewModel.viewModelScope.launch { loadSearchHistory(viewModel) }

        //监听历史搜索有变化通知
        viewModel.searchHistoryLiveData.observe(this, SearchResultObserver(this, DEFAULT_VALUE))

        //获取猜你想搜
        viewModel.viewModelScope.launch { loadSearchRecommend(viewModel, "searchrec.json") }

        //加载热搜内容，网络状态为 0 时走另一条加载方式
        val netStatus = LiveDataBusConst.netStatus.value
        // A null status takes the remote path just like any nonzero value; only a status of
        // exactly 0 reads the cached hot words.
        if (netStatus == null || netStatus != 0) {
            viewModel.viewModelScope.launch { loadHotWordsRemote(viewModel, "hotsearch.json") }
        } else {
            viewModel.viewModelScope.launch { loadHotWordsFromCache(viewModel) }
        }

        //监听热搜词有变化通知
        viewModel.keywordsLiveData.observe(this, SearchResultObserver(this, 1))

        //监听搜索结果有变化通知
        viewModel.searchResultsLiveData.observe(this, SearchResultObserver(this, 2))

        //历史词被点击后的处理
        historyAdapter = SearchHistoryRecyclerViewAdapter(object : SearchHistoryRecyclerViewAdapter.OnHistoryClickListener {
            override fun onHistoryClick(history: SearchHistory) {
                // Only reruns the search; unlike a hot-word tap, it does not call
                // saveSearchHistory, since the text already came from history.
                viewModel.searchBooks(history.text, SearchErrorToast(this@SearchActivity))
            }
        })
        //列表部分内容点击
        searchResultAdapter = HomeRecyclerViewAdapter(object : HomeRecyclerViewAdapter.HomeItemClickListener {
            override fun onItemClick(album: AlbumResponse) {
                // Compares by book_id: with current album book 12, tapping book 12 gives false and
                // tapping book 15 gives true; the flag is handed to goAlbum.
                val changed = LiveDataBusConst.albumData.value
                        ?.let { return@let (it.book_id != album.book_id) }
                        ?: true//当前专辑为空或与点击的专辑不同时为 true
                NavigatorConst.goAlbum(album, changed, this@SearchActivity)
            }
        })
        //热搜词被点击后的处理
        hotWordAdapter = HotWordChooseRecyclerViewAdapter(object : HotWordChooseRecyclerViewAdapter.OnWordClickListener {
            override fun onWordClick(text: String, position: Int) {
                // Builds the attributes for the Umeng "hot_search" event: the tapped word and the
                // local time of the tap.
                val map: MutableMap<String, Any> = HashMap()
                map["value"] = text
                val formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                val time = formatter.format(date)
                map["date"] = time
                MobclickAgent.onEventObject(this@SearchActivity, "hot_search", map)
                // The TextWatcher registered below also fires on this setText, so searchKeyword
                // ends up equal to the tapped word.
                binding.searchBar.searchInput.setText(text, TextView.BufferType.NORMAL)
                viewModel.searchBooks(text, SearchErrorToast(this@SearchActivity))
                // Search runs before the save; a failed search still records the word in history,
                // and SearchErrorToast only reports the failure.
                viewModel.saveSearchHistory(text)
            }
        })
        //搜索框内容改变监听
        binding.searchBar.searchInput.addTextChangedListener(this)
        //搜索结束后的搜索事件
        binding.searchBar.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        // Inside run the receiver is the binding, so the activity must be named as
        // this@SearchActivity.
        binding.run {
            hotWordRecycler.adapter = hotWordAdapter
            hotWordRecycler.layoutManager = FlexboxLayoutManager(hotWordRecycler.context)
            hotWordRecycler.overScrollMode = View.OVER_SCROLL_NEVER
            historySearchWordRecycler.adapter = historyAdapter
            historySearchWordRecycler.overScrollMode = View.OVER_SCROLL_NEVER
            historySearchWordRecycler.layoutManager = LinearLayoutManager(historySearchWordRecycler.context)
            // An adapter already attached to the result list is kept; the new searchResultAdapter
            // is only installed when none is present.
            if(searchResultRecycler.adapter==null)
            searchResultRecycler.adapter = searchResultAdapter
            searchResultRecycler.overScrollMode = View.OVER_SCROLL_NEVER
            searchResultRecycler.layoutManager = LinearLayoutManager(searchResultRecycler.context)
            // All three buttons use the same SearchClickListener class, told apart only by the
            // integer passed with the activity.
            searchBar.searchBack.setOnClickListener(SearchClickListener(this@SearchActivity, 0))
            removeSearchHistoryWord.setOnClickListener(SearchClickListener(this@SearchActivity, 1))
            searchBar.searchCancel.setOnClickListener(SearchClickListener(this@SearchActivity, 2))
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence becomes the text "null" through Kotlin's nullable toString, not a null
        // keyword.
        searchKeyword = s.toString()
    }

    /**
     * Required by TextWatcher; only onTextChanged records anything.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

}
