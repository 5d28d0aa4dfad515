/*
 * Fills one of five home-page album lists for a given JSON path, preferring a locally cached copy
 * and otherwise fetching from the book API. The caller's success flag records whether cached data
 * was used, and once it is set the network step is skipped. Fresh results are stored as cache
 * entries keyed "home_<path>" and pushed to the same list holder that a cache hit would fill. The
 * outcome is then reported through the callbacks.
 */
package app.home.callbacks

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.main.viewmodel.HomeFragmentViewModel
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson

suspend fun HomeFragmentViewModel.loadHomePage(
    path: String,
    success: Ref.BooleanRef,
    handleFailed: (Throwable) -> Unit,
    handleSuccess: () -> Unit,
    first: Boolean,
    showToast: () -> Unit
) {
    if (LiveDataBusConst.netStatus.value == 0) {
        // No network: fall back to any cached page regardless of its age
        val cache = repository.getNetCacheByKey("home_$path")
        if (cache != null) {
            success.element = true
            // Gson needs the token's type because the list's element type is erased at runtime.
            val list = Gson().fromJson<List<AlbumResponse>>(cache.value, AlbumListTypeToken().type)
            // The path picks the holder. A path outside these five names updates nothing, but the
            // caller still gets handleSuccess.
            when (path) {
                "serial.json" -> categoryLiveData.value = list
                "update.json" -> rankLiveData.value = list
                "ping.json" -> albumLiveData.value = list
                "recom.json" -> featuredLiveData.value = list
                "story.json" -> historyLiveData.value = list
            }
            handleSuccess()
        } else {
            handleFailed(Throwable("\u7f51\u7edc\u5f02\u5e38"))
        }
    } else {
        // Use the cached page only while it has not expired yet
        repository.getNetCacheByKeyAfterTimestamp(
            "home_$path",
            System.currentTimeMillis()
        )?.let {
            success.element = true
            val list = Gson().fromJson<List<AlbumResponse>>(it.value, AlbumListTypeToken().type)
            when (path) {
                "serial.json" -> categoryLiveData.value = list
                "update.json" -> rankLiveData.value = list
                "ping.json" -> albumLiveData.value = list
                "recom.json" -> featuredLiveData.value = list
                "story.json" -> historyLiveData.value = list
            }
        }
        // The flag is never reset here, so a true value left by an earlier call also skips the
        // fetch.
        if (success.element) {
            handleSuccess()
            return
        }
        // Points the "jsonUrl" domain name at the configured JSON host before the request is made.
        RetrofitUrlManager.getInstance().putDomain("jsonUrl", YituListenBookApp.config.json_url)
        runCatching {
            mRepository.apiService.book(path).let {
                // Any other code leaves the lists unchanged, yet onSuccess still runs because no
                // exception was thrown.
                if (it.code == 200) {
                    // Cache the fresh page for 30 minutes
                    viewModelScope.launch {
                        // The expiry is now plus 1,800,000 ms. The insert runs in its own
                        // coroutine, so a failure there is not caught by the surrounding
                        // runCatching.
                        val jsonStr = Gson().toJson(it.data.books)
                        repository.insertNetCacheData(
                            NetCacheData(
                                "home_$path",
                                jsonStr,
                                System.currentTimeMillis() + 30 * 60 * 1000
                            )
                        )
                    }
                    when (path) {
                        "serial.json" -> categoryLiveData.value = it.data.books
                        "update.json" -> rankLiveData.value = it.data.books
                        "ping.json" -> albumLiveData.value = it.data.books
                        "recom.json" -> featuredLiveData.value = it.data.books
                        "story.json" -> historyLiveData.value = it.data.books
                    }
                }
            }
        }.onSuccess {
            handleSuccess()
        }.onFailure { throwable ->
            if (first && "update.json" == path) {
                handleFailed(throwable)
                showToast()
            }
            if (!first) {
                handleFailed(throwable)
                showToast()
            }
        }
    }
}
