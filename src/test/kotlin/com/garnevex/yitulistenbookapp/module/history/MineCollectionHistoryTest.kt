/*
 * Drives the Mine tab fragment, the collection screen and the history screen under Robolectric,
 * after seeding Room through the same DAO the app uses. `played` and `collected` write rows before
 * a screen is built. `waitUntil` then runs the main looper until a seeded name shows up, and `row`
 * finds that item among the list's attached children by its name text. Each test then taps rows or
 * buttons and checks one of three things: the intent that was started, the chapter put on the bus,
 * or which rows the DAO still returns. Each test seeds its own book ids, so lookups by name only
 * match its own rows.
 */
package com.garnevex.yitulistenbookapp.module.history

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem
import com.garnevex.yitulistenbookapp.module.collection.view.activity.CollectionActivity
import com.garnevex.yitulistenbookapp.module.history.view.activity.HistoryActivity
import com.garnevex.yitulistenbookapp.module.main.view.fragment.InstitudFragment
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.LocalServer
import yitu.tv.laobai.www.R

/** Mine tab, collection screen and history screen, with books written by the DAO calls the app makes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h6000dp")
class MineCollectionHistoryTest {
    /**
     * A getter, so each use asks DataBaseManager for the current database's DAO instead of keeping
     * one instance.
     */
    private val dao get() = DataBaseManager.getDb().listenBookDao()

    @Before
    fun pointImagesAtStub() = LocalServer.pointApp()

    /**
     * Polls at most 500 times with a 10 ms sleep between rounds. Each round first runs pending
     * main-looper tasks, so results that the screens post to the main thread reach the views
     * before the condition is checked.
     */
    private fun waitUntil(what: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun row(list: RecyclerView, name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.item_name)?.text == name }

    /** History of a book played in reverse order, as PlaybackEventListener writes it: the chapter's position counts in the reversed list. */
    private fun played(id: Int, playId: Int, time: Long) = runBlocking {
        // The book's history entry, dated now; the history screens list books from this table.
        dao.insertCollectionAlbum(CollectionAlbum(book_id = id, name = "played$id", add_time = System.currentTimeMillis()))
        // The saved chapter is `playId` at position `time`. play_order false marks the book as
        // played in reverse order.
        dao.insertCollectionItem(CollectionItem(book_id = id, play_id = playId, current_position = 0, play_time = time, play_order = false))
        // Two chapters in stored order, `playId - 1` then `playId`. For example, played(9501, 3,
        // 4567) stores chapters 2 and 3, and the reversed list starts at chapter 3.
        dao.insertAlbumItems(arrayListOf(AlbumItem("c1", id, playId - 1), AlbumItem("c2", id, playId)))
    }

    private fun collected(vararg ids: Int) = runBlocking {
        // The collection screen reads these rows back. The removal test checks what is left
        // through getAllAlbums.
        dao.insertAlbums(ids.map { AlbumResponse(book_id = it, name = "collected$it") }.toTypedArray())
    }

    @Test
    fun mineTabListsPlayedBooksAndItsButtonsOpenCollectionAndHistory() {
        played(9101, 2, 0)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's views exist for the
        // findViewById on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, InstitudFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.mine_recycler_layout)!!
        waitUntil { row(list, "played9101") != null }
        // nextStartedActivity removes and returns the oldest started intent. The two checks below
        // therefore see the two clicks' intents in order.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        host.findViewById<View>(R.id.my_collection)!!.performClick()
        assertEquals(CollectionActivity::class.java.name, app.nextStartedActivity.component!!.className)
        host.findViewById<View>(R.id.play_history)!!.performClick()
        assertEquals(HistoryActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun collectionRemovesExactlyTheTickedBooks() {
        collected(9301, 9302, 9303)
        val activity = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        val list = activity.binding.collectRecycler
        waitUntil { row(list, "collected9303") != null }
        // Edit mode: row taps now tick or untick a row instead of opening its album.
        activity.binding.collectionEditBtn.performClick()
        // 9302 is tapped twice, so the second tap unticks it. Only 9301 is ticked when Remove is
        // pressed, and 9303 is never touched.
        for (name in listOf("collected9301", "collected9302", "collected9302")) {
            row(list, name)!!.performClick()
            // Lets the adapter's redraw land before the next row is looked up by name.
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.binding.collectionRemoveBtn.performClick()
        // The list drops 9301 only after the removal has run. The DAO is read after that.
        waitUntil { row(list, "collected9301") == null }
        val left = runBlocking { dao.getAllAlbums() }.map { it.book_id }
        assertTrue(9301 !in left && 9302 in left && 9303 in left)
    }

    @Test
    fun historyListsPlayedBooksAndRemovesExactlyTheTickedOnes() {
        played(9401, 2, 0)
        played(9402, 2, 0)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = activity.binding.historyRecycler
        waitUntil { row(list, "played9402") != null }
        activity.binding.historyEditBtn.performClick()
        // Same tick, tick, untick pattern as in the collection test: only 9401 stays ticked.
        for (name in listOf("played9401", "played9402", "played9402")) {
            row(list, name)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.binding.historyRemoveBtn.performClick()
        waitUntil { row(list, "played9401") == null }
        // History rows are CollectionAlbum rows, so removal shows up in getAllCollectionAlbums.
        val left = runBlocking { dao.getAllCollectionAlbums() }.map { it.book_id }
        assertTrue(9401 !in left && 9402 in left)
    }

    private fun assertResumed(bookId: Int) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Waits for the player's intent, because the tap may start the activity only after
        // background work.
        waitUntil { intent = app.nextStartedActivity; intent != null }
        assertEquals(PlayerActivity::class.java.name, intent!!.component!!.className)
        // -1 is the default for a missing extra, so a missing book_id or historyPosition fails the
        // check instead of passing as 0. The expected 4567 is the play_time passed to `played`.
        assertEquals(listOf(bookId, 4567), listOf("book_id", "historyPosition").map { intent!!.getIntExtra(it, -1) })
        // play_order false: the chapters are handed on in reverse order, and the saved position opens the saved chapter
        assertEquals(3, LiveDataBusConst.audioItem!!.play_id)
    }

    @Test
    fun mineTabTapResumesAtSavedChapterAndTime() {
        // Saved chapter 3 at 4567 ms, with chapters 2 and 3 stored.
        played(9501, 3, 4567)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, InstitudFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.mine_recycler_layout)!!
        waitUntil { row(list, "played9501") != null }
        row(list, "played9501")!!.performClick()
        assertResumed(9501)
    }

    @Test
    fun historyTapResumesAtSavedChapterAndTime() {
        // Same seed as the Mine tab test, but resumed from the history screen.
        played(9502, 3, 4567)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        waitUntil { row(activity.binding.historyRecycler, "played9502") != null }
        row(activity.binding.historyRecycler, "played9502")!!.performClick()
        assertResumed(9502)
    }

    @Test
    fun collectionTapOpensItsAlbumAndBackCloses() {
        collected(9601)
        val activity = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        waitUntil { row(activity.binding.collectRecycler, "collected9601") != null }
        row(activity.binding.collectRecycler, "collected9601")!!.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Only the last segment of the short class name is compared, whatever package prefix the
        // component carries.
        assertEquals("AlbumActivity", intent.component!!.shortClassName.substringAfterLast('.'))
        assertEquals(9601, intent.getIntExtra("book_id", -1))
        activity.binding.collectionImageBack.performClick()
        // The back button finishes the collection screen.
        assertTrue(activity.isFinishing)
    }
}
