/*
 * Backs a search screen. searchBooks puts the route, keyword and app version in a map, serializes
 * it to JSON and encrypts it with an embedded Base64 key, then starts a coroutine that points the
 * URL manager at the configured API host and calls the repository's search endpoint. Books go out
 * through searchResultsLiveData and errors go to the caller's callback. saveSearchHistory writes
 * timestamped keywords through a DAO taken lazily from DataBaseManager. Each LiveData is made
 * lazily on first access, so observers and posters share one instance per ViewModel.
 */
package com.garnevex.yitulistenbookapp.module.search.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.ListenBookDao
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.util.Base64Util
import com.garnevex.yitulistenbookapp.base.util.DecodeUtil
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseAndroidViewModel
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.search.model.SearchHistory
import com.google.gson.Gson
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import app.repository.AppApiRepository

class SearchActivityViewMode(application: Application) :
    BaseAndroidViewModel<AppApiRepository>(application) {

    /**
     * Fetched from DataBaseManager on first access, whichever screen touches it first.
     */
    val searchHistoryDao: ListenBookDao by lazy {
        DataBaseManager.getDb().listenBookDao()
    }

    var albums = arrayListOf<AlbumResponse>()

    /*搜索历史记录*/
    val searchHistoryLiveData: MutableLiveData<List<SearchHistory>> by lazy {
        MutableLiveData<List<SearchHistory>>()
    }

    val keywordsLiveData: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    /*搜索结果*/
    val searchResultsLiveData: MutableLiveData<List<AlbumResponse>> by lazy {
        MutableLiveData<List<AlbumResponse>>()
    }


    /**
     * 请求参数以 JSON 序列化后用 RSA 公钥加密，结果写入 searchResultsLiveData
     * @param handleFailed 请求失败回调
     */
    fun searchBooks(keyword: String, handleFailed: (Throwable) -> Unit) {
        // Values are nullable because the version name read below may be null.
        val map = mutableMapOf<String, String?>()
        map.put("road", "search")
        map.put("keyword", keyword)
        // TextUtils.isEmpty is true for both null and "", so a config versionName of null or ""
        // falls back to the installed package's versionName.
        map.put(
            "app_version",
            if (TextUtils.isEmpty(YituListenBookApp.config.versionName)) (getApplication() as YituListenBookApp).packageManager.getPackageInfo(
                (getApplication() as YituListenBookApp).packageName,
                0
            ).versionName else YituListenBookApp.config.versionName
        )
        val body = Gson().toJson(map)
        // Serializing and encrypting run on the calling thread before the coroutine starts, so
        // only the network call is asynchronous.
        val req =
            DecodeUtil.encryptBase64(
                body.toByteArray(),
                Base64Util.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuTx7ONxN0Ghy55NdLbjSC7yz9Pv1f7XvSCQcjd1P+Pkd2Y6tzpEcyfzEvPgVPp/Co0/YR9zRQYrd/kPg0VXcU4Zn2L5gCI3OiJXdE/kSHEPot+0NVUG1hKnoKrF5ZpL4qKm06L1n/YuF8+6eaWiHEZF/fiZsRgAOJkqJEo9KF+dngDnw5lCdUjzceFvC86OuZwIG0vPIviju3NudeIp3qAzu4A5arZ6otA052cf6u5vJhUmAI/TSssmLiqfhy/NDucPGy2wBXN1YsjF8utVgHnfpiCh5oiVOcLrhvW3rD6Jdh1BohtbycnyJ9SPOgcl9Sms2O4bg8zAM/FsiuGyJ3wIDAQAB")
            )

        viewModelScope.launch {
            try {
                // The "apiUrl" domain is registered again before each request, so the call below
                // goes to the current config api_url.
                RetrofitUrlManager.getInstance()
                    .putDomain("apiUrl", YituListenBookApp.config.api_url)
                // If encryption returned null, the !! throws inside the try, and handleFailed gets
                // it the same way as a network error.
                val result = mRepository.apiService.searchResult(req!!)
                // A response with null data posts nothing and does not call handleFailed, so
                // observers keep the previous results.
                result.data?.let { searchResultsLiveData.postValue(it.books) }
            } catch (e: Throwable) {
                handleFailed(e)
            }
        }
    }

    fun saveSearchHistory(keyWord: String) {
        viewModelScope.launch {
            // Each call stores the keyword with the current epoch milliseconds, so repeated
            // searches get newer timestamps.
            searchHistoryDao.insertSearchHistory(
                SearchHistory(
                    keyWord,
                    System.currentTimeMillis()
                )
            )
        }
    }
}
