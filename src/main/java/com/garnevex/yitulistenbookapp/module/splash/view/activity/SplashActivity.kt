package com.garnevex.yitulistenbookapp.module.splash.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.activity.BaseActivity
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.databinding.ActivitySplashBinding
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener

/**
 * The launcher screen: loads the remote config over BaseUrlUtil's list (unless needConfig is
 * false), shows the splash ad in splash_container, then opens the main screen (unless goHome is
 * false, as when BaseActivity brings the splash back after a long stay in the background).
 * When every config url fails the default config stays and isConfigError is posted.
 */
@Route(path = "/splash/activity")
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::class.java), SplashADListener {

    override fun findHeaderLayout(): View? = binding.statusBar

    override fun initComponent() {
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName!!
        if (!intent.getBooleanExtra("needConfig", true)) {
            showAd()
            return
        }
        YituListenBookApp.fetchConfig(versionName, { data ->
            data.versionName = versionName
            data.api_url = data.api_url.substringBefore("?")
            data.feedback_url = data.feedback_url.substringBefore("?")
            data.update_url = data.update_url.substringBefore("?")
            data.notice_url = data.notice_url.substringBefore("?")
            YituListenBookApp.config = data
            LiveDataBusConst.isConfigError.postValue(false)
            LiveDataBusConst.isConfigErrorIng.postValue(1)
            runOnUiThread { showAd() }
        }, {
            YituListenBookApp.config.versionName = versionName
            LiveDataBusConst.isConfigError.postValue(true)
            LiveDataBusConst.isConfigErrorIng.postValue(2)
            runOnUiThread { showAd() }
        })
    }

    private fun showAd() {
        SplashAD(this, YituListenBookApp.config.ad_splash_id, this, 3000).fetchAndShowIn(binding.splashContainer)
    }

    override fun onADPresent() {
        binding.splashHolder.visibility = View.INVISIBLE
    }

    override fun onADDismissed() {
        if (intent.getBooleanExtra("goHome", true)) {
            NavigatorConst.goHome()
        }
        finish()
    }

    /** The splash moves on by itself once the ad is closed. */
    override fun handleBackToFore() {
    }
}
