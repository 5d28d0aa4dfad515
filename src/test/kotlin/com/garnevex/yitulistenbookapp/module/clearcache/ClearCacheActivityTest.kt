/*
 * Checks that the clear-cache screen shows the size of the app's files directory. It also checks
 * that confirming the dialog deletes a downloaded audio file and its database record, both with
 * nothing playing and while an undownloaded chapter plays. The shared routine writes a 3000-byte
 * file and its record, opens the screen from the navigator's intent, and polls until the shown
 * size updates.
 */
package com.garnevex.yitulistenbookapp.module.clearcache

import testsupport.Screens.waitUntil
import android.text.format.Formatter
import androidx.lifecycle.ViewModelProvider
import com.garnevex.yitulistenbookapp.base.custom.CommonDialog
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.base.util.FileUtil
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.clearcache.view.activity.ClearCacheActivity
import com.garnevex.yitulistenbookapp.module.player.model.DownloadRecord
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.runBlocking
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
import yitu.tv.laobai.www.R
import java.io.File

/** The clear-cache screen as the settings tab opens it (NavigatorConst.goClearcache). */
@RunWith(RobolectricTestRunner::class)
class ClearCacheActivityTest {
    private val dao get() = DataBaseManager.getDb().listenBookDao()

    /** lifecycle 2.3.1 keeps the first test's Application in a static factory; AndroidViewModels must see this test's one. */
    @Before
    fun forgetEarlierTestsApplication() {
        // Setting the private static sInstance to null by reflection makes the factory be created
        // again with this test's Application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun clearingDownloadsAfterConfirmRemovesFilesAndRecordsAndUpdatesTheSize() {
        LiveDataBusConst.playList.value = null // nothing playing
        clearsTheDownloads()
    }

    @Test
    fun clearingDownloadsWhileAStreamedChapterPlaysStillRemovesThem() {
        // Book 9402 differs from the downloaded book 9401, so the chapter at position 0 that is
        // playing is unrelated to the files being cleared.
        LiveDataBusConst.playList.value = arrayListOf(AlbumItem("第1集", 9402, 1))   // playing, with no download record
        LiveDataBusConst.position.value = 0
        clearsTheDownloads()
        LiveDataBusConst.playList.value = null
    }

    private fun clearsTheDownloads() {
        val app = RuntimeEnvironment.getApplication()
        // The file sits under filesDir at the same relative path the record stores, and both are
        // expected to be gone after the clear.
        val audio = File(app.filesDir, "9401/1.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000)) }
        runBlocking { dao.insertDownloadRecord(DownloadRecord("9401/1.mp3", 9401, 1, true)) }

        NavigatorConst.goClearcache()
        val started = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ClearCacheActivity::class.java, started).setup().get()
        val sizeText = activity.binding.playerCacheSize
        waitUntil("size shown") { sizeText.text.isNotEmpty() }
        // filesDir may hold other files too, so only a lower bound of 3000 is asserted. The text
        // is checked against Formatter's output for the same total.
        assertTrue(FileUtil.getFolderSize(app.filesDir) >= 3000)
        assertEquals(Formatter.formatFileSize(app, FileUtil.getFolderSize(app.filesDir)), sizeText.text.toString())

        activity.binding.clearPlayerCache.performClick()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        // The dialog's positive button confirms the clear, and the size text is then polled until
        // it shows Formatter's text for zero bytes.
        dialog.findViewById<android.view.View>(R.id.positive)!!.performClick()
        waitUntil("size back to zero") { sizeText.text.toString() == Formatter.formatFileSize(app, 0) }
        assertFalse(audio.exists())
        assertEquals(null, runBlocking { dao.getDownloadRecordByBookIdAndPlayId(9401, 1) })
    }
}
