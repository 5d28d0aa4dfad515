/*
 * A bottom-bar fragment shows a play/pause button and the cover of the most recent collection
 * album. onCreateView inflates the binding and sends root clicks to ClickDispatcher with this
 * fragment. Each onResume first swaps in fresh PlayerCircleBottomObserver instances for three
 * LiveDataBusConst streams, then sets the button icon from isPlaying. It then queries the Room DAO
 * in a background coroutine for the latest album and its latest item, and loads the cover when
 * both exist. Because onResume reads binding with !!, onCreateView must have run before it.
 */
package com.garnevex.yitulistenbookapp.module.main.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.PlayerCircleBottomObserver
import coil.load
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.fragment.ViewModelFragment
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.databinding.FragmentPlayerCircleBottomBinding
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.history.viewmodel.HistoryViewModel
import app.click.ClickDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import yitu.tv.laobai.www.R

class PlayerCircleBottomFragment : ViewModelFragment<HistoryViewModel>() {
    /**
     * Set in onCreateView. Later code dereferences it with !!, so it is expected to be non-null
     * from then on.
     */
    var binding: FragmentPlayerCircleBottomBinding? = null
    var flag = false
    /**
     * Overwritten on every resume by the background query, with null when the DAO finds no album.
     */
    var album: CollectionAlbum? = null
    // 懒初始化 Repository
    private val repository by lazy {
        // The default lazy mode synchronizes the first access, so the DAO is fetched once even
        // though it is first read from a coroutine.
        DataBaseManager.getDb().listenBookDao()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayerCircleBottomBinding.inflate(inflater, container, false)
        binding!!.root.setOnClickListener(ClickDispatcher(this))
        return binding!!.root
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // These are tied to viewLifecycleOwner, so they are removed when the view is destroyed.
        // Those of an earlier resume are removed first, so each stream has one observer here.
        // The int tells the observer which stream it gets: 0 play button, 1 duration, 2 progress.
        LiveDataBusConst.triggerPlayBtn.removeObservers(viewLifecycleOwner)
        LiveDataBusConst.duration.removeObservers(viewLifecycleOwner)
        LiveDataBusConst.progress.removeObservers(viewLifecycleOwner)
        LiveDataBusConst.triggerPlayBtn.observe(
            viewLifecycleOwner, PlayerCircleBottomObserver(this, 0))

        LiveDataBusConst.duration.observe(
            viewLifecycleOwner,
            PlayerCircleBottomObserver(this, 1)
        )
        LiveDataBusConst.progress.observe(
            viewLifecycleOwner, PlayerCircleBottomObserver(this, 2))

        // The icon is set from the current value before the database work starts, so the button is
        // correct at once. A null value counts as not playing.
        if (LiveDataBusConst.isPlaying.value == true) {
            binding!!.bottomCircleBtn.load(R.drawable.baseline_pause_white_24dp)
        } else {
            binding!!.bottomCircleBtn.load(R.drawable.baseline_play_arrow_white_24dp)
        }
        // The DAO queries run on Dispatchers.Default, off the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            album = repository.getLatestCollectionAlbum()

            // With no album the cover is left as it was.
            album?.let { currentAlbum ->
                // 在协程中查询数据库
                val latestItem = repository.getLatestCollectionItem(currentAlbum.book_id)

                // The cover is loaded only when the album has a latest item; the item itself is
                // only checked for null.
                latestItem?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        // isPlaying is read again because it may have changed while the queries
                        // ran.
                        if (LiveDataBusConst.isPlaying.value == true){//如果播放
                            binding!!.bottomCircleBtn.load(R.drawable.baseline_pause_white_24dp)
                        }else{
                            binding!!.bottomCircleBtn.load(R.drawable.baseline_play_arrow_white_24dp)
                        }
                        // The URL is a plain concatenation of config.img_url and the album's pic,
                        // so any separator between them must come from one of the two strings. The
                        // placeholder shows while Coil loads.
                        binding!!.bottomCircleAlbumPic.load(YituListenBookApp.config.img_url + currentAlbum.pic){placeholder(R.mipmap.app_placeholder)}
                    }
                }
            }
        }

    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }


}
