/*
 * Gathers the app's shared state channels in one place: string keys for bus topics, plus companion
 * vals that each ask LiveDataBus for the channel under a key with an element type. Screens and
 * playback code read and write these objects, so one part can publish progress, the current album
 * or settings and others can observe it. Because the vals live in the companion object, each
 * lookup runs once, when the companion is first touched. The audioItem getter combines the
 * playList and position channels to find the current item. downloadTaskPool sits beside them as a
 * plain in-memory set, not a bus channel.
 */
package com.garnevex.yitulistenbookapp.base.livedatabus

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.category.model.CateIndex
import com.garnevex.yitulistenbookapp.module.setting.model.Setting

/**
 * Declares no members of its own; everything is reached through the companion, as
 * LiveDataBusConst.name.
 */
interface LiveDataBusConst {
    companion object {
        /**
         * 当前操作的AlbumResponse
         */
        const val CUR_ALBUM_DATA = "album"

        /**
         * 当前操作的AlbumItem
         */
        const val CUR_ALBUM_ITEM = "albumItem"

        /**
         * 当前操作的AlbumItem列表
         */
        const val CUR_ALBUM_ITEM_LIST = "albumItems"

        /**
         * 当前操作的AlbumItem在列表中的位置
         */
        const val CUR_ALBUM_ITEM_POSITION = "albumItemPosition"
        /**
         * 当前专辑封面
         */
        const val CUR_ALBUM_PIC = "curAlbumPic"
        /**
         * 当前播放的AlbumItem的id
         */
        const val CUR_ALBUM_PLAYING_ID = "nowPlayingFlag"
        /**
         * 播放进度
         */
        const val PLAYER_PROGRESS = "progress"
        /**
         * 播放总时长
         */
        const val PLAYER_DURATION = "duration"
        /**
         * 缓冲进度
         */
        const val PLAYER_BUFFER_PROGRESS = "bufferProgress"
        /**
         * 播放情况
         */
        const val PLAYER_STATUS = "playerStatus"
        /**
         * 是否在播放
         */
        const val PLAYER_IS_PLAYING = "isPlaying"

        /**
         * 设置
         */
        val playSetting = LiveDataBus.get().with("playSetting", Setting::class.java)

        /**
         * Screen the user came from; every launcher in NavigatorConst overwrites it before
         * navigating, with null when no last argument is given.
         */
        val lastPage = LiveDataBus.get().with("lastPage", String::class.java)

        /**
         * Keyed "playList", not CUR_ALBUM_ITEM_LIST like items below, and it is this channel that
         * audioItem reads the current queue from.
         */
        val playList = LiveDataBus.get().with("playList",ArrayList::class.java)

        val triggerPlayBtn = LiveDataBus.get().with("triggerPlayBtn", Boolean::class.java)

        val backPlaying = LiveDataBus.get().with("backPlaying", Boolean::class.java)

        val playOrder = LiveDataBus.get().with("playOrder", Boolean::class.java)

        val isForeground = LiveDataBus.get().with("isForeground",Boolean::class.java)

        val audioTop = LiveDataBus.get().with("audioTop",Boolean::class.java)

        val playEnded = LiveDataBus.get().with("playEnded",Boolean::class.java)

        val playKeep = LiveDataBus.get().with("playKeep",Boolean::class.java)

        /**
         * 过渡态
         */
        val overConditionType = LiveDataBus.get().with("overConditionType",Int::class.java)

        val mediaButton = LiveDataBus.get().with("mediaButton",Int::class.java)

        val bluetoothConn = LiveDataBus.get().with("bluetoothConn",Boolean::class.java)

        val isPlayError = LiveDataBus.get().with("isPlayError",Boolean::class.java)

        /**
         * Property name and key differ: the channel is registered under "statusErrorIng", so any
         * lookup by string must use that key.
         */
        val isConfigErrorIng = LiveDataBus.get().with("statusErrorIng",Int::class.java)

        val isConfigError = LiveDataBus.get().with("isConfigError",Boolean::class.java)

        val noNetProceedProgress = LiveDataBus.get().with("noNetProceedProgress",Int::class.java)

        val netStatus = LiveDataBus.get().with("netStatus",Int::class.java)

        val volumePreview = LiveDataBus.get().with("volumePreview",Float::class.java)

        val speedPreview = LiveDataBus.get().with("speedPreview",Float::class.java)

        val overConditionValue = LiveDataBus.get().with("overConditionValue",Int::class.java)

        val overConditionView = LiveDataBus.get().with("overConditionView",View::class.java)

        val mobileNet = LiveDataBus.get().with("mobileNet",Boolean::class.java)

        val albumData = LiveDataBus.get().with(CUR_ALBUM_DATA, AlbumResponse::class.java)

        val item = LiveDataBus.get().with(CUR_ALBUM_ITEM, AlbumItem::class.java)

        /**
         * Index into the current queue; audioItem falls back to 0 when nothing has been set here.
         */
        val position = LiveDataBus.get().with(CUR_ALBUM_ITEM_POSITION, Int::class.java)

        val items = LiveDataBus.get().with(CUR_ALBUM_ITEM_LIST, ArrayList::class.java)

        val curPlayId = LiveDataBus.get().with(CUR_ALBUM_PLAYING_ID, Int::class.java)

        val playedAlbum = LiveDataBus.get().with("playedAlbum", AlbumResponse::class.java)

        val fromCate = LiveDataBus.get().with("fromCate", CateIndex::class.java)

        val progress = LiveDataBus.get().with(PLAYER_PROGRESS, Int::class.java)

        val duration = LiveDataBus.get().with(PLAYER_DURATION, Int::class.java)

        val bufferProgress = LiveDataBus.get().with(PLAYER_BUFFER_PROGRESS, Int::class.java)

        val isPlaying = LiveDataBus.get().with(PLAYER_IS_PLAYING, Boolean::class.java)

        /**
         * 下载任务池
         */
        val downloadTaskPool = HashSet<String>()


        /**
         * Computed on every read rather than stored, so it follows whatever playList and position
         * hold at that moment; elements are cast to AlbumItem because playList is typed as a raw
         * ArrayList.
         */
        val audioItem: AlbumItem? get() {
            val items=playList.value
            val position = position.value?:0
            // Example: with three items and position 2 it returns the third item, while position 3
            // gives 3 > 2 and so null; an empty list makes the last index -1, so even position 0
            // returns null.
            if (items == null || position>items.size-1){
                return null
            }
            return items[position] as AlbumItem
        }

    }
}
