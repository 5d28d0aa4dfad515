/*
 * Starts the help screen through NavigatorConst.goHelper with a title and the configured help URL.
 * It then checks that the header shows the title, the WebView last loaded that URL, and the
 * header's back button finishes the activity.
 */
package com.garnevex.yitulistenbookapp.module.helper

import android.os.Looper
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.module.helper.view.activity.HelperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.LocalServer

/** A help page as the settings tab opens it: NavigatorConst.goHelper(title, url). */
@RunWith(RobolectricTestRunner::class)
class HelperActivityTest {
    @Test
    fun helpPageShowsItsTitleLoadsItsUrlAndGoesBack() {
        LocalServer.pointApp()
        // help_url is read after pointApp, so the URL is the one that call leaves in the
        // configuration.
        val url = YituListenBookApp.config.help_url
        NavigatorConst.goHelper("播放帮助", url)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(HelperActivity::class.java, started).setup().get()
        // Idling the main looper lets the title and the WebView load posted during setup run
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("播放帮助", activity.binding.helperHeader.simpleHeaderTitle.text.toString())
        assertEquals(url, shadowOf(activity.binding.webView).lastLoadedUrl)
        activity.binding.helperHeader.simpleHeaderBackBtn.performClick()
        assertTrue(activity.isFinishing)
    }
}
