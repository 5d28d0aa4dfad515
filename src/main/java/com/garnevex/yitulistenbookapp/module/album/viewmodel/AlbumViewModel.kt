package com.garnevex.yitulistenbookapp.module.album.viewmodel

import android.app.Application
import android.util.Log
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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.repository2.AppRepository

class AlbumViewModel(application: Application) : BaseAndroidViewModel<AppRepository>(application) {

    val albumResponse: MutableLiveData<AlbumResponse> by lazy { MutableLiveData() }
    val albumItems: MutableLiveData<ArrayList<AlbumItem>> by lazy { MutableLiveData() }
    val collectionItem: MutableLiveData<CollectionItem> by lazy { MutableLiveData() }
    /**
     * setup runs before instance() on first use of the DAO.
     */
    private val repository: ListenBookDao by lazy {
        DataBaseManager.getDb().listenBookDao() }
    val collectedState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    fun fetchAlbum(albumId: Int, handleSuccess: (() -> Unit), handleFailed: ((Throwable) -> Unit)) {
        viewModelScope.launch {
            val key = "https://app.example/ybook/v1/book/get_album?album_id=${albumId}"
            val cacheData = repository.getNetCacheData(key).firstOrNull()
            val cacheJson = cacheData?.data
            if (cacheData != null && cacheJson?.isNotEmpty() == true) {
                val albumResponse = Gson().fromJson(cacheJson, AlbumResponse::class.java)
                this@AlbumViewModel.albumResponse.postValue(albumResponse)
                // postValue only delivers the latest pending value, so with several items
                // observers may see only the last one's list.
                albumResponse.data.items.map {
                    albumItems.postValue(
                        it.albumItems as ArrayList<AlbumItem>
                    )
                }
                albumResponse.data.item.map {
                    collectionItem.postValue(it)
                }
                // Keeps the cached expiry time when the entry is re-saved: if it expires 60000 ms
                // from now, age is 60000 and the new expiry is again about 60000 ms ahead. An
                // expired entry gives a negative age, and toInt wraps once the gap passes about
                // 24.8 days.
                val age = (cacheData.expirationTime - System.currentTimeMillis()).toInt()
                //数据缓存请求到的专辑信息，以提高加载效率
                launch {
                    Log.d("fetchAlbumData", "fetchAlbumData: $key")
                    repository.insertNetCacheData(
                        NetCacheData(
                            dataKey = key,
                            data = Gson().toJson(albumResponse),
                            expirationTime = System.currentTimeMillis() + age
                        )
                    )
                }
                loadingState.postValue(false)
                handleSuccess.invoke()
                return@launch
            }
            // Reached when no cache row exists or its data is empty.
            handleFailed.invoke(Exception("empty data"))
        }
    }
}
