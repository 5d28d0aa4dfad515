/*
 * Loads one sorted page of a category's albums, either from a Room cache or from the API, and
 * publishes it through LiveData. When netStatus is 0, loadAlbums reads only the cache. Otherwise
 * it uses a cached page whose expiry is still ahead. If there is none, it requests the page and
 * stores the response as JSON under the same key. albumLiveData holds the page's metadata, and
 * booksLiveData holds the growing book list. The caller learns the outcome only through the two
 * callbacks.
 */
package com.garnevex.yitulistenbookapp.module.category.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseAndroidViewModel
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.category.model.CategoryAlbum
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData
import app.dao.ListenBookDao
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import com.google.gson.Gson
import app.repository.AppApiRepository
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import com.google.gson.reflect.TypeToken

/**
 * 分类中的书籍
 */
class CategoryAlbumViewModel(application: Application) :
    BaseAndroidViewModel<AppApiRepository>(application) {
    val cacheRepository: ListenBookDao by lazy {
        DataBaseManager.getDb().listenBookDao()
    }
    val statusLiveData by lazy { MutableLiveData<Int>().apply { value = 1 } }
    val albumLiveData by lazy { MutableLiveData<CategoryAlbum>() }
    /**
     * Holds every book loaded so far; later pages are appended to this same list object.
     */
    val booksLiveData by lazy { MutableLiveData<List<AlbumResponse>>() }

    /**
     * 加载分类下的专辑列表，优先读取缓存
     */
    fun loadAlbums(
        isFresh: Boolean,
        path: String,
        subPath: String,
        sortValue: String,
        handleSuccess: () -> Unit,
        handleFailed: (Throwable) -> Unit
    ) {
        // When netStatus is 0, only the cache is read, ignoring expiry: a cached page ends in
        // handleSuccess, a missing one in the "网络异常" failure.
        if (LiveDataBusConst.netStatus.value != 0) {
            viewModelScope.launch {
                // Set only after a cached page was parsed and published; it decides whether the
                // request runs.
                var handSuccess = false
                // The key uses subPath, sortValue and the page; for example, "12", "hot" and
                // "2.json" give "cate_album_12hot2.json".
                val key = "cate_album_$subPath$sortValue$path"
                // Passes the current time; each stored entry carries its write time plus one hour
                // as its third field.
                val cacheData = cacheRepository.getNetCacheByKeyAfterTimestamp(key,
                    System.currentTimeMillis())
                if (cacheData != null) {
                    val tt = object : TypeToken<CategoryAlbum>() {}.type
                    val json = Gson().fromJson<CategoryAlbum>(cacheData.value, tt)
                    // Set directly on the main thread that viewModelScope runs on, while the books
                    // go through postValue and reach observers afterwards.
                    albumLiveData.value = json
                    if (isFresh)
                        booksLiveData.postValue(json.books)
                    else {
                        // Appending needs a list already published by a fresh load; the new books
                        // are added to that object in place and it is posted again.
                        val lists = booksLiveData.value as ArrayList<AlbumResponse>
                        lists.addAll(json.books)
                        booksLiveData.postValue(lists)
                    }
                    handSuccess = true
                }
                if (handSuccess) handleSuccess() else {
                    // Any exception from the request or the handling below is caught and passed to
                    // handleFailed instead of ending the coroutine.
                    runCatching {
                        YituListenBookApp.run {
                            RetrofitUrlManager.getInstance().putDomain("jsonUrl", config.json_url)
                        }
                        val body = mRepository.apiService.categoryAlbum(path, subPath, sortValue)
                        albumLiveData.value = body.data
                        // Other codes still set albumLiveData and end in handleSuccess, but leave
                        // the books and the cache unchanged.
                        if (body.code == 200) {
                            // Runs as a separate coroutine, so the books are posted and
                            // handleSuccess is called without waiting for the insert.
                            viewModelScope.launch {
                                val json = Gson().toJson(body.data)
                                // For example, a page fetched at 1,000,000 ms gets the expiry
                                // 1,000,000 + 3,600,000 = 4,600,000 ms.
                                val cacheData = NetCacheData(
                                    key,
                                    json,
                                    System.currentTimeMillis() + 60 * 60 * 1000
                                ) // 缓存1小时
                                cacheRepository.insertNetCacheData(cacheData)
                            }
                            if (isFresh) {
                                booksLiveData.postValue(body.data.books)
                            } else {
                                val lists = booksLiveData.value as ArrayList<AlbumResponse>
                                lists.addAll(body.data.books)
                                booksLiveData.postValue(lists)
                            }
                        }
                    }.onSuccess {
                        handleSuccess()
                    }.onFailure {
                        handleFailed(it)
                    }
                }

            }
        } else {
            viewModelScope.launch {
                // Same key as the online path, so pages cached while online are found here.
                val key = "cate_album_$subPath$sortValue$path"
                val cacheData = cacheRepository.getNetCacheByKey(key)
                if (cacheData != null) {
                    val tt = object : TypeToken<CategoryAlbum>() {}.type
                    val json = Gson().fromJson<CategoryAlbum>(cacheData.value, tt)
                    albumLiveData.value = json
                    if (isFresh)
                        booksLiveData.postValue(json.books)
                    else {
                        val lists = booksLiveData.value as ArrayList<AlbumResponse>
                        lists.addAll(json.books)
                        booksLiveData.postValue(lists)
                    }
                    handleSuccess()
                } else
                    handleFailed(Throwable("网络异常"))
            }
        }
    }
}
