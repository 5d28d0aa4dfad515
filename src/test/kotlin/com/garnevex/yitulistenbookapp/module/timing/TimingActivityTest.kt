/*
 * Opens the sleep-timer screen the way the player does: goTiming is called from a plain Activity,
 * the test checks request code 12, and TimingActivity is built from the captured intent. Tests
 * click a preset, check the tip text, confirm with OK and read the stop condition the screen
 * publishes on LiveDataBusConst: type 0 carries an episode count, type 1 a duration in ms.
 */
package com.garnevex.yitulistenbookapp.module.timing

import android.app.Activity
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.module.timing.view.activity.TimingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sleep-timer screen, opened as the player opens it (route /timing/activity, code 12). */
@RunWith(RobolectricTestRunner::class)
class TimingActivityTest {
    /**
     * The stop condition is global live data, so it is cleared after each test to keep it out of
     * the next one.
     */
    @After
    fun clearTheStopCondition() {
        LiveDataBusConst.overConditionType.value = null
        LiveDataBusConst.overConditionValue.value = 0
    }

    private fun open(): TimingActivity {
        val player = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigatorConst.goTiming(player)
        val started = shadowOf(player).nextStartedActivityForResult
        assertEquals(12, started.requestCode)
        return Robolectric.buildActivity(TimingActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun threeEpisodesSetTheEpisodeConditionAndTheTip() {
        val activity = open()
        // Going by the assertions, this preset picks three episodes and updates the tip straight
        // away.
        activity.binding.byCount2.performClick()
        assertEquals("3\u96c6\u540e \u6682\u505c\u64ad\u653e", activity.binding.timingTip.text.toString())
        activity.binding.timingBtOk.performClick()
        // Type 0 marks an episode-count condition, and the value holds the count.
        assertEquals(0, LiveDataBusConst.overConditionType.value)
        assertEquals(3, LiveDataBusConst.overConditionValue.value)
        assertEquals(12, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ninetyMinutesSetTheTimeConditionInMsAfterAReset() {
        val activity = open()
        activity.binding.byTime90.performClick()
        assertEquals("1.5\u5c0f\u65f6 \u6682\u505c\u64ad\u653e", activity.binding.timingTip.text.toString())
        // Reset brings back the prompt tip and clears the selection.
        activity.binding.settingResetBtn.performClick()
        assertEquals("\u9009\u62e9\u65f6\u95f4\u548c\u7ae0\u8282\u540e\u70b9\u51fb\u3010\u5f00\u542f\u3011",
            activity.binding.timingTip.text.toString())
        // With nothing selected, OK sets no condition and leaves the screen open.
        activity.binding.timingBtOk.performClick()
        assertNull(LiveDataBusConst.overConditionType.value)
        assertFalse(activity.isFinishing)
        activity.binding.byTime90.performClick()
        activity.binding.timingBtOk.performClick()
        assertEquals(1, LiveDataBusConst.overConditionType.value)
        // 90 minutes is 90 × 60 × 1000 = 5400000 ms.
        assertEquals(5400000, LiveDataBusConst.overConditionValue.value)
        assertEquals(12, shadowOf(activity).resultCode)
    }
}
