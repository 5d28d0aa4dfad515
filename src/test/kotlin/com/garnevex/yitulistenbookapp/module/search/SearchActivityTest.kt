/*
 * Drives the search screen under Robolectric against the local stub server, and uses the Room DAO
 * both to seed search history before the screen opens and to check what a search saved afterwards.
 * Each test builds a fresh SearchActivity, acts through its binding views and then polls with
 * waitUntil, because adapters and stored history fill in after open() has returned. The tests
 * cover showing saved history and hot words, searching by the keyboard key or by a hot-word tap,
 * opening a result's album, and clearing the history.
 */
package com.garnevex.yitulistenbookapp.module.search

import testsupport.Screens
import testsupport.Screens.waitUntil
import android.view.View
import android.view.inputmethod.EditorInfo
import com.garnevex.yitulistenbookapp.module.search.model.SearchHistory
import com.garnevex.yitulistenbookapp.module.search.view.activity.SearchActivity
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.LocalServer

/** The search screen against the stub server: history, hot words, search, clear. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * A getter rather than a stored value, so each use fetches the DAO from
     * DataBaseManager.getDb() again.
     */
    private val dao get() = DataBaseManager.getDb().listenBookDao()

    /**
     * Runs before every test, so the app's urls already point at the stub server when the activity
     * is built.
     */
    @Before
    fun pointAppAtServer() = LocalServer.pointApp()

    /**
     * setup() takes the activity through create, start and resume, so the binding and adapters
     * exist when it returns.
     */
    private fun open(): SearchActivity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

    /**
     * The !! makes a test fail at once if the screen has not created its result adapter.
     */
    private fun results(activity: SearchActivity) = activity.searchResultAdapter!!.itemCount

    @Test
    fun screenShowsSavedHistoryAndHotWords() {
        // Inserted before open(), so the screen's first history load can already find this entry.
        runBlocking { dao.insertSearchHistory(SearchHistory("旧的搜索", 1L)) }
        val activity = open()
        waitUntil("history and hot words") {
            activity.historyAdapter!!.histories.any { it.text == "旧的搜索" } &&
                activity.hotWordAdapter!!.words.isNotEmpty()
        }
        // This word is expected among the hot words the stub server returns.
        assertTrue(activity.hotWordAdapter!!.words.contains("星河剑主"))
    }

    @Test
    fun searchKeySavesKeywordAndShowsResults() {
        val activity = open()
        activity.binding.searchBar.searchInput.setText("雾港")
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for pressing the keyboard's
        // search key, since no input method runs here.
        activity.binding.searchBar.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("results") { results(activity) > 0 }
        assertEquals(View.VISIBLE, activity.binding.searchResultRecycler.visibility)
        assertEquals(View.GONE, activity.binding.searchTipLayout.visibility)
        // The keyword is stored apart from the result list, so the database is polled separately.
        waitUntil("saved keyword") { runBlocking { dao.getAllSearchHistory() }.any { it.text == "雾港" } }
    }

    @Test
    fun tappingHotWordSearchesIt() {
        val activity = open()
        val recycler = activity.binding.hotWordRecycler
        // Layout is repeated on every poll so the recycler creates child views once the adapter
        // has words; without it childCount would stay 0.
        waitUntil("hot words laid out") { recycler.layout(0, 0, 1080, 1920); recycler.childCount > 0 }
        // The word is read before the click so it can be compared with the text the click puts in
        // the search box.
        val word = activity.hotWordAdapter!!.words[0]
        recycler.getChildAt(0).performClick()
        assertEquals(word, activity.binding.searchBar.searchInput.text.toString())
        waitUntil("results") { results(activity) > 0 }
        waitUntil("saved word") { runBlocking { dao.getAllSearchHistory() }.any { it.text == word } }
    }

    @Test
    fun tappingAResultOpensItsAlbum() {
        val activity = open()
        activity.binding.searchBar.searchInput.setText("星河")
        activity.binding.searchBar.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val recycler = activity.binding.searchResultRecycler
        // Measure and layout are needed before the recycler has any child to click.
        waitUntil("results laid out") { recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920); recycler.childCount > 0 }
        val book = activity.viewModel.searchResultsLiveData.value!![0]
        assertEquals(book.name, Screens.shownNames(recycler)[0])
        recycler.getChildAt(0).performClick()
        // The -1 default makes a missing book_id extra fail the check, unless the book's id is
        // itself -1.
        assertEquals(book.book_id, Screens.nextStarted("/album/activity").getIntExtra("book_id", -1))
    }

    @Test
    fun clearingEmptiesTheHistory() {
        runBlocking { dao.insertSearchHistory(SearchHistory("要清掉的", 2L)) }
        val activity = open()
        waitUntil("history shown") { activity.historyAdapter!!.histories.isNotEmpty() }
        activity.binding.removeSearchHistoryWord.performClick()
        // Waits for the adapter first, then the database check below confirms the rows were
        // deleted as well.
        waitUntil("history emptied") { activity.historyAdapter!!.histories.isEmpty() }
        assertTrue(runBlocking { dao.getAllSearchHistory() }.isEmpty())
    }
}
