/*
 * Hosts StarFragment on its own in an AppCompatActivity and tests it against the stub server: the
 * audioTop switch, the check-update button, and the share and contact entries. `start` sets the
 * installed versionName before the fragment is created, and the update check compares it with the
 * server's 1.2.0. `latestTitle` reads the most recent dialog's title only while that dialog is
 * showing. The download and failure paths reuse MainActivityTest's update-server, FileProvider and
 * installer helpers.
 */
package com.garnevex.yitulistenbookapp.module.main

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.custom.CommonDialog
import com.garnevex.yitulistenbookapp.base.custom.DowloadViewDialog
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.main.view.fragment.StarFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.LocalServer
import testsupport.Screens.idleUntil
import yitu.tv.laobai.www.R

/** The Star (settings) tab against the stub server, whose latest release is 1.2.0. */
@RunWith(RobolectricTestRunner::class)
class StarFragmentTest {
    @Before
    fun setUp() {
        LocalServer.pointApp()
        // Clears FileProvider's cached root, as MainActivityTest does before downloads.
        MainActivityTest.useExternalRoot()
    }

    private fun start(installedVersion: String): View {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = installedVersion
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val star = StarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, star).commitNow()
        // The fragment's root view. The tests look up the settings rows in it.
        return star.requireView()
    }

    /**
     * Null when no dialog was shown or the latest one is closed.
     */
    private fun latestTitle() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.title)?.text?.toString()

    @Test
    fun audioTopSwitchSavesItsPreferenceAndText() {
        val view = start("1.0.0")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("audioTop", Context.MODE_PRIVATE)
        val switch = view.findViewById<Switch>(R.id.audio_top)!!
        // The switch starts from whatever the preference holds, so the test works from either
        // state.
        val was = prefs.getBoolean("audioTop", false)
        assertEquals(was, switch.isChecked)
        // Toggles to the opposite value and back, leaving the preference as it was found.
        for (on in listOf(!was, was)) {
            switch.performClick()
            // The default is !on, so a missing key fails the check instead of matching.
            assertEquals(on, prefs.getBoolean("audioTop", !on))
            assertEquals(on, LiveDataBusConst.audioTop.value)
            assertEquals(if (on) "开启" else "关闭", view.findViewById<TextView>(R.id.audio_top_text)!!.text.toString())
        }
    }

    @Test
    fun checkUpdateWithTheCurrentVersionSaysItIsTheLatest() {
        val view = start("1.2.0")
        view.findViewById<View>(R.id.check_update)!!.performClick()
        idleUntil("toast") { ShadowToast.getTextOfLatestToast() == "已经是最新版本了" }
        // Only a toast is shown, with no dialog.
        assertEquals(null, latestTitle())
    }

    @Test
    fun checkUpdateWithAnOlderVersionShowsTheDialogAndUpdateNowDownloadsAndInstalls() {
        val view = start("1.0.0")
        view.findViewById<View>(R.id.check_update)!!.performClick()
        idleUntil("update dialog") { latestTitle() == "发现新版本" }
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals("去官网下载", dialog.findViewById<TextView>(R.id.middle)!!.text.toString())
        dialog.findViewById<TextView>(R.id.positive)!!.apply { assertEquals("立即更新", text.toString()) }.performClick()
        // The update tap leaves the download progress dialog as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() is DowloadViewDialog)
        MainActivityTest.assertInstallAsked("app-1.2.0.apk")
    }

    @Test
    fun updateNowWhoseDownloadCannotStartSaysSoAndClosesTheProgressDialog() = MainActivityTest.withOwnUpdateServer { server ->
        val view = start("1.0.0")
        view.findViewById<View>(R.id.check_update)!!.performClick()
        idleUntil("update dialog") { latestTitle() == "发现新版本" }
        server.stop()                                      // the APK's server is gone before the tap
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.positive)!!.performClick()
        // The progress dialog is kept so the test can check afterwards that the failure closed it.
        val progress = ShadowDialog.getLatestDialog() as DowloadViewDialog
        idleUntil("failure toast") { ShadowToast.getTextOfLatestToast() == "下载失败,请到官网重新下载" }
        assertFalse(progress.isShowing)
    }

    @Test
    fun shareAndContactCopyToTheClipboardAndShowTheDialog() {
        val view = start("1.0.0")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // Share copies config.share_url and contact copies config.email. Each then shows the
        // dialog titled 提示.
        for ((id, text) in listOf(R.id.share_app to YituListenBookApp.config.share_url, R.id.concat_us to YituListenBookApp.config.email)) {
            view.findViewById<View>(id)!!.performClick()
            assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("提示", latestTitle())
            // Closes this dialog, so the next loop round reads a new one.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }
}
