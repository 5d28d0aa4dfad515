/*
 * Sets up process-wide state at app start and holds the shared remote config. onCreate installs a
 * default HTTPS socket factory, starts analytics and ad SDKs, sets the WebView data suffix,
 * registers a connectivity receiver and initialises the router once, guarded by
 * ARouterCore.hasInit; onTerminate undoes the receiver and router parts. The companion's
 * fetchConfig walks BaseUrlUtil.baseUrlList until a config loads, and retryIfNeeded calls it after
 * a failed load, reporting progress through LiveDataBusConst.
 */
package com.garnevex.yitulistenbookapp

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView

import app.startup.SdkInitAction
import app.startup.TextUtil

import routes.ARouterInitializer

import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.qq.e.comm.managers.GDTAdSdk
import com.umeng.commonsdk.UMConfigure
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.net.api.ApiService
import com.garnevex.yitulistenbookapp.base.net.factory.RetrofitFactory
import com.garnevex.yitulistenbookapp.base.util.BaseUrlUtil
import com.garnevex.yitulistenbookapp.base.util.DecodeUtil
import com.garnevex.yitulistenbookapp.config.AppBaseConfig
import com.garnevex.yitulistenbookapp.module.receiver.NetWorkStateReceiver
import com.garnevex.yitulistenbookapp.room.DataBaseManager

import router.ARouterConfig
import router.ARouterCore

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import java.security.SecureRandom

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

class YituListenBookApp : Application() {

    companion object {
        /**
         * Null until onCreate stores the application context here.
         */
        var appContext: Context? = null

        var launchTime: Long? = null

        var initialized: Boolean = false

        /**
         * Starts as a default AppBaseConfig and is replaced by the parsed remote config in
         * retryIfNeeded's success path; loadNotice reads notice_url from it.
         */
        var config: AppBaseConfig = AppBaseConfig()

        var placeholder: String = ""

        var logLevel: Int = 1

        /**
         * Launches a new IO coroutine and returns at once, so both callbacks run on that IO
         * thread. Each failure or null parse advances the shared BaseUrlUtil.currentIndex and
         * calls itself again: with three URLs failing at indexes 0, 1 and 2, the last try ends in
         * onFinallyError because 2 < 2 is false.
         */
        fun fetchConfig(
            appVersion: String,
            onSuccess: (data: AppBaseConfig) -> Unit,
            onFinallyError: (err: Throwable) -> Unit
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Posts 0 to mark a load in progress; retryIfNeeded later posts 1 for success
                    // or 2 for final failure.
                    LiveDataBusConst.isConfigErrorIng.postValue(0)
                    val apiService =
                        RetrofitFactory.instance.create(ApiService::class.java)
                    val urlManager = RetrofitUrlManager.getInstance()
                    // Routes the baseUrl domain to the entry at the current index, so each retry
                    // targets the next host in the list.
                    urlManager.putDomain("baseUrl", BaseUrlUtil.baseUrlList[BaseUrlUtil.currentIndex])
                    val dataResponse = apiService.getAppConfigData(
                        "$appVersion.json"
                    )
                    // The response data is decoded first, and only the decoded text is parsed by
                    // Gson as AppBaseConfig.
                    val json = DecodeUtil.decodeConfigJson(dataResponse.data)
                    val config = Gson().fromJson(
                        json,
                        AppBaseConfig::class.java
                    )
                    if (config != null) {
                        onSuccess(config)
                    } else {
                        // A null parse moves to the next URL. On the last URL it ends in
                        // onFinallyError, as a failed request does.
                        if (BaseUrlUtil.currentIndex < BaseUrlUtil.baseUrlList.size - 1) {
                            BaseUrlUtil.currentIndex += 1
                            fetchConfig(appVersion, onSuccess, onFinallyError)
                        } else {
                            onFinallyError(IllegalStateException("empty config"))
                        }
                    }
                } catch (err: Throwable) {
                    // 失败
                    if (BaseUrlUtil.currentIndex < BaseUrlUtil.baseUrlList.size - 1) {
                        BaseUrlUtil.currentIndex += 1
                        fetchConfig(appVersion, onSuccess, onFinallyError)
                    } else {
                        onFinallyError(err)
                    }
                }
            }
        }

        /**
         * Does nothing unless the last config load is flagged as failed, and skips the retry only
         * when netStatus is exactly 0; a null status still retries.
         */
        fun retryIfNeeded(versionName: String) {
            if (LiveDataBusConst.isConfigError.value == true) {
                val netStatus: Int? =
                    LiveDataBusConst.netStatus.value
                if (netStatus == null || netStatus != 0) {
                    // Both callbacks use postValue because they run on fetchConfig's IO thread,
                    // not the main thread.
                    fetchConfig(versionName, onSuccess = { data ->
                        data.versionName = versionName
                        config = data
                        var tempUrl: String?
                        val api_url = config.api_url
                        if (api_url != null && !TextUtil.equalsTrimmed(api_url, "") && api_url.indexOf("?") != -1) {
                            // Drops everything from the first '?', so "a/b?x=1" becomes "a/b"; the
                            // same cut is applied to feedback_url, update_url and notice_url
                            // below.
                            tempUrl = api_url.substring(0, api_url.indexOf("?"))
                            config.api_url = tempUrl
                        }
                        val feedback_url: String? = config.feedback_url
                        if (feedback_url != null && !TextUtil.equalsTrimmed(
                                feedback_url,
                                ""
                            ) && feedback_url.indexOf("?") != -1
                        ) {
                            tempUrl = feedback_url.substring(0, feedback_url.indexOf("?"))
                            config.feedback_url = tempUrl
                        }
                        val update_url: String? = config.update_url
                        if (update_url != null && !TextUtil.equalsTrimmed(
                                update_url,
                                ""
                            ) && update_url.indexOf("?") != -1
                        ) {
                            tempUrl = update_url.substring(0, update_url.indexOf("?"))
                            config.update_url = tempUrl
                        }
                        val notice_url: String? = config.notice_url
                        if (notice_url != null && !TextUtil.equalsTrimmed(
                                notice_url,
                                ""
                            ) && notice_url.indexOf("?") != -1
                        ) {
                            tempUrl = notice_url.substring(0, notice_url.indexOf("?"))
                            config.notice_url = tempUrl
                        }
                        LiveDataBusConst.isConfigError.postValue(false)
                        LiveDataBusConst.isConfigErrorIng.postValue(1)
                    }, { err: Throwable ->
                        config.versionName = versionName
                        // On final failure the config keeps its earlier values apart from
                        // versionName, and both flags mark the load as failed.
                        LiveDataBusConst.isConfigError.postValue(true)
                        LiveDataBusConst.isConfigErrorIng.postValue(2)
                    })
                }
            }
        }
    }

    var networkReceiver: NetWorkStateReceiver? = null

    override fun attachBaseContext(base: Context?) {
        // The trace call before super and the one after it bracket the base-context attach as the
        // app_attachBaseContext span.
        LaunchManager.onTraceApp(this, "app_attachBaseContext", true)
        super.attachBaseContext(base)
        LaunchManager.onTraceApp(this, "app_attachBaseContext", false)
    }

    override fun onCreate() {
        super.onCreate()

        try {
            // Makes a TLS context around SystemTrustManager the default socket factory for
            // HttpsURLConnection; an error here is only logged, and startup goes on with the
            // previous default.
            val trustManagers: Array<TrustManager> =
                arrayOf<TrustManager>(SystemTrustManager())
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory)
        } catch (e: Exception) {
            Log.d("handleSSLHandshake", "handleSSLHandshake: " + e.message)
        }

        try {
            UMConfigure.setLogEnabled(false)
            // Pre-initialises Umeng with logging off, then runs SdkInitAction on an IO coroutine
            // so it does not block onCreate.
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "android")
            CoroutineScope(Dispatchers.IO).launch {
                SdkInitAction(this@YituListenBookApp).run()
            }
        } catch (err: Exception) {
            Log.d("umerror", err.message.toString())
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Each process needs its own WebView data directory, so the suffix is the process
            // name; the API exists only from Android P.
            WebView.setDataDirectorySuffix(getProcessName())
        }

        GDTAdSdk.init(applicationContext, "YOUR_GDT_APP_ID")
        // Router debug mode
        val iLogger: ILogger
        // Enables router debug mode and takes its logger while holding both class locks; the same
        // logger is given to ARouterCore below.
        synchronized(ARouterCore::class.java) {
            synchronized(ARouterConfig::class.java) {
                ARouterConfig.debugMode = true
                iLogger = ARouterConfig.logger
                iLogger.info(
                    "ARouter::",
                    "ARouter openDebug"
                )
            }
        }
        appContext = applicationContext
        DataBaseManager.saveApplication(this)

        // Created once and kept in the field so onTerminate can unregister the same instance.
        if (networkReceiver == null) {
            networkReceiver = NetWorkStateReceiver()
        }

        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered at runtime on the application, so it keeps receiving connectivity broadcasts
        // until onTerminate unregisters it.
        registerReceiver(networkReceiver, filter)

        // Router initialization
        if (!ARouterCore.hasInit) {
            // This block runs only while hasInit is false; it sets hasInit true here, and
            // onTerminate resets it.
            ARouterCore.logger = iLogger
            iLogger.info("ARouter::", "ARouter init start.")
            synchronized(ARouterConfig::class.java) {
                ARouterConfig.context = this
                ARouterInitializer.init(this, ARouterConfig.executor)
                iLogger.info("ARouter::", "ARouter init success!")
                ARouterConfig.initialized = true
                ARouterConfig.mainHandler = Handler(Looper.getMainLooper())
            }
            ARouterCore.hasInit = true
            if (ARouterCore.hasInit) {
                ARouterConfig.interceptorService = ARouter.getInstance()
                    .build("/arouter/service/interceptor")
                    .navigation() as InterceptorService
            }
            iLogger.info("ARouter::", "ARouter init over.")
        }
        // Closes the app_onCreate trace once all the startup work above has run.
        LaunchManager.onTraceApp(this, "app_onCreate", false)
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Unregisters the receiver from onCreate, then clears the router config under the ARouter
        // instance lock and resets hasInit, so a later onCreate would run router init again.
        if (null != networkReceiver) {
            unregisterReceiver(networkReceiver)
        }
        synchronized(ARouter.getInstance()) {
            ARouterConfig.destroy()
            ARouterCore.hasInit = false
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

}
