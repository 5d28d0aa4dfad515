/*
 * Fetches the notice for one version and passes its payload to handleOk when status is "success",
 * else calls handleNot; a thrown error reaches neither callback.
 */
package app.home.callbacks

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.repository.ApiRepository
import com.garnevex.yitulistenbookapp.module.main.model.UpdateResponse
import com.garnevex.yitulistenbookapp.module.main.viewmodel.MainViewModel
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

suspend fun loadNotice(
    model: MainViewModel,
    version: String,
    handleOk: (data: UpdateResponse) -> Unit,
    handleNot: () -> Unit
) {
    try {
        val config = YituListenBookApp.config
        val urlManager = RetrofitUrlManager.getInstance()
        // Points the noticeUrl domain at the shared config's notice_url, which retryIfNeeded may
        // have cut at its first '?', so this must run before getNotice.
        urlManager.putDomain("noticeUrl", config.notice_url)
        val repository: ApiRepository = model.mRepository
        val data = repository.apiService.getNotice(version = version)
        if (data.status == "success") {
            handleOk(data.data)
        } else {
            handleNot()
        }
    } catch (err: Throwable) {
        // 失败
    }
}
