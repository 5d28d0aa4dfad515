package app.search.coroutine

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.module.search.viewmodel.SearchActivityViewMode
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

suspend fun loadSearchRecommend(mode: SearchActivityViewMode, path: String) {
    // Network failures are ignored.
    runCatching {
        // The "jsonUrl" domain must be set before the request.
        RetrofitUrlManager.getInstance()
            .putDomain("jsonUrl", YituListenBookApp.config.json_url)
        val response = mode.mRepository.apiService.getSearchRec(path)

        // Any request or data failure is discarded by runCatching, leaving albums unchanged.
        mode.albums = ArrayList(response.data.books)
    }
}
