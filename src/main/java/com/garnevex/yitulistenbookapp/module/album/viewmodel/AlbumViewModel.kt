/*
 * Holds the album screen's state as LiveData and drives loading from viewModelScope, forwarding
 * success and failure callbacks to loadAlbum. It also writes album responses into the Room
 * net-cache table as JSON with an absolute expiry time.
 */
package com.garnevex.yitulistenbookapp.module.album.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseAndroidViewModel
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData
import app.dao.ListenBookDao
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.launch
import app.repository.AppApiRepository

class AlbumViewModel(application: Application) : BaseAndroidViewModel<AppApiRepository>(application) {

    val albumResponse: MutableLiveData<AlbumResponse> by lazy { MutableLiveData() }
    val albumItems: MutableLiveData<ArrayList<AlbumItem>> by lazy { MutableLiveData() }
    val collectionItem: MutableLiveData<CollectionItem> by lazy { MutableLiveData() }
    /**
     * The DAO is fetched from DataBaseManager on first use.
     */
    @get:JvmName("lazyRepository")
    private val repository: ListenBookDao by lazy {
        DataBaseManager.getDb().listenBookDao() }
    /**
     * Starts as false, so the album is shown as not collected until something posts true.
     */
    val collectedState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Starts as true before any play order is chosen.
     */
    val playOrder: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    fun fetchAlbum(albumId: Int, handleSuccess: (() -> Unit), handleFailed: ((Throwable) -> Unit)) {
        // The coroutine is cancelled when the ViewModel is cleared; loadAlbum takes the failure
        // callback before the success callback.
        viewModelScope.launch { loadAlbum(albumId, handleFailed, handleSuccess) }
    }

    /**
     * The property's getter is renamed through JvmName so that its JVM name does not clash with
     * this function.
     */
    fun getRepository(): ListenBookDao = repository

    /** Caches the album under key for ttl milliseconds. */
    suspend fun refreshAlbum(key: String, album: AlbumResponse, ttl: Int) {
        // The expiry is stored as an absolute time, so a ttl of 60000 marks the entry expired one
        // minute after this call.
        repository.insertNetCacheData(NetCacheData(key, Gson().toJson(album), System.currentTimeMillis() + ttl))
    }
}
