/*
 * Backs a history screen with album rows read from listenBookDao: loadAlbums posts them into
 * albumsData, and removeAlbums deletes a set and then reloads through loadAlbums. selectedAlbums
 * is a plain set the view fills and passes to removeAlbums; this class never changes it. Database
 * failures are caught and dropped, so observers keep the last posted list.
 */
package com.garnevex.yitulistenbookapp.module.history.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnevex.yitulistenbookapp.base.viewmodel.BaseAndroidViewModel
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem

import app.repository.AppApiRepository
import com.garnevex.yitulistenbookapp.room.DataBaseManager

import kotlinx.coroutines.launch

class HistoryViewModel(application: Application) : BaseAndroidViewModel<AppApiRepository>(application) {
    private val dao by lazy {
        // Runs once per ViewModel on first use: the dao comes from DataBaseManager.
        DataBaseManager.getDb().listenBookDao()
    }

    private val collectionItemData by lazy {
        MutableLiveData<CollectionItem?>()
    }

    private val albumsData by lazy {
        MutableLiveData<List<CollectionAlbum>>()
    }
    fun getAlbums(): MutableLiveData<List<CollectionAlbum>>{
        return albumsData;
    };
    /**
     * The JvmName stops the property's generated getter from clashing on the JVM with the explicit
     * getSelectedAlbums().
     */
    @get:JvmName("lazySelectedAlbums")
    private val selectedAlbums by lazy {
        HashSet<CollectionAlbum>()
    }

    fun getSelectedAlbums(): HashSet<CollectionAlbum>{
        return selectedAlbums;
    };

    fun setAlbums(albums:List<CollectionAlbum>){
        // postValue works from any thread; if several values are posted before the main thread
        // runs, observers see only the last.
        this.albumsData.postValue(albums)
    }

    fun loadAlbums() {
        viewModelScope.launch {
            // On failure nothing is posted, so albumsData keeps its previous list.
            kotlin.runCatching {
                dao.getAllCollectionAlbums().also {
                    getAlbums().postValue(it)
                }
            }
        }
    }

    /**
     * Deletes the given books' history rows, then reloads the list.
     */
    fun removeAlbums(albums: HashSet<CollectionAlbum>) {
        viewModelScope.launch {
            // A failed delete is ignored, and the reload still runs once it ends, so the list
            // shows what the database holds.
            runCatching { dao.deleteCollectionAlbums(albums) }
            loadAlbums()
        }
    }

    /**
     * Nothing is caught here, so dao exceptions reach the caller.
     */
    suspend fun fetchAlbumItems(bookId: Int): List<AlbumItem> {
        return dao.getAlbumItemsByBookId(bookId)
    }

    /**
     * 查询专辑单集是否在收藏中
     */
    fun loadCollectionItem(bookId: Int, handleSuccess: (CollectionItem?) -> Unit) {
        viewModelScope.launch {
            // Errors thrown by the callback are swallowed as well
            runCatching {
                runCatching {
                    // firstOrNull yields null when the book has no rows, and that null is both
                    // posted and passed to the callback.
                    dao.getCollectionItemsByBookId(bookId).firstOrNull().also {
                        collectionItemData.postValue(it)
                    }
                }.onSuccess {
                    handleSuccess.invoke(it)
                }
            }
        }
    }
}
