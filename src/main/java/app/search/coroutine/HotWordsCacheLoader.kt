/*
 * Restores hot search words from the cached JSON entry into the keywords LiveData.
 */
package app.search.coroutine

import com.garnevex.yitulistenbookapp.module.search.viewmodel.SearchActivityViewMode
import com.google.gson.Gson

suspend fun loadHotWordsFromCache(mode: SearchActivityViewMode) {
    val cache = mode.searchHistoryDao.getNetCacheByKey("search_hot")
    // With no cache entry, the LiveData keeps its current value.
    if (cache != null) {
        val list = Gson().fromJson<List<String>>(cache.value, HotWordsCacheType().type)
        mode.keywordsLiveData.value = list
    }
}
