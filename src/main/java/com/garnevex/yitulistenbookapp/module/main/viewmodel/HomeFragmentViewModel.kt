/*
 * Keeps the home screen's album lists, one lazily created LiveData per section, and starts
 * home-page loads. loadByPath launches a coroutine in viewModelScope that hands the path, a fresh
 * BooleanRef and the caller's callbacks to loadHomePage.
 */
package com.garnevex.yitulistenbookapp.module.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.callbacks.loadHomePage
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseAndroidViewModel
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import app.repository.AppApiRepository

class HomeFragmentViewModel(application: Application) :
    BaseAndroidViewModel<AppApiRepository>(application) {
    val repository by lazy {
        // Runs once, on first use of repository: the DAO comes from DataBaseManager.
        DataBaseManager.getDb().listenBookDao()
    }
    /**
     * Each lazy holder yields one MutableLiveData per ViewModel instance, so observers and writers
     * of a section share the same object.
     */
    val bannerLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }
    val recommendLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }
    val hotLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }
    val newLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }
    val rankLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }
    val categoryLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }
    val featuredLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }
    val albumLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }
    val historyLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }
    fun loadByPath(
        path: String,
        handleSuccess: () -> Unit = {},
        handleFailed: (Throwable) -> Unit = {},
        showToast: () -> Unit = {},
        isShowLoading: Boolean = true,
    ) {
        // A new BooleanRef is made on each call, so no flag carries over from one load to the
        // next.
        val beforeLoad = Ref.BooleanRef()
        // viewModelScope cancels this load when the ViewModel is cleared.
        viewModelScope.launch {
            // Arguments are passed by position, with handleFailed before handleSuccess, so
            // reordering them changes which callback loadHomePage gets in each slot.
            loadHomePage(path, beforeLoad, handleFailed,handleSuccess,isShowLoading,showToast)
        }
    }
}
