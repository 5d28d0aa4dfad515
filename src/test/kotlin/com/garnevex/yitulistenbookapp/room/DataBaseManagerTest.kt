package com.garnevex.yitulistenbookapp.room

import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAO as the app reaches it: the Application hands DataBaseManager itself at start. */
@RunWith(RobolectricTestRunner::class)
class DataBaseManagerTest {
    @Test
    fun cachedAnswerIsReadBackUntilItExpires() = runBlocking {
        val dao = DataBaseManager.getDb().listenBookDao()
        val now = System.currentTimeMillis()
        dao.insertNetCacheData(NetCacheData("home_update", "[]", now + 60_000))
        assertEquals("[]", dao.getNetCacheByKeyAfterTimestamp("home_update", now)?.value)
        assertNull(dao.getNetCacheByKeyAfterTimestamp("home_update", now + 120_000))
    }
}
