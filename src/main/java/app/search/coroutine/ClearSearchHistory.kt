/*
 * Deletes all stored search history, then reloads it into the view model's LiveData.
 */
package app.search.coroutine

import androidx.lifecycle.viewModelScope
import com.garnevex.yitulistenbookapp.module.search.viewmodel.SearchActivityViewMode
import kotlinx.coroutines.launch

suspend fun clearSearchHistory(mode: SearchActivityViewMode) {
    mode.searchHistoryDao.deleteAllSearchHistory()
    // The reload is launched in its own coroutine and is not awaited.
    mode.viewModelScope.launch { loadSearchHistory(mode) }
}
