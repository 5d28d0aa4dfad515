/*
 * Loads the category list, preferring a JSON copy cached in the local database under "cate_book"
 * and otherwise asking the API. It publishes the list through categoryListLiveData and reports the
 * outcome through the two callbacks. Both run inside viewModelScope coroutines, so they fire after
 * loadCategories has returned.
 */
package com.garnevex.yitulistenbookapp.module.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseAndroidViewModel
import com.garnevex.yitulistenbookapp.module.category.model.Category
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import app.repository.AppApiRepository

class CateGoryViewModel constructor(application: Application) :
    BaseAndroidViewModel<AppApiRepository>(application) {
    /**
     * Lazy: the DAO is fetched from DataBaseManager on first use.
     */
    private val cacheManager by lazy {
        DataBaseManager.getDb().listenBookDao()
    }
    val categoryLiveData by lazy { MutableLiveData<Category>() }
    /**
     * Set from the cache on either branch or from a code 200 network answer; setting value
     * directly works because viewModelScope runs on the main thread.
     */
    val categoryListLiveData by lazy { MutableLiveData<List<Category>>() }

    /**
     * 获取所有分类
     */
    fun loadCategories(
        path: String,
        handleSuccess: () -> Unit,
        handleFailed: (Throwable) -> Unit,
    ) {
        val netState = LiveDataBusConst.netStatus.value
        // 0 means the network is unavailable
        if (netState == null || netState != 0) {
            var success = false
            viewModelScope.launch {
                // The current time is passed so the lookup is measured against now; entries are
                // written below with now plus one hour as their third field.
                val netCacheData = cacheManager.getNetCacheByKeyAfterTimestamp(
                    "cate_book",
                    System.currentTimeMillis()
                )
                if (netCacheData != null) {
                    val rawStr = netCacheData.value
                    val type = object : TypeToken<List<Category>>() {}.type
                    val data: List<Category> = Gson().fromJson(rawStr, type)
                    categoryListLiveData.value = data
                    success = true
                }
                // success is true only after a cache hit, and the early return then skips the
                // network call entirely.
                if (success) {
                    handleSuccess()
                    return@launch
                }
                runCatching {
                    // Registers the configured json_url under the name "jsonUrl" before the
                    // request, so the URL manager can route the call to that host.
                    RetrofitUrlManager.getInstance()
                        .putDomain("jsonUrl", YituListenBookApp.config.json_url)
                    mRepository.apiService.category(path).apply {
                        if (this.code == 200) {
                            categoryListLiveData.value = this.data
                            // 60 * 60 * 1000 = 3,600,000 ms, one hour; at now = 1,000,000 the
                            // stored time is 3,601,000.
                            var age = 60 * 60 * 1000
                            // The cache write runs in its own coroutine, so handleSuccess does not
                            // wait for it, and runCatching does not see its errors.
                            viewModelScope.launch {
                                cacheManager.insertNetCacheData(
                                    NetCacheData(
                                        "cate_book",
                                        Gson().toJson(this@apply.data),
                                        System.currentTimeMillis() + age
                                    )
                                )
                            }
                        } else throw Throwable("网络异常")
                    }
                }.onSuccess {
                    // Runs only for a code 200 answer; any other code ends in handleFailed.
                    handleSuccess()
                }.onFailure {
                    handleFailed(it)
                }
            }
        } else {
            viewModelScope.launch {
                // With no network, any stored entry is used, whatever its time.
                val netCacheData = cacheManager.getNetCacheByKey("cate_book")
                if (netCacheData != null) {
                    val rawStr = netCacheData.value
                    val type = object : TypeToken<List<Category>>() {}.type
                    val data: List<Category> = Gson().fromJson(rawStr, type)
                    categoryListLiveData.value = data
                    handleSuccess()
                } else {
                    // No network and no cache leaves nothing to show, so this reports failure.
                    handleFailed(Throwable("网络异常"))
                }
            }
        }
    }
}
