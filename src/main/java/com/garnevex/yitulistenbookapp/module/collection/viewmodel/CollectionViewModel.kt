/*
 * Holds the collection screen's state: an album LiveData, a set of selected albums, and the DAO,
 * each created lazily on first access. postAlbums uses postValue, so it can be called off the main
 * thread; if several posts arrive before the main thread runs, observers receive only the latest
 * one.
 */
package com.garnevex.yitulistenbookapp.module.collection.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import java.util.HashSet

class CollectionViewModel(application: Application) : AndroidViewModel(application) {
    val repository = lazy {
        // The DAO is fetched from DataBaseManager on first access of repository.
        DataBaseManager.getDb().listenBookDao()
    }

    private val albumsLiveData: Lazy<MutableLiveData<List<AlbumResponse>>> =
        lazy { MutableLiveData() }
    private val selectedAlbums: Lazy<HashSet<AlbumResponse>> = lazy { HashSet() }

    fun getAlbums(): MutableLiveData<List<AlbumResponse>> = albumsLiveData.value

    fun getSelectedAlbums(): HashSet<AlbumResponse> = selectedAlbums.value

    fun postAlbums(albumList: List<AlbumResponse>){
        getAlbums().postValue(albumList)
    }


}
