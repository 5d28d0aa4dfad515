/*
 * Pushes album screen state into the views of an AlbumFragment. One Observer class uses a kind
 * code, fixed at construction, to choose which value it expects and which part of the fragment's
 * binding it updates. Kind 0 treats any non-null value as a reload trigger. Kind 1 shows play
 * history and scrolls the list, 2 fills the header, 3 swaps in the episode list and range labels,
 * and any other kind shows the collected state. Each branch casts the value to its own type, and
 * the fragment's binding must be non-null whenever a value arrives.
 */
package app.album.observers

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import album.AlbumLoader
import app.home.callbacks.NoOpAction
import app.home.callbacks.ThrowableIgnoreHandler
import coil.imageLoader
import coil.request.ImageRequest
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem
import kotlinx.coroutines.launch
import yitu.tv.laobai.www.R

/**
 * kind is not range-checked; any value other than 0 to 3 falls into the collected-state branch.
 */
class AlbumUpdateObserver(
    private val fragment: AlbumFragment,
    private val kind: Int
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // reload the album and refresh the resume hint
                val trigger = value as Int?
                if (trigger != null) {
                    // While playing is set, the trigger is ignored completely: no reload
                    // and no hint update.
                    if (!fragment.playing) {
                        // Without a book id no reload starts, but the resume hint below is still
                        // refreshed from the bus.
                        val albumId = fragment.bookId
                        if (albumId != null) {
                            val viewModel = fragment.viewModel
                            // The load runs in a coroutine on the view model's scope, so onChanged
                            // returns before loading finishes.
                            viewModel.viewModelScope.launch {
                                AlbumLoader(albumId, viewModel, NoOpAction, ThrowableIgnoreHandler).load()
                            }
                        }
                        val audioItem = LiveDataBusConst.audioItem
                        if (audioItem != null) {
                            fragment.binding!!.albumOptionBarLayout.playHisName.text =
                                "点击继续播放:" + audioItem.name
                        }
                    }
                }
            }

            1 -> {
                // play history
                val item = value as CollectionItem?
                if (item != null && item.play_id != 0) {
                    fragment.binding!!.albumOptionBarLayout.playHis.visibility = View.VISIBLE
                    fragment.binding!!.albumOptionBarLayout.playHisName.text =
                        "点击继续播放:" + item.name
                } else {
                    fragment.binding!!.albumOptionBarLayout.playHis.visibility = View.GONE
                    fragment.binding!!.albumOptionBarLayout.playHisName.text = ""
                }
                // A missing item gives position 0. Positions above 5 scroll two rows earlier (8
                // scrolls to 6), while 5 or less is used as is.
                val position = item?.current_position ?: 0
                val scrollTarget = if (position > 5) position - 2 else position
                fragment.binding!!.recyclerView.scrollToPosition(scrollTarget)
            }

            2 -> {
                // album info
                val response = value as AlbumResponse?
                if (response != null) {
                    val albumHeaderLayout = fragment.binding!!.albumHeaderLayout
                    albumHeaderLayout.infoName.text = response.name
                    val infoPost = albumHeaderLayout.infoPost
                    val itemPic = infoPost.itemPic
                    // The picture path is appended directly to the configured image base URL; the
                    // app logo is shown as a placeholder until the image loads.
                    val picUrl = YituListenBookApp.config.img_url + response.pic
                    val imageLoader = itemPic.context.imageLoader
                    val requestBuilder = ImageRequest.Builder(itemPic.context)
                    requestBuilder.data(picUrl)
                    requestBuilder.target(itemPic)
                    requestBuilder.placeholder(R.mipmap.app_logo)
                    imageLoader.enqueue(requestBuilder.build())
                    // The count line joins the status and the count with a single space.
                    infoPost.itemCount.text = response.status + " " + response.count
                    albumHeaderLayout.infoStatus.text = response.status
                    albumHeaderLayout.infoTeller.text = response.teller
                    albumHeaderLayout.infoTime.text = response.time
                    albumHeaderLayout.infoType.text = response.type
                }
            }

            3 -> {
                // album items
                @Suppress("UNCHECKED_CAST")
                val list = value as ArrayList<AlbumItem>?
                if (list != null) {
                    val adapter = fragment.playListAdapter
                    adapter.albumItems = list
                    adapter.notifyDataSetChanged()
                    // postValue hands the list to the bus asynchronously, so its observers see it
                    // after this method returns rather than immediately.
                    LiveDataBusConst.items.postValue(list)
                    // A null play order defaults to true, and the range labels are rebuilt for the
                    // new list size.
                    val ascending = fragment.viewModel.playOrder.value ?: true
                    val chooseAdapter = fragment.checkChooseAdapter
                    if (chooseAdapter != null) {
                        chooseAdapter.items = ArrayList(fragment.buildRangeLabels(list.size, ascending))
                        chooseAdapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                // collected state
                val collected = value as Boolean?
                val collectionImg = fragment.binding!!.albumOptionBarLayout.albumToolBarCollectionImg
                // Null is treated the same as false, giving the unselected icon and the second
                // label.
                collectionImg.isSelected = collected == true
                if (collected == true) {
                    fragment.binding!!.albumOptionBarLayout.albumToolBarCollectionTxt.text = "已收藏"
                } else {
                    fragment.binding!!.albumOptionBarLayout.albumToolBarCollectionTxt.text = "收藏"
                }
            }
        }
    }
}
