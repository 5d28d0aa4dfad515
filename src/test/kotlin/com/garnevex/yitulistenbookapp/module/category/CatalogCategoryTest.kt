/*
 * Exercises the catalog tab and CategoryActivity under Robolectric. What the screens show is
 * compared with what the same API returns when the test calls it directly through RetrofitFactory.
 * Screens are built from the intent that NavigatorConst starts, and idleUntil runs the main looper
 * while the asynchronous loads finish. The tests cover sections and type cells, paging with a
 * failed load-more that is retried, the four sort orders, and leaving for an album and coming
 * back.
 */
package com.garnevex.yitulistenbookapp.module.category

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.base.net.api.ApiService
import com.garnevex.yitulistenbookapp.base.net.factory.RetrofitFactory
import com.garnevex.yitulistenbookapp.module.category.view.activity.CategoryActivity
import com.garnevex.yitulistenbookapp.module.main.view.adapter.CategoryRecyclerAdapter
import com.garnevex.yitulistenbookapp.module.main.view.fragment.CatalogFragment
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
import org.robolectric.android.controller.ActivityController
import testsupport.LocalServer
import testsupport.Screens.idleUntil
import testsupport.Screens.nextStarted
import testsupport.Screens.shownNames
import yitu.tv.laobai.www.R

/** Catalog tab and category screen against the stub server. */
@RunWith(RobolectricTestRunner::class)
class CatalogCategoryTest {
    private val api get() = RetrofitFactory.instance.create(ApiService::class.java)

    @Before
    fun setUp() {
        LocalServer.pointApp()
        // jsonUrl is the domain key RetrofitUrlManager maps to a host for requests tagged with it,
        // so it is registered before any screen opens.
        RetrofitUrlManager.getInstance().putDomain("jsonUrl", YituListenBookApp.config.json_url)
    }

    private fun serverPage(type: String, sort: String, page: Int) =
        runBlocking {
            // The key is registered again on each fetch so that it follows the current json_url.
            // This yields the expected book names of one page for a given type and sort.
            RetrofitUrlManager.getInstance().putDomain("jsonUrl", YituListenBookApp.config.json_url)
            api.categoryAlbum("$page.json", type, sort).data.books.map { it.name }
        }

    private fun openCategory(typeId: String, name: String): ActivityController<CategoryActivity> {
        NavigatorConst.goCategory(typeId, name)
        // The intent the navigator started is taken from nextStarted and used to build the
        // activity, so the screen receives the navigator's extras.
        return Robolectric.buildActivity(CategoryActivity::class.java, nextStarted("/category/activity")).setup()
    }

    private val CategoryActivity.recycler: RecyclerView get() = binding.categoryAlbumRecycler

    @Test
    fun catalogListsTheServersCategoriesAndATypeTapOpensItsBooks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A bare AppCompatActivity hosts the fragment, which is added into android.R.id.content
        // with commitNow so its views exist immediately.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CatalogFragment()).commitNow()
        val recycler = activity.findViewById<RecyclerView>(R.id.activity_category_recycler)!!
        val adapter = recycler.adapter as CategoryRecyclerAdapter
        val expected = runBlocking { api.category("index.json").data }
        // Section titles are polled until they equal the directly fetched list, and then each
        // section's types are compared in order.
        idleUntil("categories") { adapter.categories.map { it.title } == expected.map { it.title } }
        assertEquals(expected.map { c -> c.types.map { it.name } }, adapter.categories.map { c -> c.types.map { it.name } })

        // the first section's grid shows its types; tapping one opens the category screen
        val section = adapter.createViewHolder(recycler, 0) as CategoryRecyclerAdapter.CategoryRecyclerViewHolder
        // View holders are created and bound by hand instead of through layout, which gives the
        // first section's inner grid and its first cell.
        adapter.bindViewHolder(section, 0)
        val grid = section.recyclerView.adapter!!
        val cell = grid.createViewHolder(section.recyclerView, 0)
        grid.bindViewHolder(cell, 0)
        val type = expected[0].types[0]
        assertEquals(type.name, cell.itemView.findViewById<TextView>(R.id.check_choose_type_item_text)!!.text.toString())
        // Clicking the cell's text view is what starts the category screen, with the type's
        // type_id passed as cate_id.
        cell.itemView.findViewById<TextView>(R.id.check_choose_type_item_text)!!.performClick()
        val intent = nextStarted("/category/activity")
        assertEquals(type.type_id, intent.getStringExtra("cate_id"))
        val category = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        assertEquals(type.name, category.binding.categoryAlbumTypeTitle.text.toString())
        idleUntil("books of the type") { shownNames(category.recycler) == serverPage(type.type_id, "index", 1) }
    }

    @Test
    fun loadMoreAppendsTheNextPageAndAFailedOneIsRetried() {
        val category = openCategory("13", "悬疑").get()
        val page1 = serverPage("13", "index", 1)
        idleUntil("page 1") { shownNames(category.recycler) == page1 }
        val jsonUrl = YituListenBookApp.config.json_url
        YituListenBookApp.config.json_url = "http://127.0.0.1:9/"   // nothing listens there
        val layout = category.binding.refreshLayoutCategoryActivity
        // The try/finally restores json_url even if an assertion fails, so the retry and later
        // tests reach the server again.
        try {
            // autoLoadMore returns true when it starts a load. The state is awaited first leaving
            // None and then returning to None, which marks the end of the failed request.
            assertTrue(layout.autoLoadMore())
            idleUntil("load-more") { layout.state != RefreshState.None }
            idleUntil("failed load-more") { layout.state == RefreshState.None }
            // pageIndex stays at 1, so the failed page is not counted and the retry asks for page
            // 2 again.
            assertEquals(1, category.pageIndex)
        } finally {
            YituListenBookApp.config.json_url = jsonUrl
        }
        assertTrue(layout.autoLoadMore())
        val expected = page1 + serverPage("13", "index", 2)
        // After the successful retry, page 2 is appended after page 1 instead of replacing it.
        idleUntil("page 2 appended") { shownNames(category.recycler) == expected }
        assertEquals(2, category.pageIndex)
    }

    @Test
    fun eachSortReordersTheListAsTheServerSortsIt() {
        val category = openCategory("13", "悬疑").get()
        idleUntil("page 1") { shownNames(category.recycler) == serverPage("13", "index", 1) }
        val shown = mutableSetOf<List<String>>()
        // Each sort opens the popup from the sort button and clicks the matching entry, then waits
        // for the list to equal that sort's first page.
        for ((button, sort) in listOf(R.id.sort_done to "done", R.id.sort_serial to "serial", R.id.sort_hot to "hot", R.id.sort_index to "index")) {
            category.binding.categoryAlbumSortBtn.performClick()
            assertTrue(category.sortPopupWindow!!.isShowing)
            category.sortDialogView!!.findViewById<TextView>(button)!!.performClick()
            val expected = serverPage("13", sort, 1)
            idleUntil("sort $sort") { shownNames(category.recycler) == expected }
            assertEquals(sort, category.sortType)
            shown += expected
        }
        // The set drops equal orders, so more than two entries means at least three of the four
        // sorts give different lists.
        assertTrue("the sorts should give different orders", shown.size > 2)
    }

    @Test
    fun aBookTapOpensItsAlbumAndBackFromThereGoesHome() {
        val controller = openCategory("11", "玄幻")
        val category = controller.get()
        idleUntil("page 1") { shownNames(category.recycler).isNotEmpty() }
        // The first book of type 11's first page is fetched directly, to know which book_id the
        // first row should open.
        val first = runBlocking { api.categoryAlbum("1.json", "11", "index").data.books[0] }
        idleUntil("laid out") { category.recycler.findViewHolderForAdapterPosition(0) != null }
        category.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(first.book_id, nextStarted("/album/activity").getIntExtra("book_id", -1))
        // Opening an album records this screen as lastPage and this category in fromCate.
        assertEquals("/category/activity", LiveDataBusConst.lastPage.value)
        assertEquals("11", LiveDataBusConst.fromCate.value!!.cateId)

        // coming back to this screen from a page the album screen recorded, back goes home
        LiveDataBusConst.lastPage.value = "/album/activity"
        // Pausing and resuming lets the activity read the new lastPage on resume. After that, back
        // finishes it and starts the main screen.
        controller.pause().resume()
        category.onBackPressed()
        assertTrue(category.isFinishing)
        nextStarted("/main/activity")
        LiveDataBusConst.lastPage.value = null
    }
}
