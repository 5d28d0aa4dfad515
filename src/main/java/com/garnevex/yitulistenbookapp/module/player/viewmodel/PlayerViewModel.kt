/*
 * Downloads one album item for the player: downloadAlbumItem checks the local download table
 * through the Room DAO, skips finished records and clears partial ones, then asks
 * getNetPlayDataUrl for a play URL. That lookup builds an ordered parameter map, turns it into
 * JSON with Gson, encrypts it with DecodeUtil and sends it through the repository's API service.
 * The returned URL is encoded and passed to a DownloadAudioAction on an IO coroutine, whose
 * completion calls the caller's callback with the original index and sort flag.
 */
package com.garnevex.yitulistenbookapp.module.player.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.util.Base64Util
import com.garnevex.yitulistenbookapp.base.util.DecodeUtil
import com.garnevex.yitulistenbookapp.base.util.Encoder
import com.garnevex.yitulistenbookapp.base.util.StoreUtil
import com.garnevex.yitulistenbookapp.base.viewmodel.BaseAndroidViewModel
import com.garnevex.yitulistenbookapp.module.player.model.DownloadAlbumItem
import com.garnevex.yitulistenbookapp.module.player.model.PlayData
import app.dao.ListenBookDao
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import app.player.download.DownloadAudioAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import app.repository.AppApiRepository

class PlayerViewModel(application: Application) :
    BaseAndroidViewModel<AppApiRepository>(application) {

    /**
     * The DAO is taken from the shared database on first access rather than when the view model is
     * built.
     */
    val repository: ListenBookDao by lazy {
        DataBaseManager.getDb().listenBookDao()
    }

    //    是否已收藏
    val collectedState: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    //    专辑下载列表
    val downloadAlbums: MutableLiveData<ArrayList<DownloadAlbumItem>> by lazy {
        MutableLiveData()
    }

    //    下载状态
    val downloadState: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    //下载一个专辑项目
    suspend fun downloadAlbumItem(
        item: DownloadAlbumItem,
        index: Int,
        sort: Boolean,
        handleSuccess: (index: Int, sort: Boolean) -> Unit
    ) {
        val bookId = item.book_id
        val playId = item.play_id
        //查询本地是否已经下载
        val downloadRecord = repository.getDownloadRecordByBookIdAndPlayId(bookId, playId)
        //已经下载直接返回
        if (downloadRecord != null && downloadRecord.complete) {
            // A completed record means no URL is requested and handleSuccess is not called.
            return
        }
        //未下载完的，先删除本地
        if (downloadRecord != null && !downloadRecord.complete) {
            // The incomplete record is removed so the item is downloaded again from scratch.
            repository.deleteDownloadRecord(bookId, playId)
        }

        //获取播放链接
        getNetPlayDataUrl(bookId, playId)?.let {
            //下载成功的回调
            fun downloadCallback(state: Int) {
                // The state value is ignored; the caller only gets back the index and sort flag it
                // passed in.
                handleSuccess.invoke(index, sort)
            }

            val url = Encoder.Encode(it, "UTF-8")
            //值为null，也算下载失败
            if (url != null) {
                val app = getApplication<YituListenBookApp>()
                // The download only starts when queryStorage reports at least 10240 (1024 * 10);
                // below that the method returns without calling handleSuccess.
                val cacheSize = StoreUtil.queryStorage()
                //存储空间足够时才下载
                if (cacheSize >= (1024 * 10)) {
                    // The download runs in its own IO scope, so this suspend function returns
                    // without waiting for it; completion is reported only through
                    // downloadCallback.
                    CoroutineScope(Dispatchers.IO).launch {
                        DownloadAudioAction(
                            false,
                            this@PlayerViewModel,
                            bookId,
                            playId,
                            url,
                            app,
                            ::downloadCallback,
                            index
                        ).run()
                    }
                }
            }

        }

    }

    //    请求播放地址
    suspend fun getNetPlayDataUrl(
        bookId: Int,
        playId: Int
    ): String? {
        Log.d("getNetPlayDataUrl", "getNetPlayDataUrl: ??=")
        // LinkedHashMap keeps insertion order, so the JSON keys come out as road, book_id,
        // play_id, app_version.
        val requestParamsMap: LinkedHashMap<String, String> = LinkedHashMap()
        requestParamsMap["road"] = "play"
        requestParamsMap["book_id"] = bookId.toString()
        requestParamsMap["play_id"] = playId.toString()
        // Falls back to the installed package's versionName when the configured one is null or
        // empty; if both are missing an empty string is sent.
        val configVersion =
            if (TextUtils.isEmpty(YituListenBookApp.config.versionName)) {
                getApplication<YituListenBookApp>().let {
                    it.packageManager.getPackageInfo(it.packageName, 0).versionName
                }
            } else {
                YituListenBookApp.config.versionName
            }
        requestParamsMap["app_version"] = configVersion ?: ""

        //零：准备好加密的参数
        val requestText = Gson().toJson(requestParamsMap)
        val encData = DecodeUtil.encryptBase64(
            requestText.toByteArray(),
            Base64Util.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuTx7ONxN0Ghy55NdLbjSC7yz9Pv1f7XvSCQcjd1P+Pkd2Y6tzpEcyfzEvPgVPp/Co0/YR9zRQYrd/kPg0VXcU4Zn2L5gCI3OiJXdE/kSHEPot+0NVUG1hKnoKrF5ZpL4qKm06L1n/YuF8+6eaWiHEZF/fiZsRgAOJkqJEo9KF+dngDnw5lCdUjzceFvC86OuZwIG0vPIviju3NudeIp3qAzu4A5arZ6otA052cf6u5vJhUmAI/TSssmLiqfhy/NDucPGy2wBXN1YsjF8utVgHnfpiCh5oiVOcLrhvW3rD6Jdh1BohtbycnyJ9SPOgcl9Sms2O4bg8zAM/FsiuGyJ3wIDAQAB")
        )

        // Maps the "apiUrl" domain name to the configured API URL so the request below goes to
        // that host.
        RetrofitUrlManager.getInstance().putDomain("apiUrl", YituListenBookApp.config.api_url)

        try {
            // encData!! throws if encryption returned null, but the outer catch turns that, and
            // any network error, into a null result.
            val response = mRepository.apiService.playData(encData!!)
            var url: String? = null
            try {
                // A missing or differently typed data payload leaves url null instead of failing
                // the call.
                val playData = response.data as PlayData?
                if (playData != null) {
                    url = playData.url
                }

            } catch (e: Exception) {
            }
            return url
        } catch (e: Exception) {
            return null
        }

    }

}
