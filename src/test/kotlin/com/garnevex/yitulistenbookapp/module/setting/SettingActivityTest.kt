/*
 * Opens the playback-settings screen the way the player does: a plain Activity calls
 * NavigatorConst.goSetting, the test checks request code 11, and SettingActivity is built from the
 * intent that was captured. Tests then click the steppers, press reset, or drive the time-picker
 * popup with synthetic touch drags. They check the result intent, the labels, the view model and
 * the per-book row saved through the DAO. idle() drains the main looper between steps, so posted
 * work has run before each assertion.
 */
package com.garnevex.yitulistenbookapp.module.setting

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.module.setting.model.Setting
import com.garnevex.yitulistenbookapp.module.setting.view.activity.SettingActivity
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yitu.tv.laobai.www.R

/** The playback-settings screen, opened as the player opens it (route /setting/activity, code 11). */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    /**
     * Runs every task waiting on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each test passes its own book id, so a lookup by id only finds the row that test saved.
     */
    private fun open(bookId: Int): SettingActivity {
        val player = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigatorConst.goSetting(bookId, player)
        // Captures what goSetting started; the request-code check shows it was started for a
        // result with code 11.
        val started = shadowOf(player).nextStartedActivityForResult
        assertEquals(11, started.requestCode)
        val activity = Robolectric.buildActivity(SettingActivity::class.java, started.intent).setup().get()
        idle()
        return activity
    }

    private fun savedSetting(bookId: Int): Setting? {
        // Polls up to 50 times, 100 ms apart (about 5 s), idling the looper each time; it returns
        // null if nothing was saved, and the caller's !! then fails.
        repeat(50) {
            idle()
            val setting: Setting? = runBlocking { DataBaseManager.getDb().listenBookDao().getPlaySettingByBookId(bookId) }
            if (setting != null) return setting
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun okSavesSpeedAndHeaderSkipForTheBookAndReturnsThem() {
        val activity = open(9101)
        activity.binding.speedAdd.performClick()
        // Going by the assertions below, one speedAdd click moves 1.0 to 1.25, and two header-skip
        // clicks give 10000 ms, which is 5000 ms per click if the skip starts at 0.
        activity.binding.skipHeaderPlus.performClick()
        activity.binding.skipHeaderPlus.performClick()
        idle()
        activity.binding.btOk.performClick()
        val result = shadowOf(activity)
        // The result code is the same 11 that was used as the request code.
        assertEquals(11, result.resultCode)
        assertEquals(1.25f, result.resultIntent.getFloatExtra("speedRatio", 0f))
        assertEquals(10000, result.resultIntent.getIntExtra("skipHeader", -1))
        assertTrue(activity.isFinishing)
        // The row is written asynchronously, so savedSetting polls for it rather than reading it
        // once.
        val saved = savedSetting(9101)!!
        assertEquals(1.25f, saved.speed)
        assertEquals(10000, saved.skipAudioHeader)
    }

    @Test
    fun resetPutsTheDefaultsBackAndSpeedStepsOnFromOne() {
        val activity = open(9102)
        val binding = activity.binding
        binding.speedAdd.performClick()
        binding.speedAdd.performClick()
        binding.volumeMini.performClick()
        binding.skipTailPlus.performClick()
        idle()
        binding.setttingResetBtn.performClick()
        idle()
        assertEquals("1.0", binding.speedValue.text.toString())
        assertEquals("1.0", binding.volumeValue.text.toString())
        assertEquals("00:00", binding.skipTailText.text.toString())
        // Reset also clears the speed preview that is published on the live-data bus.
        assertNull(LiveDataBusConst.speedPreview.value)
        // After reset, one more step gives 1.25 again, which shows the stepper's position was
        // reset too and not only its label.
        binding.speedAdd.performClick()
        idle()
        assertEquals("1.25", binding.speedValue.text.toString())
    }

    private fun drag(view: View, rows: Int) {
        // One picker row is 40 dp, converted to pixels with the screen density.
        val row = 40 * view.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // All three events share the time t; the finger starts at y=2000 and moves up by rows
        // times row plus 1 px, the extra pixel carrying the drag past the exact row boundary. At
        // density 1.0, 30 rows means a 1201 px move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 2000f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0f, 2000f - rows * row - 1, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 2000f - rows * row - 1, 0))
    }

    @Test
    fun pickerOkStoresMinutesAndSecondsAsTheHeaderSkip() {
        val activity = open(9103)
        activity.binding.skipHeaderText.performClick()
        val popup = activity.popupWindow!!.contentView
        // Two minute rows and 30 second rows give 02:30, which is 2×60000 + 30×1000 = 150000 ms.
        drag(popup.findViewById<View>(R.id.minute_pv)!!, 2)
        drag(popup.findViewById<View>(R.id.second_pv)!!, 30)
        popup.findViewById<View>(R.id.time_select_ok)!!.performClick()
        assertEquals(150000, activity.viewModel.skipHeaderLiveData.value)
        assertEquals("02:30", activity.binding.skipHeaderText.text.toString())
        // Pressing OK in the picker drops the activity's popup reference.
        assertNull(activity.popupWindow)
    }
}
