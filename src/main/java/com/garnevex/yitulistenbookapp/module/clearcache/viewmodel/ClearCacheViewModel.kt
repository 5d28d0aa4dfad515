/*
 * Clears and measures two app storage areas: the internal files directory, which holds downloads,
 * and the cache directory, each paired with database rows removed through the DAO. Each clear runs
 * in a viewModelScope coroutine and ends by measuring the folder and posting its size to a lazily
 * created LiveData. When LiveDataBusConst holds an audio item, the files clear spares that item's
 * downloaded file and record.
 */
package com.garnevex.yitulistenbookapp.module.clearcache.viewmodel

import android.app.Application
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.ListenBookDao
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.util.FileUtil
import kotlinx.coroutines.launch
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import java.io.File

/**
 * 清理缓存相关的 ViewModel
 */
class ClearCacheViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each LiveData sits behind Lazy, so callers go through .value; postValue lets the refresh
     * methods update it from any thread.
     */
    val filesSizeLiveData = lazy { MutableLiveData<Long>() }
    val cacheSizeLiveData = lazy { MutableLiveData<Long>() }

    /**
     * 获取ListenBookDao数据库访问对象
     */
    private val repository: Lazy<ListenBookDao> = lazy {
        // The DAO is fetched on first use inside a clear, not when the ViewModel is built.
        DataBaseManager.getDb().listenBookDao()
    }

    /**
     * 清除文件目录内容
     */
    fun clearUserFiles() {
        viewModelScope.launch {
            val dao = repository.value
            val app = getApplication<YituListenBookApp>()
            val filesDir = app.filesDir
            val audioItem = LiveDataBusConst.audioItem
            if (audioItem != null) {
                //存在正在播放的音频，需要跳过这个，然后删除其它的
                val bookId = audioItem.book_id
                val playId = audioItem.play_id
                // The record is found by the book id and play id pair of the playing item.
                val downloadRecord = dao.getDownloadRecordByBookIdAndPlayId(bookId, playId)
                // Without a download record the playing item is streamed and has no file to spare,
                // so every download is deleted, as when nothing plays.
                if (downloadRecord == null) {
                    dao.deleteAllDownloadRecords()
                    FileUtil.deleteFile(filesDir.absolutePath)
                    refreshFilesSize()
                    return@launch
                }
                val filePath = downloadRecord.file
                //数据库删除下载数据内容
                dao.deleteDownloadRecordsNotMatching(bookId, playId)
                //删除文件夹内所有文件，跳过指定路径
                FileUtil.deleteFileExcept(filesDir.absolutePath, filePath)
                refreshFilesSize()
            } else {
                //删除数据库下载内容
                dao.deleteAllDownloadRecords()
                //未存在正在播放的音频，直接删除所有当前文件夹内容
                if (filesDir.exists()) {
                    FileUtil.deleteFile(filesDir.absolutePath)
                }
                refreshFilesSize()
            }
        }
    }

    /**
     * 清理指定缓存内容
     */
    fun clearCacheDir() {
        viewModelScope.launch {
            val app = getApplication<YituListenBookApp>()
            val cacheDir = app.cacheDir
            if (cacheDir.exists()) {
                FileUtil.deleteFolderFile(cacheDir.absolutePath, true)
            } else {
                // When cacheDir is missing, the HttpCache folder under the system data directory
                // is cleared instead.
                val httpCacheDir = File(Environment.getDataDirectory(), "HttpCache")
                FileUtil.deleteFolderFile(httpCacheDir.absolutePath, true)
            }
            //删除缓存数据
            repository.value.deleteAllNetCacheData()
            // The size posted is measured from cacheDir alone, whichever folder was cleared.
            refreshCacheSize()
        }
    }

    /**
     * 更新文件内容大小
     */
    fun refreshFilesSize() {
        val app = getApplication<YituListenBookApp>()
        val filesDir = app.filesDir
        // If the folder does not exist, nothing is posted and observers keep the last size.
        if (filesDir.exists()) {
            val folderSize = FileUtil.getFolderSize(filesDir)
            filesSizeLiveData.value.postValue(folderSize)
        }
    }

    /**
     * 更新缓存内容大小
     */
    fun refreshCacheSize() {
        val app = getApplication<YituListenBookApp>()
        val cacheDir = app.cacheDir
        if (cacheDir.exists()) {
            val folderSize = FileUtil.getFolderSize(cacheDir)
            cacheSizeLiveData.value.postValue(folderSize)
        }
    }
}
