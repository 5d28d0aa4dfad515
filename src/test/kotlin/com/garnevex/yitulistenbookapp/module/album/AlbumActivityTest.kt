/*
 * Drives AlbumActivity under Robolectric against the local server's catalog, opening it for a book
 * id and polling with waitUntil until the asynchronous loads fill the views. Helpers find the
 * play-list and information fragments once they hold data, and lay out a RecyclerView by hand so a
 * row's view holder exists to be clicked. The tests cover the header, chapters, sorting,
 * collecting, the range chooser, opening the player and switching to a recommended book.
 */
package com.garnevex.yitulistenbookapp.module.album

import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import testsupport.Screens
import testsupport.Screens.waitUntil
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.album.view.activity.AlbumActivity
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumDetailFragment
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.LocalServer
import yitu.tv.laobai.www.R

/** The album screen against the stub server's catalog. */
@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {
    /**
     * This is a getter, so each access fetches the DAO from whatever database DataBaseManager
     * holds at that moment.
     */
    private val dao get() = DataBaseManager.getDb().listenBookDao()

    @Before
    fun pointAppAtServer() {
        LocalServer.pointApp()
        // nothing has played yet: a chapter position left by another test would start a second load of the album
        LiveDataBusConst.position.value = null
    }

    private fun open(bookId: Int): AlbumActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AlbumActivity::class.java)
            .putExtra("book_id", bookId).putExtra("newBook", true)
        return Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
    }

    /**
     * Waits until the newest AlbumFragment is attached and has both chapters and a header title,
     * then returns it.
     */
    private fun playList(activity: AlbumActivity): AlbumFragment {
        lateinit var fragment: AlbumFragment
        waitUntil("chapters") {
            val f = activity.supportFragmentManager.fragments.filterIsInstance<AlbumFragment>().lastOrNull()
            // The also is attached only to the last condition, but && short-circuits. It therefore
            // runs, and assigns fragment, only when every earlier check has already passed.
            f != null && f.isAdded && f.playListAdapter.albumItems.isNotEmpty() && f.binding.albumHeaderLayout.infoName.text.isNotEmpty()
                .also { if (it) fragment = f }
        }
        return fragment
    }

    private fun titles(f: AlbumFragment) = f.playListAdapter.albumItems.map { it.name }

    private fun clickChild(recycler: RecyclerView, position: Int) {
        waitUntil("row $position laid out") {
            // Measuring and laying out at 1080x1920 on each poll makes the RecyclerView bind rows
            // without waiting for a real frame. The row counts as present once its view holder
            // exists.
            recycler.measure(1080, 1920); recycler.layout(0, 0, 1080, 1920)
            recycler.findViewHolderForAdapterPosition(position) != null
        }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun showsHeaderAndChaptersOfTheBook() {
        val f = playList(open(5))
        assertEquals("雾港疑案", f.binding.albumHeaderLayout.infoName.text.toString())
        assertEquals("悬疑", f.binding.albumHeaderLayout.infoType.text.toString())
        // Only the part of each title before the first space is compared, so the rest of a chapter
        // name may vary.
        assertEquals(listOf("第1集", "第2集", "第3集", "第4集", "第5集"), titles(f).map { it.substringBefore(' ') })
    }

    @Test
    fun sortToggleReversesTheList() {
        val f = playList(open(1))
        val before = titles(f)
        f.binding.albumOptionBarLayout.albumToolBarSortLayout.performClick()
        // Idling the main looper runs the posted list update before the titles are read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before.reversed(), titles(f))
        assertEquals("反序", f.binding.albumOptionBarLayout.albumToolBarSortTxt.text.toString())
    }

    @Test
    fun collectAddsTheBookAndUncollectRemovesIt() {
        // The book is removed first so the first collect click starts from the uncollected state,
        // whatever an earlier test left behind.
        runBlocking { dao.deleteAlbumByBookId(7) }
        val f = playList(open(7))
        val collect = f.binding.albumOptionBarLayout.albumToolBarCollectionLayout
        collect.performClick()
        // Both the database row and the label are polled, because neither is in place right after
        // the click returns.
        waitUntil("collected") { runBlocking { dao.getAllAlbums() }.any { it.book_id == 7 } }
        waitUntil("collected label") { f.binding.albumOptionBarLayout.albumToolBarCollectionTxt.text == "已收藏" }
        collect.performClick()
        waitUntil("uncollected") { runBlocking { dao.getAllAlbums() }.none { it.book_id == 7 } }
        waitUntil("uncollected label") { f.binding.albumOptionBarLayout.albumToolBarCollectionTxt.text == "收藏" }
    }

    @Test
    fun rangeChooserOffersEveryRangeAndScrollsToTheChosenOne() {
        val f = playList(open(2))
        // Forty-five chapters split into ranges of 20, giving 1-20, 21-40 and the remainder 41-45,
        // which the chooser must list.
        f.viewModel.albumItems.value = ArrayList((1..45).map { AlbumItem("第${it}集", 2, it) })
        shadowOf(Looper.getMainLooper()).idle()
        f.binding.albumOptionBarLayout.albumToolBarChooseLayout.performClick()
        assertEquals(listOf("1-20", "21-40", "41-45"), f.checkChooseAdapter!!.items)
        val chooser = f.popupWindow!!.contentView.findViewById<RecyclerView>(R.id.chooser_item_recycler)!!
        clickChild(chooser, 2)
        // Choosing index 2, the 41-45 range, dismisses the popup and leaves popupWindow null. The
        // scroll is then checked loosely, by the last visible row reaching index 35 or later.
        assertNull(f.popupWindow)
        waitUntil("scrolled to the last range") {
            (f.binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= 35
        }
    }

    @Test
    fun chapterTapOpensThePlayerOnThatChapter() {
        val f = playList(open(3))
        val chapter = f.playListAdapter.albumItems[2]
        clickChild(f.binding.recyclerView, 2)
        val intent = Screens.nextStarted("/player/activity")
        assertEquals(3, intent.getIntExtra("book_id", -1))
        assertEquals(chapter.play_id, intent.getIntExtra("play_id", -1))
        // The tapped index, 2, is published to LiveDataBusConst.position as well as being passed
        // in the intent.
        assertEquals(2, LiveDataBusConst.position.value)
    }

    /**
     * An itemCount above 1 means rows beyond the header have arrived. The f!! in the check runs
     * only after the short-circuited && has found f non-null.
     */
    private fun info(activity: AlbumActivity): AlbumDetailFragment {
        lateinit var fragment: AlbumDetailFragment
        waitUntil("information tab") {
            val f = activity.supportFragmentManager.fragments.filterIsInstance<AlbumDetailFragment>().lastOrNull()
            (f != null && f.isAdded && f.detailAdapter.itemCount > 1).also { if (it) fragment = f!! }
        }
        return fragment
    }

    @Test
    fun informationTabShowsSynopsisAndRecommendations() {
        val f = info(open(4))
        // The expected count is one header row plus six recommendations in the server's data for
        // book 4.
        assertEquals(1 + 6, f.detailAdapter.itemCount)
        val synopsis = f.headerView!!.findViewById<TextView>(R.id.album_detail_info)!!.text.toString()
        assertEquals("深夜的乘客，各有各的故事。", synopsis)
    }

    @Test
    fun tappingARecommendationSwitchesTheScreenToThatBook() {
        val activity = open(4)
        val f = info(activity)
        // Selecting page 1 shows the information tab so its recycler can be laid out and clicked.
        // After the click, the activity is expected back on page 0 with a new albumId.
        activity.mViewPager!!.setCurrentItem(1, false)
        clickChild(f.requireView().findViewById(R.id.album_detail_recycler)!!, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val newId = activity.albumId
        assertEquals(0, activity.mViewPager!!.currentItem)
        val shown = playList(activity)
        assertEquals(newId, shown.bookId)
        // The fragment's bookId can change before its view model has the new header, so the
        // response's book_id is polled separately.
        waitUntil("header of the new book") { shown.viewModel.albumResponse.value?.book_id == newId }
        assert(newId != 4)
    }
}
