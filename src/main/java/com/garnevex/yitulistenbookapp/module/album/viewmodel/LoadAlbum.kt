/*
 * Loads one book's album, marks its tracks as played or playing, and publishes the result through
 * the view model's LiveData. When netStatus is 0, only the stored cache entry is read. Otherwise a
 * still-valid cache entry is tried first, with the network as the fallback, and a network result
 * is cached again in the background. At most one callback runs, and a non-200 response runs
 * neither.
 */
package com.garnevex.yitulistenbookapp.module.album.viewmodel

import androidx.lifecycle.viewModelScope
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.google.gson.Gson
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

suspend fun AlbumViewModel.loadAlbum(bookId: Int, handleFailed: (Throwable) -> Unit, handleSuccess: () -> Unit) {
    val cacheKey = "album_item_list_$bookId"
    try {
        val dao = getRepository()
        val response = when {
            // With netStatus 0, a missing cache entry reports failure and yields null, so the
            // return below ends the call without handleSuccess.
            LiveDataBusConst.netStatus.value == 0 -> {
                // 从本地数据库获取
                val cache = dao.getNetCacheByKey(cacheKey)
                val cached = if (cache != null) {
                    Gson().fromJson(cache.value, AlbumResponse::class.java).apply {
                        // collected becomes 1 when a saved album row exists for the book, else 0,
                        // and collectedState mirrors it; collectedState uses setValue, so this
                        // must run on the main thread.
                        collected = if (dao.getAlbumByBookId(book_id) != null) {
                            collectedState.value = true
                            1
                        } else {
                            collectedState.value = false
                            0
                        }
                        albumResponse.postValue(this)
                    }
                } else {
                    handleFailed(Throwable("网络异常"))
                    null
                }
                cached
            }
            else -> {
                // The current time is passed as the cutoff, so a cache entry is reused only if the
                // DAO accepts it at this moment.
                val cache = dao.getNetCacheByKeyAfterTimestamp(cacheKey, System.currentTimeMillis())
                if (cache != null) {
                    // 从本地缓存获取
                    Gson().fromJson(cache.value, AlbumResponse::class.java).apply {
                        collected = if (dao.getAlbumByBookId(book_id) != null) {
                            collectedState.value = true
                            1
                        } else {
                            collectedState.value = false
                            0
                        }
                        albumResponse.postValue(this)
                    }
                } else {
                    // 从请求网络获取
                    RetrofitUrlManager.getInstance().putDomain("jsonUrl", YituListenBookApp.config.json_url)
                    val baseResponse = mRepository.apiService.album("$bookId.json")
                    // Any code other than 200 yields null, ending the call silently with no
                    // callback.
                    if (baseResponse.code == 200) {
                        baseResponse.data.apply {
                            collected = if (dao.getAlbumByBookId(book_id) != null) {
                                collectedState.value = true
                                1
                            } else {
                                collectedState.value = false
                                0
                            }
                            albumResponse.postValue(this)
                            viewModelScope.launch {
                                // The cache write runs in its own coroutine so it does not delay
                                // this call; 60 * 60 * 1000 is 3,600,000 ms, one hour.
                                refreshAlbum(cacheKey, this@apply, 60 * 60 * 1000)
                            }
                        }
                    } else null
                }
            }
        }
        // 没有数据时直接结束，不回调
        val album = response ?: return
        val playData = album.play_data
        val currentPlayItem = LiveDataBusConst.audioItem

        // 需要对 album进行状态处理.
        val collectionItems = dao.getCollectionItemsByBookId(album.book_id)
        // Only the first collection item becomes current, and an empty list clears it.
        if (collectionItems.isNotEmpty()) {
            // 说明有正在收藏的item 那么就设置它
            collectionItem.value = collectionItems[0]
        } else {
            collectionItem.value = null
        }
        if (playData != null) {
            for (albumDetail in playData) {
                // Each item takes the album's book_id, which the playing check below compares.
                albumDetail.book_id = album.book_id
                // 遍历list，判断是否需要设置 end
                for (collectionItem in collectionItems) {
                    if (collectionItem.play_id == albumDetail.play_id) {
                        albumDetail.playStatus = "end"
                    }
                }
                // 遍历list，判断是否需要设置 ing
                if (currentPlayItem != null && currentPlayItem.book_id == albumDetail.book_id && currentPlayItem.play_id == albumDetail.play_id) {
                    // This is set after the collection check, so a track with play_id 5 that is
                    // both collected and playing ends as "ing".
                    albumDetail.playStatus = "ing" // 正在播放的
                }
            }
        }
        // The global order applies only to the book now playing; false reverses playData in place,
        // and null counts as forward.
        if (LiveDataBusConst.audioItem != null && LiveDataBusConst.audioItem!!.book_id == bookId) {
            // 说明 album 是正在播放的 album
            if (LiveDataBusConst.playOrder.value == false) {
                // 逆序
                if (playData != null) {
                    playData.reverse()
                    albumItems.value = playData
                }
                playOrder.value = false
            } else {
                // 正序
                albumItems.value = playData
                playOrder.value = true
            }
        } else {
            // 正序
            albumItems.value = playData
            playOrder.value = true
        }
    } catch (e: Throwable) {
        // Any throwable from the DAO, Gson or the network ends here and skips handleSuccess.
        handleFailed(e)
        return
    }
    handleSuccess()
}
