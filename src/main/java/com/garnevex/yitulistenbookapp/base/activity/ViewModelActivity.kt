/*
 * Fetches the app's remote config for a version name on a background coroutine, decodes it, parses
 * it with Gson and stores it in YituListenBookApp.config. Both api_url and feedback_url have any
 * query string removed. On a null parse or any exception, fetchJson moves BaseUrlUtil.currentIndex
 * to the next entry, re-registers the "baseUrl" domain and calls itself again, so base URLs are
 * tried in list order. currentIndex is shared global state and is never reset here, so later
 * fetches start from the last URL tried.
 */
package com.garnevex.yitulistenbookapp.base.activity

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.net.api.ApiService
import com.garnevex.yitulistenbookapp.base.net.factory.RetrofitFactory
import com.garnevex.yitulistenbookapp.base.util.BaseUrlUtil
import com.garnevex.yitulistenbookapp.base.util.DecodeUtil
import com.garnevex.yitulistenbookapp.config.AppBaseConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import com.google.gson.Gson

abstract class ViewModelActivity<T: ViewModel,B: ViewBinding>(private val vmClass: Class<T>, bindingClass: Class<B>) : BaseActivity<B>(bindingClass)  {

    /**
     * Created on first access and scoped to this activity through ViewModelProvider(this).
     */
    val viewModel: T by lazy {
        ViewModelProvider(this).get(vmClass)
    }

    val apiService: ApiService by lazy {
        RetrofitFactory.instance.create(ApiService::class.java)
    }

    override fun fetchJson(versionName: String) {
        // Tied to this activity's lifecycle, so the fetch and its retries end when it is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                // Points the "baseUrl" domain at the current list entry before the request; an
                // index outside the list throws and lands in the catch block.
                RetrofitUrlManager.getInstance().putDomain("baseUrl", BaseUrlUtil.baseUrlList.get(BaseUrlUtil.currentIndex));
                val result = apiService.getAppConfigData(versionName)
                val data = result.data
                val src = DecodeUtil.decodeConfigJson(data)
                val config : AppBaseConfig? = Gson().fromJson(src, AppBaseConfig :: class.java)
                // Gson returns null for empty input, which takes the fallback path instead of
                // replacing the config.
                if (config!=null){
                    YituListenBookApp.config = config
                    val apiUrl  = YituListenBookApp.config.api_url
                    if(!apiUrl.isNullOrBlank()){
                        val endIndex = apiUrl.indexOf("?")
                        if (endIndex >= 0) {
                            YituListenBookApp.config.api_url = apiUrl.substring(0,endIndex)
                        }
                    }

                    val feedbackUrl  = YituListenBookApp.config.feedback_url
                    if(!feedbackUrl.isNullOrBlank()){
                        val endIndex = feedbackUrl.indexOf("?")
                        if (endIndex >= 0) {
                            YituListenBookApp.config.feedback_url = feedbackUrl.substring(0,endIndex)
                        }
                    }

                } else {
                    // Fall back to the next base URL, if any
                    if(BaseUrlUtil.currentIndex < (BaseUrlUtil.baseUrlList.size - 1)){
                        // The index only advances while below the last position, e.g. with three
                        // URLs it goes 0→1→2; a null config on the last URL ends silently.
                        BaseUrlUtil.currentIndex++
                        RetrofitUrlManager.getInstance().putDomain("baseUrl", BaseUrlUtil.baseUrlList.get(BaseUrlUtil.currentIndex));
                        // Each retry launches a fresh coroutine rather than looping inside this
                        // one.
                        fetchJson(versionName)
                    }
                }
            } catch(e: Exception){
                if(BaseUrlUtil.currentIndex < (BaseUrlUtil.baseUrlList.size - 1)){
                    BaseUrlUtil.currentIndex++
                    RetrofitUrlManager.getInstance().putDomain("baseUrl", BaseUrlUtil.baseUrlList.get(BaseUrlUtil.currentIndex));
                    fetchJson(versionName)
                }else {
                    // Toast must run on the main thread; it is shown only after the last URL has
                    // failed, with the exception's message.
                    CoroutineScope(Dispatchers.Main).launch {
                        Toast.makeText(this@ViewModelActivity, e.message, Toast.LENGTH_LONG).show()
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
