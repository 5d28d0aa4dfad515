/*
 * Declares the Room data-access interface the app uses to store albums and their items, collected
 * albums and items, download records, cached network responses, search history and per-book play
 * settings. Room generates the implementation. Every method is a suspend function, so calls must
 * come from a coroutine. Most rows are addressed by a book id, and items within a book by the pair
 * of book id and play id. Inserts marked REPLACE overwrite a row that clashes on a primary key or
 * unique index, while the plain album insert aborts on such a clash.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem
import com.garnevex.yitulistenbookapp.module.player.model.DownloadRecord
import com.garnevex.yitulistenbookapp.module.search.model.SearchHistory
import com.garnevex.yitulistenbookapp.module.setting.model.Setting
import com.garnevex.yitulistenbookapp.module.splash.model.NetCacheData

@Dao
interface ListenBookDao {
    @Query("select * from album")
    suspend fun getAllAlbums():List<AlbumResponse>
    /**
     * No conflict strategy is given, so Room's default ABORT applies: an album whose key already
     * exists makes the call throw instead of replacing the row. Returns the new row ids in input
     * order.
     */
    @Insert
    suspend fun insertAlbums( albums:Array<AlbumResponse>):List<Long>
    /**
     * Returns the number of rows removed, 0 when no album has that id. Rows in album_item for the
     * book are removed by deleteAlbumItemsByBookId.
     */
    @Query("delete  from album where book_id = :id")
    suspend fun deleteAlbumByBookId(id:Int):Int
    /**
     * Matches each album by its primary key, not by book_id, and returns how many rows were
     * actually removed.
     */
    @Delete
    suspend fun deleteAlbums(albums: HashSet<AlbumResponse>):Int
    @Query("select * from album where book_id = :id")
    suspend fun getAlbumByBookId(id:Int):AlbumResponse
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbumItems(albumItems:ArrayList<AlbumItem>):List<Long>
    @Query("select * from album_item where book_id = :id")
    suspend fun getAlbumItemsByBookId(id:Int):List<AlbumItem>
    @Query("delete from album_item where book_id = :id")
    suspend fun deleteAlbumItemsByBookId(id:Int):Int
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollectionItem( collectionItem:CollectionItem):Long
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollectionAlbum(collectionAlbum: CollectionAlbum)
    @Query("select * from  album_collect order by add_time desc")
    suspend fun getAllCollectionAlbums():List<CollectionAlbum>
    @Query("select * from item_collect where book_id = :bookId order by add_time desc")
    suspend fun getCollectionItemsByBookId(bookId:Int):List<CollectionItem>
    /**
     * Gives the newest collected item of the book by add_time. If several items share the top
     * time, SQLite may return any one of them.
     */
    @Query("select * from item_collect where book_id = :bookId order by add_time desc limit 1")
    suspend fun getLatestCollectionItem(bookId: Int):CollectionItem
    @Query("select * from item_collect  where book_id = :bookId and play_id = :playId")
    suspend fun getCollectionItemByBookIdAndPlayId(bookId:Int,playId:Int):CollectionItem
    /**
     * Changes an existing collected item and nothing else. When no row has this book id and play
     * id, nothing is written, so the item must be inserted with insertCollectionItem before this
     * has any effect.
     */
    @Query("update item_collect set add_time = :time,play_order =:playOrder where book_id = :bookId and play_id = :playId")
    suspend fun updateAddTimeAndOrder(time:Long,bookId:Int, playId:Int,playOrder:Boolean)
    @Query("delete from item_collect where book_id=:bookId")
    suspend fun deleteCollectionItemsByBookId(bookId: Int):Int
    @Delete
    suspend fun deleteCollectionAlbums(collectionAlbums: HashSet<CollectionAlbum>):Int
    /**
     * Sets the play position on every album_collect row of the book. Nothing happens if the album
     * is not collected.
     */
    @Query("update album_collect set play_id = :playId,play_order =:playOrder where book_id = :bookId ")
    suspend fun updateAlbumCollectPlay(playId: Int,bookId:Int,playOrder:Boolean)
    @Query("select * from  album_collect order by add_time desc limit 1")
    suspend fun getLatestCollectionAlbum():CollectionAlbum
    /**
     * Like updateAddTimeAndOrder, but writes play_time, and only to a row that already exists.
     */
    @Query("update item_collect set play_time = :time,play_order =:playOrder where book_id = :bookId and play_id = :playId")
    suspend fun updatePlayTimeAndOrder(time:Long,bookId:Int, playId:Int,playOrder:Boolean)
    /**
     * Nullable return: null when that episode has no download record.
     */
    @Query("select * from download_record where book_id = :bookId and play_id = :playId")
    suspend fun getDownloadRecordByBookIdAndPlayId(bookId:Int,playId:Int): DownloadRecord?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadRecord(downloadRecord:DownloadRecord)
    /**
     * Changes an existing record only. If no record exists for the pair, zero rows change and
     * nothing is created.
     */
    @Query("update download_record set complete = :complete,file = :file where book_id = :bookId and play_id = :playId")
    suspend fun updateDownloadRecordStatus(complete:Boolean, bookId:Int, playId:Int, file:String)
    /**
     * Keeps at most the one record whose book id and play id both match. For (3, 7), row (3, 7)
     * stays, while (3, 8) and (4, 7) are deleted because one of their ids differs. Returns the
     * count deleted.
     */
    @Query("delete from download_record where book_id <> :bookId or play_id <> :playId")
    suspend fun deleteDownloadRecordsNotMatching(bookId:Int,playId: Int):Int
    @Query("select * from download_record where book_id = :bookId order by play_id")
    suspend fun getDownloadRecordsByBookId(bookId:Int):List<DownloadRecord>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNetCacheData(netCacheData: NetCacheData)
    @Query("select * from net_cache_data where `key`=:key")
    suspend fun getNetCacheByKey(key:String): NetCacheData?
    @Query("delete from download_record where book_id = :bookId and play_id = :playId")
    suspend fun deleteDownloadRecord(bookId:Int,playId:Int):Int
    @Query("delete from download_record")
    suspend fun deleteAllDownloadRecords():Int
    /**
     * Returns the cached entry only if its timestamp is strictly after the bound. An entry stamped
     * exactly at the bound gives null.
     */
    @Query("select * from net_cache_data where `key`=:key and timestamp > :timestamp")
    suspend fun getNetCacheByKeyAfterTimestamp(key:String,timestamp: Long): NetCacheData?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchHistory(searchHistory: SearchHistory):Long
    @Query("select * from search_history order by lastTime desc")
    suspend fun getAllSearchHistory():List<SearchHistory>
    @Query("delete  from search_history ")
    suspend fun deleteAllSearchHistory():Int
    @Query("delete  from net_cache_data ")
    suspend fun deleteAllNetCacheData():Int
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSetting(setting: Setting):Long
    @Query("select * from play_setting where book_id = :bookId")
    suspend fun getPlaySettingByBookId(bookId:Int): Setting
    /**
     * Matches the setting by primary key and returns the rows updated. The result is 0 if the
     * setting is not stored yet, in which case insertSetting is needed.
     */
    @Update
    suspend fun updateSetting(setting: Setting):Int
    @Query("delete  from play_setting ")
    suspend fun deleteAllPlaySettings():Int

    /**
     * Room binds the Boolean as 1 or 0, so the CASE writes 'ing' for true and 'end' for false into
     * the item's playStatus column.
     */
    @Query("update album_item set playStatus = case when :playing then 'ing' else 'end' end where book_id = :bookId and play_id = :playId")
    suspend fun savePlayState(bookId:Int, playId:Int, playing:Boolean)
}
