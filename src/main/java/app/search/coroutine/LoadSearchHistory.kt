/*
 * Publishes the stored search history with setValue, which LiveData only allows on the main
 * thread.
 */
package app.search.coroutine

import com.garnevex.yitulistenbookapp.module.search.viewmodel.SearchActivityViewMode

suspend fun loadSearchHistory(mode: SearchActivityViewMode) {
    mode.searchHistoryLiveData.setValue(mode.searchHistoryDao.getAllSearchHistory())
}
