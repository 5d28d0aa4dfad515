/*
 * Loads an album's detail and recommendations into a LiveData, choosing between a Room cache and
 * the API depending on LiveDataBusConst.netStatus. The cache key is "album_detail_" plus path.
 * When status is not 0, an unexpired cache entry is used first, and the API is called only if
 * there is none. When status is 0, the cache is looked up by key alone. Callers learn the outcome
 * only through the success and failure callbacks, which run inside a coroutine in viewModelScope.
 */
package com.garnevex.yitulistenbookapp.module.album.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseAndroidViewModel
import com.garnevex.yitulistenbookapp.module.album.model.AlbumDetailWidthRecommend
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData
import kotlinx.coroutines.launch
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import app.repository.AppApiRepository

class AlbumDetailViewModel (application: Application) :
    BaseAndroidViewModel<AppApiRepository>(application) {

    /**
     * Filled from the cache or from the API response, so observers see the same type either way.
     */
    val recommendLiveData by lazy { MutableLiveData<AlbumDetailWidthRecommend>() }
    private val cacheDao  by lazy {
        // Fetched from DataBaseManager on first use of the DAO.
        DataBaseManager.getDb().listenBookDao()
    }

    fun loadAlbumDetail(
        path: String,
        handleSuccess: () -> Unit,
        handleFailed: (t: Throwable) -> Unit
    ) {
        // A status of 0 takes the branch that never calls the API.
        if (LiveDataBusConst.netStatus.value != 0) {
            viewModelScope
                .launch {
                    var isLoadCache = false
                    // only cache entries that have not expired yet
                    val netCacheByKeyAfterTimestamp =
                        cacheDao.getNetCacheByKeyAfterTimestamp(
                            "album_detail_" + path,
                            System.currentTimeMillis()
                        )
                    if (netCacheByKeyAfterTimestamp != null) {
                        recommendLiveData.value =
                            Gson().fromJson(netCacheByKeyAfterTimestamp.value, AlbumDetailWidthRecommend::class.java)
                        isLoadCache = true
                    }

                    // The early return skips the network request when a cache entry was found.
                    if (isLoadCache) {
                        handleSuccess()
                        return@launch
                    }
                    runCatching {
                        // Registers the configured json_url under the "jsonUrl" domain before the
                        // request is made.
                        RetrofitUrlManager.getInstance()
                            .putDomain("jsonUrl", YituListenBookApp.config.json_url)
                        val album = mRepository.apiService.albumDetail(path)
                        // For a code other than 200, neither the LiveData nor the cache is
                        // touched, but runCatching still succeeds, so handleSuccess is called.
                        if (album.code == 200) {
                            recommendLiveData.value = album.data
                            val json = Gson().toJson(album.data)
                            // cached response expires after one hour
                            cacheDao.insertNetCacheData(
                                NetCacheData(
                                    "album_detail_" + path,
                                    json,
                                    System.currentTimeMillis() + 3600000
                                )
                            )
                        }
                    }.onSuccess {
                        handleSuccess()
                    }.onFailure {
                        // Receives exceptions from the URL setup, the request or the cache insert.
                        // If the insert fails, the LiveData has already been updated.
                        handleFailed(it)
                    }
                }
        } else {
            viewModelScope
                .launch {
                    val cache =
                        cacheDao.getNetCacheByKey("album_detail_" + path)
                    if (cache != null) {
                        recommendLiveData.value =
                            Gson().fromJson(cache.value, AlbumDetailWidthRecommend::class.java)
                        handleSuccess()
                    } else {
                        // Without a cached entry, failure is reported with a new Throwable.
                        handleFailed(Throwable("网络异常"))
                    }

                }
        }
    }
}
