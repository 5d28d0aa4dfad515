/*
 * Opens the feedback screen from the intent the navigator starts and checks both outcomes of the
 * submit button. A filled opinion reaches the local server with its contact and a version, and the
 * screen closes. An empty opinion shows the hint toast and sends nothing.
 */
package com.garnevex.yitulistenbookapp.module.feedback

import android.os.Looper
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.module.feedback.view.activity.FeedBackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.LocalServer

/** The feedback screen as the settings tab opens it (NavigatorConst.goFeedBack), against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    @Before
    fun pointAppAtServer() = LocalServer.pointApp()

    private fun open(): FeedBackActivity {
        NavigatorConst.goFeedBack()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(FeedBackActivity::class.java, started).setup().get()
    }

    @Test
    fun submittedOpinionReachesTheServerAndClosesTheScreen() {
        val activity = open()
        activity.binding.opinionContent.setText("章节顺序乱了 9301")
        activity.binding.userContactWay.setText("reader@example.org")
        activity.binding.feedbackOkBtn.performClick()
        // Polls up to 400 times, 20 ms apart, which is about 8 seconds. Each poll runs the main
        // looper so the coroutine's toast and finish can happen.
        for (i in 1..400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        // The stored entry is found by its opinion text, since other tests may have posted
        // feedback too. The contact arrives under the email key.
        val stored = LocalServer.server.feedback().last { it["msg"] == "章节顺序乱了 9301" }
        assertEquals("reader@example.org", stored["email"])
        assertFalse(stored["version"].isNullOrEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyOpinionIsRefusedWithAMessage() {
        // The count taken before opening the screen is compared afterwards, because the server
        // keeps entries from other tests.
        val before = LocalServer.server.feedback().size
        val activity = open()
        activity.binding.feedbackOkBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast())
        assertEquals(before, LocalServer.server.feedback().size)
        assertFalse(activity.isFinishing)
    }
}
