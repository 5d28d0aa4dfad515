package com.garnevex.yitulistenbookapp

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.efs.sdk.launch.LaunchManager
import com.garnevex.yitulistenbookapp.module.helper.view.activity.HelperActivity
import com.garnevex.yitulistenbookapp.module.receiver.NetWorkStateReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.ARouterConfig
import router.ARouterCore

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun onCreateRunsToTheEndWithRouterAndNetworkReceiver() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is YituListenBookApp)
        assertEquals("app_onCreate:end", LaunchManager.lastTrace)
        assertTrue(ARouterCore.hasInit)
        assertTrue(ARouterConfig.initialized)
        assertNotNull(ARouterConfig.interceptorService)
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is NetWorkStateReceiver &&
                it.intentFilter.hasAction("android.net.conn.CONNECTIVITY_CHANGE")
        })
        val postcard = ARouter.getInstance().build("/helper/activity")
        LogisticsCenter.completion(postcard)
        assertEquals(HelperActivity::class.java, postcard.destination)
    }
}
