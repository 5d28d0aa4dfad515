/*
 * Loads one book's album for AlbumViewModel and picks the source by network status. When online or
 * unknown it uses a cache entry that is still valid, or fetches from the network and caches the
 * result; when offline it uses any cached entry. Each path looks up the collected flag, sets it,
 * and posts the album. load then tags each play item as finished or currently playing, and
 * publishes the list and playOrder. Any exception goes to handleFailed; handleSuccess runs only
 * after the items are set.
 */
package album

import androidx.lifecycle.viewModelScope
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.album.viewmodel.AlbumViewModel
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData
import com.google.gson.Gson
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

internal class AlbumLoader(
    private val bookId: Int,
    private val model: AlbumViewModel,
    private val handleSuccess: () -> Unit,
    private val handleFailed: ((Throwable)) -> Unit
) {

    suspend fun load() {
        try {
            //借助现场的局部变量，然后在处理完线上线下资源后进行赋值
            var albumResponse: AlbumResponse? = null
            // The cache read and the cache write share this key, e.g. bookId 42 gives
            // "album_item_list_42".
            val key = "album_item_list_$bookId"
            val netStatus = LiveDataBusConst.netStatus.value
            // A null status is treated as online; only 0 selects the offline branch.
            if (netStatus == null || netStatus != 0) {
                // The stored timestamp is an expiry of now plus one hour (see the write below),
                // and this lookup passes the current time, so online reuse is limited to that
                // hour.
                val netCacheData = model.getRepository().getNetCacheByKeyAfterTimestamp(key, System.currentTimeMillis())
                if (null != netCacheData) {
                    val cacheValue = netCacheData.value
                    // If the cached JSON parses to null, the !! below throws and the catch passes
                    // it to handleFailed.
                    albumResponse = Gson().fromJson(cacheValue, AlbumResponse::class.java)
                    //查询收藏状态
                    albumResponse!!.let {
                        val collectionAlbum = model.getRepository().getAlbumByBookId(it.book_id)
                        if (null != collectionAlbum) {
                            it.collected = 1
                            model.collectedState.value = true
                        } else {
                            it.collected = 0
                            model.collectedState.value = false
                        }
                    }
                    model.albumResponse.postValue(albumResponse)
                } else {
                    //无有效缓存，则请求网络资源
                    RetrofitUrlManager.getInstance().putDomain("jsonUrl", YituListenBookApp.config.json_url)
                    // The jsonUrl domain is registered just before this call, so a request such as
                    // "42.json" resolves against config.json_url.
                    val response = model.mRepository.apiService.album("$bookId.json")
                    // Any other code leaves albumResponse null, which ends load early below.
                    if (response.code == 200) {
                        albumResponse = response.data
                        //查询收藏状态
                        albumResponse!!.let {
                            val collectionAlbum = model.getRepository().getAlbumByBookId(it.book_id)
                            if (null != collectionAlbum) {
                                it.collected = 1
                                model.collectedState.value = true
                            } else {
                                it.collected = 0
                                model.collectedState.value = false
                            }
                        }
                        model.albumResponse.postValue(albumResponse)
                        //进行一次本地缓存
                        model.viewModelScope.launch {
                            val cacheValue = Gson().toJson(albumResponse)
                            // 60 * 60 * 1000 = 3,600,000 ms, so the entry expires one hour after
                            // it is written.
                            val data = NetCacheData(key, cacheValue, System.currentTimeMillis() + 60 * 60 * 1000)
                            model.getRepository().insertNetCacheData(data)
                        }
                    }
                }
            }else {//网络关闭，查询本地缓存
                // Offline reads ignore expiry, so a stale entry is still shown.
                val netCacheData = model.getRepository().getNetCacheByKey(key)
                if (null != netCacheData) {
                    val cacheValue = netCacheData.value
                    albumResponse = Gson().fromJson(cacheValue, AlbumResponse::class.java)
                    //查询收藏状态
                    albumResponse!!.let {
                        val collectionAlbum = model.getRepository().getAlbumByBookId(it.book_id)
                        if (null != collectionAlbum) {
                            it.collected = 1
                            model.collectedState.value = true
                        } else {
                            it.collected = 0
                            model.collectedState.value = false
                        }
                    }
                    model.albumResponse.postValue(albumResponse)
                }
            }
            // With no album from either source, this returns before items are set, so playOrder
            // and both callbacks are skipped.
            if(albumResponse==null){
                return
            }
            //设置每一个节子是否是已经试听或正在试听
            val playDataList = albumResponse.play_data
            val result = LiveDataBusConst.audioItem
            // Items already in the book's collection table are treated as heard.
            val collectionLists = model.getRepository().getCollectionItemsByBookId(albumResponse.book_id)
            if (playDataList != null) {
                for (playData in playDataList) {
                    // Each item gets the album's book_id so the current-audio check below compares
                    // like with like.
                    playData.book_id = albumResponse.book_id
                    for (collectionItem in collectionLists) {
                        if (collectionItem.play_id == playData.play_id) {
                            playData.playStatus = "end"
                        }
                    }
                    // This continue skips only the "ing" check; the "end" marking above has
                    // already run.
                    if (null == result) {
                        continue
                    }
                    if (result.book_id == playData.book_id && result.play_id == playData.play_id) {
                        // This runs after the "end" loop, so an item that is both collected and
                        // currently playing ends up as "ing".
                        playData.playStatus = "ing"
                    }
                }
            }

            // This is assigned even when play_data is null.
            model.albumItems.value = playDataList
            model.playOrder.value = true
        } catch (e: Throwable) {
            handleFailed.invoke(e)
            // Returning here keeps handleSuccess from also running after a failure.
            return
        }
        handleSuccess.invoke()
    }

}
