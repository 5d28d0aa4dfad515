/*
 * Holds main-screen state: a four-entry bottom navigation list whose selection changes through
 * selectTab, plus an update check and APK download that both go through the repository's API
 * service. Observers of getBottomNavItems see each selection change.
 */
package com.garnevex.yitulistenbookapp.module.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseViewModel
import com.garnevex.yitulistenbookapp.module.main.model.BottomNavItem
import com.garnevex.yitulistenbookapp.module.main.model.UpdateResponse

import kotlinx.coroutines.launch

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.ResponseBody

import retrofit2.Response

import app.repository.AppApiRepository

class MainViewModel : BaseViewModel<AppApiRepository>() {

    /**
     * Built on first access with four entries, only the first selected, so its value is non-null
     * once read.
     */
    private val bottomNavItemsLiveData : MutableLiveData<List<BottomNavItem>> by lazy {
        MutableLiveData<List<BottomNavItem>>().apply {
            value = ArrayList<BottomNavItem>().apply {
                add(BottomNavItem("","",true))
                add(BottomNavItem("","",false))
                add(BottomNavItem("","",false))
                add(BottomNavItem("","",false))
            }
        }
    }

    private val selectedTab : MutableLiveData<Int> = MutableLiveData<Int>(0)

    fun selectTab(index: Int) {
        // Flags are changed in place on the existing items, and assigning the same list back is
        // what notifies observers. An index outside 0..3 leaves every item unselected.
        val items = getBottomNavItems().value!!
        items.forEachIndexed { i, item ->
            item.select = index == i
        }
        getBottomNavItems().value = items
    }

    fun getBottomNavItems(): MutableLiveData<List<BottomNavItem>> {
        return bottomNavItemsLiveData
    }

    fun checkUpdate(version: String , handleUpdate : (UpdateResponse) -> Unit , handleNot : () -> Unit) {
        viewModelScope.launch {
            kotlin.runCatching {
                // The update domain is registered before the request so the call goes to the
                // configured update URL. Any exception here or in the call is swallowed by
                // runCatching, and then neither callback runs.
                RetrofitUrlManager.getInstance().putDomain(
                    "updateUrl",
                    YituListenBookApp.config.update_url
                )
                // the first parameter keeps its default value
                val response = mRepository.apiService.checkUpdate(version = version)
                if (response.status == "success") {
                    handleUpdate(response.data)
                } else {
                    handleNot()
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the request fails, so callers must check for null.
     */
    suspend fun downloadApk(downloadUrl : String) : Response<ResponseBody>? {
        return try {
            mRepository.apiService.downloadApk(downloadUrl)
        } catch (e : Exception) {
            null;
        }
    }
}
