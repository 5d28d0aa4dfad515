/*
 * Declares the app's single Room database, with eight entity tables and one DAO. Room generates
 * the implementation of the abstract class. Version 1 with no exported schema means no migrations
 * are defined here.
 */
package com.garnevex.yitulistenbookapp.room

import androidx.room.Database
import androidx.room.RoomDatabase

import app.dao.ListenBookDao
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem
import com.garnevex.yitulistenbookapp.module.player.model.DownloadRecord
import com.garnevex.yitulistenbookapp.module.search.model.SearchHistory
import com.garnevex.yitulistenbookapp.module.setting.model.Setting
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData

@Database(
    entities = [AlbumResponse::class, AlbumItem::class, CollectionItem::class, CollectionAlbum::class,
        DownloadRecord::class, NetCacheData::class, SearchHistory::class, Setting::class],
    version = 1,
    exportSchema = false
)
/**
 * Adding or changing an entity changes the schema, so the version would have to be raised together
 * with a migration or a destructive fallback.
 */
abstract class AppDataBase : RoomDatabase() {
    abstract fun listenBookDao(): ListenBookDao
}
