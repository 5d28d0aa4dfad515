/*
 * Starts MainActivity against the stub server, whose catalog lists release 1.2.0. The installed
 * versionName, set through Robolectric's package-manager shadow before start(), decides whether an
 * update is offered. Shown dialogs come from ShadowDialog and are told apart by the text of their
 * title view. The companion holds helpers that StarFragmentTest also uses. withOwnUpdateServer
 * moves only the update url to a second stub server that a test may stop. useExternalRoot clears
 * FileProvider's cached roots. assertInstallAsked waits for the installer intent and checks that
 * the process was killed.
 */
package com.garnevex.yitulistenbookapp.module.main

import android.app.Dialog
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.custom.CommonDialog
import com.garnevex.yitulistenbookapp.base.custom.DowloadViewDialog
import com.garnevex.yitulistenbookapp.module.main.view.activity.MainActivity
import com.garnevex.yitulistenbookapp.module.main.view.fragment.CatalogFragment
import com.garnevex.yitulistenbookapp.module.main.view.fragment.HomeFragment
import com.garnevex.yitulistenbookapp.module.main.view.fragment.InstitudFragment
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
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.LocalServer
import testsupport.Screens.idleUntil
import yitu.tv.laobai.www.R
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/** Main screen against the stub server (release 1.2.0 in catalog.json; the app is 1.0.0): tabs, update check, notice. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        LocalServer.pointApp()
        // Run before any activity starts, so the app's FileProvider resolves paths under this
        // test's storage root.
        useExternalRoot()
    }

    private fun setInstalledVersion(version: String) {
        val app = RuntimeEnvironment.getApplication()
        // Rewrites the versionName that the package manager reports for the app itself. The update
        // check reads it when the activity starts.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * getShownDialogs keeps dialogs that were dismissed, so only those still showing count.
     */
    private fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }
    /**
     * A dialog without an R.id.title view fails the test here.
     */
    private fun Dialog.title() = findViewById<TextView>(R.id.title)!!.text.toString()
    private fun titles() = shown().map { it.title() }

    @Test
    fun eachBottomTabShowsItsFragmentAndIsHighlighted() {
        // Same version as the catalog, so no update dialog covers the tabs.
        setInstalledVersion("1.2.0")
        val activity = start()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val bottom = activity.binding.layoutBottom
        val tabs = listOf(
            Triple(bottom.catalog, CatalogFragment::class.java, bottom.catalogImg),
            Triple(bottom.star, StarFragment::class.java, bottom.starImg),
            Triple(bottom.institue, InstitudFragment::class.java, bottom.institueImg),
            Triple(bottom.home, HomeFragment::class.java, bottom.homeImg))
        // Home is the start tab.
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is HomeFragment)
        for ((tab, fragment, icon) in tabs) {
            tab.performClick()
            idleUntil("${fragment.simpleName} shown") {
                fragment.isInstance(navHost.childFragmentManager.primaryNavigationFragment)
            }
            // Exactly one icon is selected after each tap, and it is the tapped tab's.
            assertEquals(listOf(icon), tabs.map { it.third }.filter { it.isSelected })
        }
    }

    @Test
    fun newerVersionShowsTheUpdateDialogAndUpdateNowDownloadsAndInstalls() {
        setInstalledVersion("1.0.0")
        start()
        idleUntil("update dialog") { "发现新版本" in titles() }
        // single(): the notice is not up yet, so the update dialog is the only dialog showing.
        val update = shown().single() as CommonDialog
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.middle)!!.visibility)
        assertEquals("去官网下载", update.findViewById<TextView>(R.id.middle)!!.text.toString())
        assertEquals("暂不更新", update.findViewById<TextView>(R.id.negtive)!!.text.toString())
        update.findViewById<TextView>(R.id.positive)!!.apply { assertEquals("立即更新", text.toString()) }.performClick()
        // The tap replaces the dialog with the download progress dialog.
        assertTrue(shown().any { it is DowloadViewDialog })
        assertInstallAsked("app-1.2.0.apk")
    }

    @Test
    fun updateNowWhoseDownloadCannotStartSaysSoAndClosesTheProgressDialog() = withOwnUpdateServer { server ->
        setInstalledVersion("1.0.0")
        start()
        idleUntil("update dialog") { "发现新版本" in titles() }
        server.stop()                                      // the APK's server is gone before the tap
        shown().single().findViewById<TextView>(R.id.positive)!!.performClick()
        idleUntil("failure toast") { ShadowToast.getTextOfLatestToast() == "下载失败,请到官网重新下载" }
        // After the failure the progress dialog is no longer showing.
        assertTrue(shown().none { it is DowloadViewDialog })
    }

    @Test
    fun laterClosesTheUpdateDialogAndThenTheNoticeAppears() {
        setInstalledVersion("1.0.0")
        start()
        idleUntil("update dialog") { "发现新版本" in titles() }
        // The notice waits until the update dialog is closed.
        assertFalse("公告" in titles())
        shown().single().findViewById<View>(R.id.negtive)!!.performClick()
        // Exactly one dialog is showing, and it is the notice.
        idleUntil("notice") { titles() == listOf("公告") }
    }

    @Test
    fun currentVersionShowsNoUpdateDialogOnlyTheNotice() {
        setInstalledVersion("1.2.0")
        start()
        idleUntil("notice") { titles() == listOf("公告") }
        // Checks every dialog shown during the test, dismissed or not: neither the update dialog
        // nor a download dialog appeared.
        assertTrue(ShadowDialog.getShownDialogs().none { it is DowloadViewDialog || it.title() == "发现新版本" })
    }

    @Test
    fun forcedUpdateDownloadsAtOnceWithoutAsking() {
        // A temp copy of the catalog with only the first "force": false flipped to true.
        val catalog = Files.readString(Paths.get("stubs/server/catalog.json")).replaceFirst("\"force\": false", "\"force\": true")
        val file = Files.createTempFile("catalog-force", ".json").also { Files.writeString(it, catalog) }
        withOwnUpdateServer(file) {
            setInstalledVersion("1.0.0")
            start()
            idleUntil("download dialog") { shown().any { it is DowloadViewDialog } }
            // No dialog of any other kind was ever shown: no update prompt, no notice.
            assertTrue(ShadowDialog.getShownDialogs().none { it !is DowloadViewDialog })
            assertInstallAsked("app-1.2.0.apk")
        }
    }

    companion object {
        /** Runs [block] with the app's update url on a stub server of its own, serving [catalog]. */
        fun withOwnUpdateServer(catalog: Path = Paths.get("stubs/server/catalog.json"), block: (StubServer) -> Unit) {
            // Port 0 lets the server take a free port. `catalog` is what it serves.
            val server = StubServer.start(0, catalog)
            val updateUrl = YituListenBookApp.config.update_url
            // Swaps only the port of LocalServer's server in update_url for the new server's port.
            // Requests to the update url then go to a server the block may stop, while other urls
            // stay on LocalServer.
            YituListenBookApp.config.update_url = updateUrl.replace(":${LocalServer.server.port()}", ":${server.port()}")
            try {
                block(server)
            } finally {
                // Restored even when the block fails, so later tests see the shared url unchanged.
                YituListenBookApp.config.update_url = updateUrl
                server.stop()
            }
        }

        /** FileProvider keeps the first test's external storage root in a static cache: forget it. */
        fun useExternalRoot() = FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

        /** The downloaded [apk] is handed to the system installer and the process ends. */
        fun assertInstallAsked(apk: String) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var install: Intent? = null
            idleUntil("installer started") {
                // Drains started intents until an ACTION_VIEW one turns up, skipping any other
                // activities started before it.
                generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.let { install = it }
                install != null
            }
            // The installer intent carries the APK mime type.
            assertEquals("application/vnd.android.package-archive", install!!.type)
            assertTrue(install!!.data.toString(), install!!.data.toString().endsWith("/$apk"))
            // The app kills its own process once the installer is started.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        }
    }
}
