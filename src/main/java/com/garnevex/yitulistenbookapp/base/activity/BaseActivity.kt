/*
 * Base screen that inflates its ViewBinding by reflection, locks portrait, injects ARouter
 * parameters, pads an optional header for the status bar and notch and pads the root for a virtual
 * navigation bar. It then observes LiveDataBus events for the lifetime of the activity: play
 * errors open an exit dialog, mobile data shows a toast, and config errors retry with the app
 * version. onStop and onResume track when the whole app leaves and returns to the foreground, and
 * can send the user back to the splash page after a long absence. Subclasses supply the component
 * setup, back handling and header view.
 */
package com.garnevex.yitulistenbookapp.base.activity

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.custom.CommonDialog
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.base.util.BaseUrlUtil
import com.garnevex.yitulistenbookapp.base.util.JudgeFore
import com.garnevex.yitulistenbookapp.base.util.LifecycleUtil
import com.garnevex.yitulistenbookapp.base.util.StatusBarUtil
import com.garnevex.yitulistenbookapp.base.util.VitureNaviationBarUtil

import kotlin.system.exitProcess

abstract class BaseActivity<B : ViewBinding>(
    private val bindingClass: Class<B>
) : AppCompatActivity() {

    // 用 by lazy 是为了在真正访问时才调用 inflate
    val binding: B by lazy {
        // Calls the binding class's static inflate(LayoutInflater) with a null receiver, so it
        // throws if no such method exists. The first access is setContentView in onCreate.
        bindingClass
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as B
    }

    /**
     * Starts true. It is cleared in onStop only when the whole app has left the foreground, and
     * onResume restores it.
     */
    private var isForeground: Boolean = true
    var restart: Boolean = true

    /**
     * Runs in onCreate after the header padding and the play-error observer, but before the other
     * observers are registered.
     */
    abstract fun initComponent()

    /**
     * Replaces the default back behaviour. The activity finishes only if the subclass does it
     * here.
     */
    abstract fun handleBackToFore()
    /**
     * Returning null skips all header padding.
     */
    abstract fun findHeaderLayout(): View?

    /**
     * 安卓9.0刘海屏兼容写法
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun getNotchHeight(): Int {

        // Stays 0 when window insets are unavailable or there is no cutout.
        var notchHeight = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val displayCutout = window.decorView.rootWindowInsets?.displayCutout
            if (displayCutout != null) {
                notchHeight = displayCutout.safeInsetTop
            }
        }
        return notchHeight


    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun exitAPP() {

        // Removes every task of the app, then ends the process with status 0. Nothing after
        // exitProcess runs.
        val am = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appTaskList = am.appTasks
        for (appTask in appTaskList) {
            appTask.finishAndRemoveTask()
        }
        exitProcess(0)
    }

    private fun listenPlayError() {
        // Shows the dialog only on a true value, and confirming it exits the app.
        LiveDataBusConst.isPlayError.observe(this, Observer {
            if (it) {
                showErrorDialog(
                    "错误提示", "网络错误,请点击确认退出APP,重新打开APP!"
                )
            }
        })
    }

    private fun showErrorDialog(
        title: String,
        message: String,
        single: Boolean = false,
        configMethod: () -> Unit = {},
        positive: String = "确认",
        negtive: String = "取消",
        cancel: () -> Unit = {}
    ) {
        // Confirm runs configMethod, dismisses the dialog and exits the app. Cancel only dismisses
        // it.
        var dialog = CommonDialog(this)
        dialog.setMessage(message)
            .setTitle(title)
            .setPositive(positive)
            .setNegtive(negtive)
            .setSingle(true)
            .setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                override fun onPositiveClick() {

                    configMethod()
                    dialog.dismiss()
                    exitAPP()
                }

                override fun onNegtiveClick() {
                    dialog.dismiss()
                }

                override fun onMiddleClick() {
                }
            }).show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)
        // 注入 ARouter 的 @Autowired 参数
        val service = ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        service?.autowire(this)
        // 获取状态栏高度
        var statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            statusBarHeight += getNotchHeight()
        }
        // 避免刘海屏遮挡
        findHeaderLayout()?.run {
            // Example: a status bar of 24 px plus a 30 px notch gives 54, then 5 more gives 59.
            // That value becomes the top padding and is also added to the header height, so the
            // content below the inset keeps its room.
            statusBarHeight += 5
            setPadding(10, statusBarHeight, 10, 0)
            layoutParams.height += statusBarHeight
        }

        listenPlayError()
        initComponent()

        LiveDataBusConst.mobileNet.observe(this, Observer {
            if (it) {
                Toast.makeText(
                    this,
                    "您正在使用手机流量",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        // 有虚拟导航栏时给根布局留出底部空间
        VitureNaviationBarUtil.isNavigationBarExist(this) { isHaveVirNavigationBar, height ->
            if (isHaveVirNavigationBar) {
                // The bottom padding equals the navigation bar height reported by the callback.
                // Otherwise it is reset to 0.
                binding.root.setPadding(0, 0, 0, height)
            } else {
                binding.root.setPadding(0, 0, 0, 0)

            }
        }

        // In the background, the version is always retried. In the foreground, it is retried only
        // if JudgeFore accepts getCurrentActivityName(), which is null by default. The `!!` throws
        // if versionName is null.
        LiveDataBusConst.isConfigError.observe(this, Observer {
            if (it == true) {
                if (!isForeground) {
                    // 强制发送版本号（后台 → 前台）
                    val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName!!
                    YituListenBookApp.retryIfNeeded(currentVersion)
                } else if (JudgeFore.isForeground(this, getCurrentActivityName())) {
                    // 只有当当前页面就是“前台无阻塞页面”时，才发送版本号
                    val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName!!
                    YituListenBookApp.retryIfNeeded(currentVersion)
                }
            }
        })


    }

    override fun onBackPressed() {
        handleBackToFore()

    }


    /**
     * 判断当前应用程序处于前台还是后台
     */
    private fun isAppOnForeground(): Boolean {
        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = applicationContext.packageName
        // A null process list publishes and returns false.
        val appProcesses = activityManager.runningAppProcesses ?: run {
            LiveDataBusConst.isForeground.value = false
            return false
        }
        for (appProcess in appProcesses) {
            if (appProcess.processName == packageName) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                    LiveDataBusConst.isForeground.value = true
                    return true
                }
            }
        }
        LiveDataBusConst.isForeground.value = true
        return false
    }


    fun becomeForceFromBack() {
    }


    override fun onPause() {

        super.onPause()

    }


    /**
     * 应用切换到前台时会走onResume方法进行调用
     */
    override fun onResume() {
        super.onResume()
        if (!isForeground) {
            // Runs only on a return from the background, because isForeground is cleared solely in
            // onStop.
            BaseUrlUtil.currentIndex = 0

            isForeground = true
            LiveDataBusConst.isForeground.value = true

            // A null launchTime counts as 0, so the timeout check is skipped.
            if (YituListenBookApp.launchTime ?: 0L > 0) {
                //当前时间
                val nowTime = System.currentTimeMillis()
                //与上次进入app时间相差
                if (nowTime - (YituListenBookApp.launchTime ?: 0L) > YituListenBookApp.config.ad_splash_time * 60 * 1000) {
                    YituListenBookApp.launchTime = System.currentTimeMillis()

                    returnSplashPage()

                }

            }

        }

    }

    /**
     * Subclasses may override this. The default opens the splash page without going home or
     * reloading config.
     */
    open fun returnSplashPage() {
        NavigatorConst.goSplash(goHome = false, needConfig = false)
    }

    override fun onStop() {
        super.onStop()
        // Switching between the app's own activities stops one activity but leaves the app in the
        // foreground, so this block is skipped.
        if (!LifecycleUtil.isAppOnForeground(this)) {
            isForeground = false
            LiveDataBusConst.isForeground.value = false

            // launchTime is stamped here only the first time the app goes to the background. Later
            // updates come from onResume when the splash page is shown.
            if (!YituListenBookApp.initialized) {

                YituListenBookApp.launchTime = System.currentTimeMillis()
                YituListenBookApp.initialized = true
            }

        }

    }

    /**
     * The default null is what the foreground branch of the config-error observer passes to
     * JudgeFore.
     */
    open fun getCurrentActivityName(): String? {
        return null
    }

    open fun fetchJson(versionName: String) {}
}
