package app.startup

import android.os.Bundle

import com.uc.crashsdk.export.CrashApi
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.garnevex.yitulistenbookapp.YituListenBookApp

/**
 * 第三方 SDK 初始化：UMeng 统计 + UCCrash 崩溃上报。
 * 传入 Application 实例供 UMConfigure.init 使用，成员不可变。
 */
class SdkInitAction(private val app: YituListenBookApp) {
    /**
     * UMeng is configured before its page collection mode is set, and the crash flag is sent last.
     */
    fun run() {
        //UM 友盟
        UMConfigure.init(app, "YOUR_UMENG_APPKEY", "android", UMConfigure.DEVICE_TYPE_PHONE, "")
        //采用自动统计页面模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        //崩溃上报：开启 mCallNativeDefaultHandler
        val bundle = Bundle().also {
            it.putBoolean("mCallNativeDefaultHandler", true)
        }
        // Only the single flag in bundle is passed on as crash custom info.
        CrashApi.getInstance().updateCustomInfo(bundle)
    }
}
