package com.garnevex.yitulistenbookapp.module.star

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.callback.StarHelpClickListener
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.databinding.ActivityClearCacheBinding
import com.garnevex.yitulistenbookapp.databinding.ActivityFeedBackBinding
import com.garnevex.yitulistenbookapp.databinding.ActivityHelperBinding
import com.garnevex.yitulistenbookapp.module.clearcache.view.activity.ClearCacheActivity
import com.garnevex.yitulistenbookapp.module.feedback.view.activity.FeedBackActivity
import com.garnevex.yitulistenbookapp.module.helper.view.activity.HelperActivity
import com.garnevex.yitulistenbookapp.module.player.model.DownloadRecord
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.LocalServer
import yitu.tv.laobai.www.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StarScreensTest {
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** 播放帮助 opens the help page with its title and url injected; the WebView loads the url. */
    @Test
    fun helpPageLoadsItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        StarHelpClickListener.onClick(View(app))
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(HelperActivity::class.java, intent).setup().get()
        val binding = activity.binding as ActivityHelperBinding
        assertEquals("播放帮助", binding.helperHeader.simpleHeaderTitle.text.toString())
        assertEquals(YituListenBookApp.config.help_url, shadowOf(binding.webView).lastLoadedUrl)
    }

    /** A typed opinion and contact reach the feedback server's store. */
    @Test
    fun feedbackReachesTheServer() {
        LocalServer.pointApp()
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val binding = activity.binding as ActivityFeedBackBinding
        binding.opinionContent.setText("mainscreen test opinion")
        binding.userContactWay.setText("me@test.example")
        binding.feedbackOkBtn.performClick()
        val stored = { LocalServer.server.feedback().firstOrNull { it["msg"] == "mainscreen test opinion" } }
        idleUntil { stored() != null && activity.isFinishing }
        assertEquals("me@test.example", stored()?.get("email"))
        assertEquals("1.0.0", stored()?.get("version"))
        assertTrue(activity.isFinishing)
    }

    /** An empty opinion is refused with the hint and nothing is sent. */
    @Test
    fun emptyOpinionIsRefused() {
        LocalServer.pointApp()
        val before = LocalServer.server.feedback().size
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        (activity.binding as ActivityFeedBackBinding).feedbackOkBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.opinion_hint), ShadowToast.getTextOfLatestToast())
        assertEquals(before, LocalServer.server.feedback().size)
        assertFalse(activity.isFinishing)
    }
}
