/*
 * Loads hot search words, using a cache entry looked up against the current time when one is found
 * and otherwise fetching them. On a miss it requests the path, posts the comma-split words, and
 * caches them as JSON for an hour. Any network failure is swallowed.
 */
package app.search.coroutine

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.module.search.viewmodel.SearchActivityViewMode
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData
import com.google.gson.Gson
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

suspend fun loadHotWordsRemote(mode: SearchActivityViewMode, path: String) {
    val cache = mode.searchHistoryDao.getNetCacheByKeyAfterTimestamp(
        "search_hot",
        System.currentTimeMillis()
    )
    var cacheLoaded = cache != null
    if (cacheLoaded) {
        val list = Gson().fromJson<List<String>>(cache!!.value, HotWordsCacheType().type)
        mode.keywordsLiveData.value = list
    }

    // Network failures are ignored.
    runCatching {
        if (!cacheLoaded) {
            // Registers the configured JSON host under the "jsonUrl" domain before the request is
            // made.
            RetrofitUrlManager.getInstance()
                .putDomain("jsonUrl", YituListenBookApp.config.json_url)
            val response = mode.mRepository.apiService.getSearchHotData(path)
            if (response.code == 200) {
                // For example, "a,b,c" becomes three words, and an empty string yields one empty
                // word.
                val list = response.data.split(",")
                mode.keywordsLiveData.postValue(list)
                mode.searchHistoryDao.insertNetCacheData(
                    NetCacheData(
                        "search_hot",
                        Gson().toJson(list),
                        // cached for one hour
                        System.currentTimeMillis() + 1000 * 60 * 60
                    )
                )
            }
        }
    }
}
