/*
 * Runs HomeFragment in a bare AppCompatActivity against the stub server. Each tab page's shown
 * book names are compared with what ApiService returns for that tab's path. setUp ages every
 * home_<path> cache row, so the first load goes to the server. `tab` switches the ViewPager and
 * waits for the page fragment under its "f<position>" tag, and `serverBooks` fetches the expected
 * names directly. The cache test points json_url at a port with nothing listening, to show a
 * second load is served from the cache row, and restores the url in a finally block.
 */
package com.garnevex.yitulistenbookapp.module.main

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.net.api.ApiService
import com.garnevex.yitulistenbookapp.base.net.factory.RetrofitFactory
import com.garnevex.yitulistenbookapp.module.main.model.HomeTopTabBar
import com.garnevex.yitulistenbookapp.module.main.view.fragment.HomeFragment
import com.garnevex.yitulistenbookapp.module.main.view.fragment.HomePagerFragment
import com.garnevex.yitulistenbookapp.module.main.viewmodel.HomeFragmentViewModel
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.LocalServer
import testsupport.Screens.idleUntil
import testsupport.Screens.nextStarted
import testsupport.Screens.shownNames
import yitu.tv.laobai.www.R

/** Home tab against the stub server: five lists, pull-to-refresh, the 30-minute cache, a book tap. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * A getter, so the DAO is fetched from the current database on each use.
     */
    private val dao get() = DataBaseManager.getDb().listenBookDao()
    /**
     * One path per home tab, in tab order. setUp uses them to build the cache keys.
     */
    private val paths = HomeTopTabBar.list.map { it.path }

    @Before
    fun setUp() = runBlocking {
        LocalServer.pointApp()
        // expire what an earlier test cached, so the first load goes to the server
        paths.forEach { dao.insertNetCacheData(NetCacheData("home_$it", "[]", 0)) }
    }

    private fun serverBooks(path: String) = runBlocking {
        // Registers the "jsonUrl" domain that RetrofitUrlManager swaps into requests, so this
        // direct call reaches the configured json_url, i.e. the stub.
        RetrofitUrlManager.getInstance().putDomain("jsonUrl", YituListenBookApp.config.json_url)
        // The expected list is the names in the server's order, compared with what the page shows.
        RetrofitFactory.instance.create(ApiService::class.java).book(path).data.books.map { it.name }
    }

    private fun startHome(): HomeFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment()
        // commitNow creates the fragment's views and binding before `home` is returned.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home
    }

    private fun tab(home: HomeFragment, position: Int): HomePagerFragment {
        // false jumps straight to the page with no smooth scroll.
        home.binding!!.pager.setCurrentItem(position, false)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position. The wait ends once that page has a view.
        idleUntil("page $position") { home.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return home.childFragmentManager.findFragmentByTag("f$position") as HomePagerFragment
    }

    private val HomePagerFragment.recycler: RecyclerView get() = binding!!.homeFragmentPagerRecycler

    @Test
    @Config(qualifiers = "xhdpi")
    fun eachOfTheFiveTabsShowsItsBooksFromTheServer() {
        val home = startHome()
        // Tab titles are custom TextViews; the size check below compares their text sizes.
        val titles = HomeTopTabBar.list.indices.map { home.binding!!.homeFragmentTab.getTabAt(it)!!.customView as TextView }
        for ((position, item) in HomeTopTabBar.list.withIndex()) {
            val page = tab(home, position)
            assertEquals(item.path, page.path)
            assertEquals(item.text, titles[position].text)
            // the selected title in its larger size, the others in the normal one, at a density of 2
            assertEquals(titles.indices.map { home.resources.getDimension(if (it == position) R.dimen.selected else R.dimen.normal) },
                titles.map { it.textSize })
            val expected = serverBooks(item.path)
            // Guards against a vacuous pass: an empty server list would match an empty page.
            assertTrue(expected.isNotEmpty())
            idleUntil("books of ${item.path}") { shownNames(page.recycler) == expected }
        }
        home.binding!!.homeFragmentSearchBtn.performClick()
        // The search button opens the "/search/activity" route.
        nextStarted("/search/activity")
    }

    @Test
    fun pullToRefreshReloadsTheListAndEndsTheRefresh() {
        val page = tab(startHome(), 1)
        val expected = serverBooks("serial.json")
        idleUntil("first load") { shownNames(page.recycler) == expected }
        // Empties the page by hand, so only the refresh can bring the books back.
        page.viewModel.categoryLiveData.value = arrayListOf()
        assertEquals(emptyList<String>(), shownNames(page.recycler))
        // autoRefresh starts the refresh as a pull would.
        page.binding!!.refreshLayout.autoRefresh()
        // RefreshState.None means the refresh has been ended as well as the list reloaded.
        idleUntil("refresh") { shownNames(page.recycler) == expected && page.binding!!.refreshLayout.state == RefreshState.None }
    }

    @Test
    fun aSecondLoadWithinThirtyMinutesComesFromTheCache() {
        val page = tab(startHome(), 0)
        val expected = serverBooks("update.json")
        idleUntil("first load") { shownNames(page.recycler) == expected }
        // The cache row's timestamp holds an expiry time. Stored as now + 30 min and read a few
        // seconds later, the difference lies between 29 and 30 minutes.
        val expiry = runBlocking { dao.getNetCacheByKey("home_update.json")!!.timestamp } - System.currentTimeMillis()
        assertTrue("expiry in $expiry ms", expiry in 29 * 60_000L..30 * 60_000L)

        val jsonUrl = YituListenBookApp.config.json_url
        YituListenBookApp.config.json_url = "http://127.0.0.1:9/"   // nothing listens there
        try {
            // A fresh fragment and page. With the server unreachable, its books can only come from
            // the cached row.
            val again = tab(startHome(), 0)
            idleUntil("second load") { shownNames(again.recycler) == expected }
            // once the cached page has expired, the same load has nothing to show
            runBlocking { dao.insertNetCacheData(NetCacheData("home_update.json", "[]", 0)) }
            // A ViewModel created directly, so the failure callback can be observed without a
            // screen.
            val viewModel = HomeFragmentViewModel(RuntimeEnvironment.getApplication())
            var failed = false
            viewModel.loadByPath("update.json", handleFailed = { failed = true }, isShowLoading = false)
            idleUntil("failure") { failed }
            // The failed load posts nothing to rankLiveData.
            assertEquals(null, viewModel.rankLiveData.value)
        } finally {
            YituListenBookApp.config.json_url = jsonUrl
        }
    }

    @Test
    fun tappingABookOpensTheAlbumScreenWithItsId() {
        val page = tab(startHome(), 0)
        // The first load must be shown before rows can be tapped.
        idleUntil("first load") { shownNames(page.recycler).isNotEmpty() }
        val bookId = runBlocking {
            // The id of the first book the server lists for the update tab.
            RetrofitFactory.instance.create(ApiService::class.java).book("update.json").data.books[0].book_id
        }
        // The test expects adapter position 1 to hold books[0], the book whose id was fetched
        // above.
        idleUntil("laid out") { page.recycler.findViewHolderForAdapterPosition(1) != null }
        page.recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The tap opens the "/album/activity" route carrying that book's id.
        assertEquals(bookId, nextStarted("/album/activity").getIntExtra("book_id", -1))
    }
}
