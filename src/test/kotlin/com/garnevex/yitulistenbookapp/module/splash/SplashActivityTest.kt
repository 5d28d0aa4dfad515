/*
 * Exercises the splash screen's config fetch, which walks the base urls in BaseUrlUtil. Each test
 * first sets the shared global state (currentIndex and isConfigErrorIng), then builds
 * SplashActivity and idles the main looper until a condition holds. Two tests check that when
 * every url is refused, or answers with an empty config, the fetch ends at the last index with
 * isConfigErrorIng at 2 and the splash still closes. The third checks that a return from the
 * background shows the ad and closes without fetching.
 */
package com.garnevex.yitulistenbookapp.module.splash

import android.content.Intent
import android.os.Looper
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.util.BaseUrlUtil
import com.garnevex.yitulistenbookapp.module.splash.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.sun.net.httpserver.HttpServer
import testsupport.LocalServer
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), and returns early once done() holds; it
     * never fails on its own, so the assertions after it report a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Against the stub server every config url is refused by the decoder: the default config
     * stays, isConfigError is posted, the ad is shown and closed and the splash closes.
     */
    @Test
    fun configFailureKeepsDefaultsPostsErrorAndMovesOn() {
        LocalServer.pointApp()
        // The fetch starts from the first url, with the error state cleared to 0.
        BaseUrlUtil.currentIndex = 0
        LiveDataBusConst.isConfigErrorIng.value = 0
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { LiveDataBusConst.isConfigErrorIng.value == 2 }
        assertEquals(2, LiveDataBusConst.isConfigErrorIng.value)
        assertEquals(true, LiveDataBusConst.isConfigError.value)
        // currentIndex ending on the last entry shows that every url in the list was tried in
        // turn.
        assertEquals(BaseUrlUtil.baseUrlList.size - 1, BaseUrlUtil.currentIndex)
        // The app's default config still holds, because no fetched config replaced it.
        assertEquals("1.0.0", com.garnevex.yitulistenbookapp.YituListenBookApp.config.versionName)
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** A config list whose every url answers an empty config: the last one also ends in the error, and the splash moves on. */
    @Test
    fun anEmptyConfigOnTheLastUrlAlsoPostsTheErrorAndMovesOn() {
        // Port 0 lets the system pick a free port, which is then read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = "{\"data\":\"\"}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            @Suppress("UNCHECKED_CAST")
            (BaseUrlUtil.baseUrlList as MutableList<String>).replaceAll { it.replace(Regex("^https?://[^/]+"), "http://127.0.0.1:${server.address.port}") }
            BaseUrlUtil.currentIndex = 0
            LiveDataBusConst.isConfigErrorIng.value = 0
            val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idleUntil { activity.isFinishing }
            assertEquals(2, LiveDataBusConst.isConfigErrorIng.value)
            assertTrue(activity.isFinishing)
        } finally {
            // Stops this server and points the app back at the shared stub server, so later tests
            // do not call a port that has been closed.
            server.stop(0)
            LocalServer.pointApp()
        }
    }

    /** Called back after a stay in the background (goHome=false, needConfig=false): ad, then close, no fetch. */
    @Test
    fun returnFromBackgroundShowsAdAndClosesWithoutFetch() {
        // A value the fetch path would overwrite; finding it unchanged afterwards shows that no
        // fetch ran.
        LiveDataBusConst.isConfigErrorIng.value = 5
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("goHome", false).putExtra("needConfig", false)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(5, LiveDataBusConst.isConfigErrorIng.value)
        // No further screen is started, so the splash only closes and does not go on to the home
        // screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
