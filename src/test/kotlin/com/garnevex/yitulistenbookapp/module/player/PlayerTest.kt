/*
 * Runs the real player path. openPlayer seeds the LiveDataBusConst values a chapter tap relies on.
 * followToPlayer creates ExoPlayerService by hand and adds a listener that appends to played,
 * playedFrom and startedAt each time playback starts. It also registers the service's binder for
 * bindService, runs the navigation, and builds PlayerActivity from the intent it started. Tests
 * then act on the screen or the service and assert on those lists, the player's state, the DAO,
 * toasts or dialogs. LiveDataBusConst values are static and outlive a test, so tearDown resets
 * those that other tests read.
 */
package com.garnevex.yitulistenbookapp.module.player

import android.media.AudioManager
import android.telephony.TelephonyManager
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem
import com.garnevex.yitulistenbookapp.module.main.view.fragment.PlayerCircleBottomFragment
import com.garnevex.yitulistenbookapp.module.player.adapter.DownloadListRecyclerViewAdapter.DownloadRecyclerViewHolder
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import com.garnevex.yitulistenbookapp.module.timing.view.activity.TimingActivity
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import com.google.android.exoplayer2.Player
import testsupport.LocalServer
import yitu.tv.laobai.www.R
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/**
 * The player against the stub server: a chapter tap (NavigatorConst.goPlayer) opens PlayerActivity,
 * which starts and binds ExoPlayerService; the test plays the system's part of that (the service's
 * start command and its binder for bindService). The stub answers every play-url request with
 * book 1 chapter 1's WAV, which ExoPlayer plays without a decoder (PCM goes straight to the sink).
 * Under Robolectric the sink takes a 2 s chapter at once, so a chapter plays and ends (and the next
 * starts) within a few steps of the test's loop: `played` records each chapter that reached playing.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept in a field so tearDown can destroy whatever service a test created.
     */
    private var service: ServiceController<ExoPlayerService>? = null
    /**
     * Set once the player opens. A test that closes the screen itself sets this to null, so
     * tearDown does not close it twice.
     */
    private var player: ActivityController<PlayerActivity>? = null
    /**
     * The play_id of each chapter as it starts playing, in order. The three lists grow together,
     * so one index describes one start across all three.
     */
    private val played = ArrayList<Int>()
    private val playedFrom = ArrayList<String?>()                 // the address scheme each of them played from
    private val startedAt = ArrayList<Int>()                      // the saved position each of them started from

    @After
    fun tearDown() {
        // The screen is closed before the service is destroyed.
        player?.pause()?.stop()?.destroy()
        service?.destroy()
        // Cleared because these bus values persist across tests.
        LiveDataBusConst.isPlaying.value = null
        LiveDataBusConst.overConditionType.value = null
        LiveDataBusConst.overConditionValue.value = 0         // as TimingActivityTest leaves it (the player reads an Int)
        LiveDataBusConst.speedPreview.value = null
    }

    /**
     * Waits up to 60 s. Each round advances the main looper's clock by 20 ms, so delayed posts run
     * as well as immediate ones.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            // check throws IllegalStateException, which followToPlayer catches to add the
            // service's state to the message.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Opens the player on chapter `index` of a 3-chapter book, as a chapter tap does, and waits until it plays. */
    private fun openPlayer(book: Int, index: Int, last: String = "/album/activity"): PlayerActivity {
        // Points the app at the stub server before anything requests a play url.
        LocalServer.pointApp()
        LiveDataBusConst.albumData.value = AlbumResponse(book_id = book, name = "书$book", pic = "cover/$book.png")
        // Three chapters of `book`, with play_id 1 to 3.
        LiveDataBusConst.playList.value = arrayListOf(AlbumItem("第1集", book, 1), AlbumItem("第2集", book, 2), AlbumItem("第3集", book, 3))
        // true plays the list in stored order, so the chapter after play_id 2 is 3.
        LiveDataBusConst.playOrder.value = true
        LiveDataBusConst.position.value = index
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The player receives index + 1: openPlayer(901, 1) plays play_id 2, as
        // openingTheChapterPlaysIt checks.
        return followToPlayer(host) { NavigatorConst.goPlayer(index + 1, book, true, 0, 0, host, last = last) }
    }

    /** Runs the service as the system would, lets [navigate] open the player from [host], and waits until it plays. */
    private fun followToPlayer(host: Activity, navigate: () -> Unit): PlayerActivity {
        // Robolectric gives each test a new Application, but lifecycle's factory keeps the first one
        // for every AndroidViewModel (PlayerViewModel downloads into its filesDir): let it take this one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // create() only. The start command is delivered below, after the screen asks for the
        // service.
        val controller = Robolectric.buildService(ExoPlayerService::class.java).create()
        service = controller
        // Attached before anything plays, so the first chapter's start is recorded too.
        controller.get().player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // the bus's chapter: the service sets currentAudioItem only after it starts playing
                if (isPlaying) played.add(LiveDataBusConst.audioItem!!.play_id)
                // "file" when the chapter plays from a downloaded file. The download test relies
                // on this.
                if (isPlaying) playedFrom.add(controller.get().player.currentMediaItem?.localConfiguration?.uri?.scheme)
                // Where the service began this chapter. controlsChangeWhatPlays expects 0 after a
                // chapter that played to its end.
                if (isPlaying) startedAt.add(controller.get().playStartPosition)
            }
        })
        // bindService from the app now connects straight to this controller's binder, so the
        // screen and the test share one service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ExoPlayerService::class.java), controller.get().onBind(null))
        navigate()
        var intent: android.content.Intent? = null
        // The navigation starts PlayerActivity from `host`; this waits for that intent and takes
        // it.
        waitUntil("the player's intent") { intent = shadowOf(host).nextStartedActivity; intent != null }
        // The player is built from the intent the navigation produced, with the same extras a real
        // tap would pass.
        player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        // Delivers the start intent that the screen's setup queued, with startId 1, as the system
        // would.
        controller.get().onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        val activity = player!!.get()
        try {
            waitUntil("playing") { played.isNotEmpty() }
        } catch (e: IllegalStateException) {
            // On timeout, the message reports the service's binding, state, error, network status
            // and start position.
            val s = activity.playerService
            throw IllegalStateException("${e.message}: bound=${s != null} initialized=${s?.initialized} " +
                "state=${s?.player?.playbackState} error=${s?.player?.playerError} net=${LiveDataBusConst.netStatus.value} " +
                "item=${s?.currentAudioItem} start=${s?.playStartPosition}")
        }
        return activity
    }

    /**
     * The chapter the service is currently playing, read through the screen's bound service.
     */
    private fun playing(activity: PlayerActivity) = activity.playerService!!.currentAudioItem

    @Test
    fun openingTheChapterPlaysIt() {
        val activity = openPlayer(901, 1)
        // Chapter index 1 opens play_id 2.
        assertEquals(2, played.first())
        assertEquals("书901", activity.binding.albumName.text.toString())
        // The stub serves a WAV for every play url.
        assertTrue(activity.playerService!!.player.currentMediaItem!!.localConfiguration!!.uri.path!!.endsWith(".wav"))
        player!!.pause().stop().destroy()
        player = null
        // Closing the screen unbinds it from the service.
        assertTrue(shadowOf(app).unboundServiceConnections.contains(activity))   // closing the screen lets the service go
    }

    @Test
    fun controlsChangeWhatPlays() {
        // Index 0 plays 1, 2 and 3 one after the other.
        val activity = openPlayer(902, 0)
        val service = activity.playerService!!
        // At STATE_ENDED on chapter 3 the list has run out.
        waitUntil("the list played to its end") { played.lastOrNull() == 3 && service.player.playbackState == Player.STATE_ENDED }
        assertEquals(1, played.first())
        activity.binding.playAudioNext.performClick()
        // Next on the last chapter plays nothing and shows this toast instead.
        assertEquals("已经是最后一集了", ShadowToast.getTextOfLatestToast())
        Thread.sleep(2100)                                 // the screen allows one switch per 2 s
        val before = played.size
        // Previous from the ended chapter 3 goes back to chapter 2.
        activity.binding.playAudioLast.performClick()
        waitUntil("chapter 2 again") { played.size > before }
        assertEquals(2, played[before])
        assertEquals(0, startedAt[before])                 // it played to its end, so it starts over
        service.pausePlayback(true)                        // what play/pause (ArgumentClickDispatcher kind 7) calls
        assertFalse(service.player.playWhenReady)
        service.resumePlayback()
        assertTrue(service.player.playWhenReady)
        service.pausePlayback(true)
        activity.binding.seekbar.progress = 1500
        // The seek happens only when tracking stops, so the progress is set first and then the
        // release is simulated.
        activity.onStopTrackingTouch(activity.binding.seekbar)
        assertEquals(1500L, service.player.currentPosition)
        activity.binding.back15s.performClick()
        // 1500 ms minus 15 s is below zero, so the position is clamped to 0.
        assertEquals(0L, service.player.currentPosition)
    }

    @Test
    fun progressGoesToTheHistoryTables() {
        // Index 2 opens play_id 3.
        val activity = openPlayer(903, 2)
        val dao = DataBaseManager.getDb().listenBookDao()
        // The cast lets the result be compared with null whatever the DAO's declared return type.
        waitUntil("history rows") { runBlocking { dao.getCollectionItemByBookIdAndPlayId(903, 3) as Any? } != null }
        // Playing also makes this book the latest history album.
        assertEquals(903, runBlocking { dao.getLatestCollectionAlbum() }.book_id)
        activity.playerService!!.pausePlayback(true)
        activity.binding.seekbar.progress = 1200
        activity.onStopTrackingTouch(activity.binding.seekbar)
        // A seek to 1200 ms while paused ends up as the saved play_time.
        waitUntil("saved play time") { runBlocking { dao.getCollectionItemByBookIdAndPlayId(903, 3) }.play_time == 1200L }
    }

    @Test
    fun aCallPausesItsEndResumesAndUnpluggingPauses() {
        val service = openPlayer(910, 2).playerService!!                 // the last chapter: nothing plays on after it
        waitUntil("the last chapter played to its end") { played.lastOrNull() == 3 && service.player.playbackState == Player.STATE_ENDED }
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // A ringing call pauses playback.
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        assertFalse(service.player.playWhenReady)
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        // Idle after the call resumes playback, even though the chapter had ended.
        assertTrue(service.player.playWhenReady)
        app.sendBroadcast(android.content.Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))   // the media-button receiver
        // Lets the broadcast reach its receiver.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.player.playWhenReady)
    }

    @Test
    fun theSettingsScreensResultSetsSpeedAndHeaderSkip() {
        val activity = openPlayer(911, 2)
        activity.getSharedPreferences("setting", 0).edit().putLong("time", System.currentTimeMillis()).commit()   // no ad due
        activity.binding.moreSetting.performClick()
        // The settings screen is opened for a result with request code 11.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(11, request.requestCode)
        // Returns the result the settings screen would return: speed 1.25 and a 10 s header skip.
        shadowOf(activity).receiveResult(request.intent, 11,
            android.content.Intent().putExtra("speedRatio", 1.25f).putExtra("skipHeader", 10000))
        shadowOf(Looper.getMainLooper()).idle()
        val service = activity.playerService!!
        assertEquals(1.25f, service.player.playbackParameters.speed)
        // The header skip lands in the service's setting.
        assertEquals(10000, service.setting.skipAudioHeader)
        LiveDataBusConst.speedPreview.value = 1.25f        // a preview of the speed in use keeps it
        assertEquals(1.25f, service.player.playbackParameters.speed)
    }

    @Test
    fun notificationShowsTheChapter() {
        val activity = openPlayer(904, 2)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reads a text from notification 1001 by inflating its RemoteViews into a throwaway
        // FrameLayout.
        fun text(id: Int): String? {
            val notification = shadowOf(manager).getNotification(1001) ?: return null
            val view = notification.contentView.apply(app, FrameLayout(app))
            return view.findViewById<TextView>(id)?.text?.toString()
        }
        // The notification names the current chapter, 第3集 for index 2.
        waitUntil("the notification") { text(R.id.notification_item) == "第3集" }
        assertEquals("书904", text(R.id.notification_title))
        assertEquals(3, playing(activity)?.play_id)
    }

    @Test
    fun backLeavesOnceOnKeyUp() {
        // The player is opened from the history route this time.
        val activity = openPlayer(905, 0, last = "/history/activity")
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Key down alone leaves the screen open.
        assertFalse(activity.isFinishing)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun miniPlayerReopensTheLatestBook() {
        LocalServer.pointApp()
        val dao = DataBaseManager.getDb().listenBookDao()
        val now = System.currentTimeMillis()
        runBlocking {
            // Book 906's three chapters, plus a history entry at chapter 2, position 1200 ms.
            dao.insertAlbumItems(arrayListOf(AlbumItem("第1集", 906, 1), AlbumItem("第2集", 906, 2), AlbumItem("第3集", 906, 3)))
            dao.insertCollectionAlbum(CollectionAlbum(book_id = 906, name = "书906", pic = "cover/906.png", add_time = now))
            dao.insertCollectionItem(CollectionItem(906, 2, current_position = 1, play_time = 1200, add_time = now, name = "第2集"))
        }
        LiveDataBusConst.backPlaying.value = false         // nothing has played in this process yet
        val mainController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val main = mainController.get()
        val circle = PlayerCircleBottomFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, circle).commitNow()
        // The mini player has loaded the latest history book.
        waitUntil("the latest book") { circle.album?.book_id == 906 }
        // each return to the screen leaves one observer per stream
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        // The number of observers registered on the progress LiveData.
        fun count() = (observers.get(LiveDataBusConst.progress) as SafeIterableMap<*, *>).size()
        val once = count()
        // Two pause/resume rounds must leave the observer count unchanged.
        mainController.pause().resume().pause().resume()
        assertEquals(once, count())
        // The mini player's tap is the navigation, with the fragment's activity as host.
        val activity = followToPlayer(main) { circle.binding!!.root.performClick() }
        assertEquals(906, activity.bookId)
        // The screen opens at the saved 1200 ms of chapter 2.
        assertEquals(1200, activity.historyPosition)
        assertEquals(2, played.first())
    }

    @Test
    fun theFirstEpisodeRowStopsAtTheEndOfTheChapter() {
        val timing = Robolectric.buildActivity(TimingActivity::class.java).setup().get()
        // Picks the first count option and confirms it, which sets the count condition on the bus
        // before the player opens.
        timing.binding.byCount0.performClick()
        timing.binding.timingBtOk.performClick()
        val service = openPlayer(907, 0).playerService!!
        // The service counts down to 0 when the chapter ends.
        waitUntil("the count reaching 0") { LiveDataBusConst.overConditionValue.value == 0 }
        assertEquals("已完成定集结束任务", ShadowToast.getTextOfLatestToast())
        // Three more seconds give any next chapter time to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Only chapter 1 ever played.
        assertEquals(listOf(1), played.distinct())
        assertFalse(service.player.playWhenReady)
    }

    /** Row [index] of the download list as its adapter binds it. */
    private fun downloadRow(activity: PlayerActivity, index: Int): DownloadRecyclerViewHolder {
        // The list's adapter, filled by the download button.
        val adapter = activity.downloadAdapter!!
        // A holder is created and bound outside the RecyclerView, so any row can be reached
        // without layout.
        return (adapter.createViewHolder(FrameLayout(activity), 0) as DownloadRecyclerViewHolder)
            .also { adapter.bindViewHolder(it, index) }
    }

    @Test
    fun aChapterDownloadsToAFileAndPlaysFromIt() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)   // the device's free space
        val activity = openPlayer(908, 1)
        LiveDataBusConst.playOrder.value = null            // as a book opened without a saved order
        // Opens the download list for the book's three chapters.
        activity.binding.download.performClick()
        val adapter = activity.downloadAdapter!!
        waitUntil("the download list") { adapter.items.size == 3 }
        // Tapping row 0's name starts downloading chapter 1, after the tip dialog.
        downloadRow(activity, 0).nameView.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.positive)!!.performClick()   // the one-time tip
        val dao = DataBaseManager.getDb().listenBookDao()
        // Waits for row 0's downloadStatus to reach 2. The DAO record below confirms the download
        // completed.
        waitUntil("the download") { adapter.items[0].downloadStatus == 2 }
        val record = runBlocking { dao.getDownloadRecordByBookIdAndPlayId(908, 1) }!!
        assertTrue(record.complete)
        // The record's path is relative to filesDir, the directory PlayerViewModel downloads into.
        assertTrue(File(app.filesDir, record.file).length() > 0)
        // One download is counted against today's quota.
        assertEquals(1, activity.getSharedPreferences("downloadCondition", 0).getInt("restDownload", 0))
        // a chapter that ends after the tap would play on from the tapped one
        waitUntil("the list played to its end") { played.lastOrNull() == 3 && activity.playerService!!.player.playbackState == Player.STATE_ENDED }
        val before = played.size
        // The download button on a downloaded row plays that chapter.
        downloadRow(activity, 0).downloadButton.performClick()
        waitUntil("chapter 1 from its file") { played.size > before }
        assertEquals(1, played[before])
        // The replay came from the local file, not the network.
        assertEquals("file", playedFrom[before])
    }

    @Test
    fun theDailyQuotaRefusesADownloadPastTheLimit() {
        val activity = openPlayer(909, 0)
        activity.getSharedPreferences("downloadCondition", 0).edit()
            .putString("date", SimpleDateFormat("yyyy-MM-dd").format(Date())).putInt("restDownload", activity.dailyCount).commit()
        activity.binding.download.performClick()
        waitUntil("the download list") { activity.downloadAdapter!!.items.size == 3 }
        // Row 1 is play_id 2.
        downloadRow(activity, 1).nameView.performClick()
        assertEquals("今日下载次数已用完", ShadowToast.getTextOfLatestToast())
        // Refused before the tip dialog would show.
        assertNull(ShadowDialog.getLatestDialog())
        // A second passes for any download that might have started to write its record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No record was written for chapter 2.
        assertNull(runBlocking { DataBaseManager.getDb().listenBookDao().getDownloadRecordByBookIdAndPlayId(909, 2) })
    }
}
