package com.garnevex.yitulistenbookapp.base.net

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.net.api.ApiService
import com.garnevex.yitulistenbookapp.base.net.factory.RetrofitFactory
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.LocalServer

/** The app's ApiService, through RetrofitFactory and the url manager, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ServerApiTest {
    private val api get() = RetrofitFactory.instance.create(ApiService::class.java)

    @Before
    fun pointAppAtServer() = LocalServer.pointApp()

    @Test
    fun categoriesComeFromTheCatalogUnderTheJsonDomainPath() = runBlocking {
        RetrofitUrlManager.getInstance().putDomain("jsonUrl", YituListenBookApp.config.json_url)
        val response = api.category("index.json")
        assertEquals(200, response.code)
        assertEquals(listOf("小说", "人文", "曲艺"), response.data.map { it.title })
        assertTrue(response.data.all { it.types.isNotEmpty() })
    }

    @Test
    fun updateIsOfferedOnlyToAnOlderVersion() = runBlocking {
        RetrofitUrlManager.getInstance().putDomain("updateUrl", YituListenBookApp.config.update_url)
        val older = api.checkUpdate(version = "1.0.10")
        assertEquals("success", older.status)
        assertTrue(older.data.url.endsWith("/apk/app-1.2.0.apk"))
        assertEquals("fail", api.checkUpdate(version = "1.2.0").status)
    }
}
