/*
 * Checks that starting the Robolectric application runs the app's startup. Both router state
 * holders must be marked initialised, the interceptor service must be found, and the network-state
 * receiver must be listening for connectivity changes.
 */
package com.garnevex.yitulistenbookapp

import com.garnevex.yitulistenbookapp.module.receiver.NetWorkStateReceiver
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
    fun onCreateInitialisesTheRouterAndRegistersTheNetworkReceiver() {
        // Robolectric has already created the manifest's application and run its onCreate before
        // the test body, so only the resulting state is inspected.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is YituListenBookApp)
        assertTrue(ARouterCore.hasInit)
        assertTrue(ARouterConfig.initialized)
        assertNotNull(ARouterConfig.interceptorService)
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is NetWorkStateReceiver &&
                it.intentFilter.hasAction("android.net.conn.CONNECTIVITY_CHANGE")
        })
    }
}
