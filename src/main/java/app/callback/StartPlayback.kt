/*
 * Starts playing a collected album. It publishes the album's details as the current album, loads
 * its items through the fragment's view model, orders them by the saved play order, restores the
 * saved position, and opens the player. The direct value assignments need the main thread, while
 * albumData is posted and may land after them.
 */
package app.callback

import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem
import com.garnevex.yitulistenbookapp.module.main.view.fragment.PlayerCircleBottomFragment

suspend fun CollectionAlbum.startPlayback(fragment: PlayerCircleBottomFragment, item: CollectionItem?) {
    //设置播放专辑信息
    LiveDataBusConst.albumData.postValue(
        AlbumResponse(
            book_id, name, teller, pic, time,
            count, click, type, status, synopsis
        )
    )
    //获取播放列表
    val itemList = ArrayList(fragment.viewModel.fetchAlbumItems(book_id))

    //根据顺序, 判断 List
    LiveDataBusConst.playOrder.value = item?.play_order
    // Only an explicit false reverses the list; a null item or a null play_order keeps the fetched
    // order.
    if (item?.play_order == false) {
        itemList.reverse()
        LiveDataBusConst.playList.value = itemList
    } else {
        LiveDataBusConst.playList.value = itemList
    }

    LiveDataBusConst.position.value = item?.current_position ?: 0
    LiveDataBusConst.playKeep.value = true
    fragment.flag = false
    val backPlaying = LiveDataBusConst.backPlaying.value ?: false

    val playTime = item?.play_time ?: 0L
    // The third goPlayer argument is the inverse of backPlaying, and a null backPlaying counts as
    // false.
    if (backPlaying) {
        NavigatorConst.goPlayer(
            play_id,
            book_id,
            false,
            playTime.toInt(),
            0,
            fragment.requireActivity(),
            true
        )
    } else {
        NavigatorConst.goPlayer(
            play_id,
            book_id,
            true,
            playTime.toInt(),
            0,
            fragment.requireActivity(),
            true
        )
    }
}
