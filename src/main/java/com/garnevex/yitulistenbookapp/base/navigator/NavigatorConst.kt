/*
 * Central table of ARouter paths, with one launcher per screen. Every go method first writes its
 * last argument into LiveDataBusConst.lastPage, so the opened screen can see where the user came
 * from. It then builds the route for its path constant, attaches extras and calls navigation.
 * Album launches also post the chosen AlbumResponse to the albumData channel, so the album screen
 * gets the whole object alongside the book_id extra. Launchers that take an Activity navigate from
 * it, for custom transitions or for the two screens started for a result; the rest navigate
 * without a context.
 */
package com.garnevex.yitulistenbookapp.base.navigator

import android.app.Activity

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse

import com.alibaba.android.arouter.launcher.ARouter

import yitu.tv.laobai.www.R

/**
 * Holds no state; its companion object is the whole API, called as NavigatorConst.goX(...).
 */
class NavigatorConst {
    companion object {

        /**
         * Each path string must match the route its target activity registers with ARouter
         * exactly, or navigation finds no destination.
         */
        const val ALBUM = "/album/activity"

        /**
         * lastPage is set even when item is null, and in that case nothing is posted or opened.
         * lastPage is assigned directly, but albumData uses postValue, which hands the update to
         * the main thread later, so the album screen should rely on the book_id extra being
         * present immediately rather than on albumData.
         */
        fun goAlbum(item: AlbumResponse?, newBook: Boolean = false, currentActivity: Activity, last: String? = null) {

            LiveDataBusConst.lastPage.value = last
            item?.let {
                LiveDataBusConst.albumData.postValue(it)
                ARouter.getInstance().build(ALBUM)
                        .withInt("book_id", it.book_id)
                        .withBoolean("newBook", newBook)
                        .withTransition(R.anim.left_to_right, R.anim.left_to_right_out)
                        .navigation(currentActivity)
            }
        }

        /**
         * Same flow as goAlbum; only the transition differs, with no enter animation (0) and a
         * fade on the exit.
         */
        fun goAlbumFromPlayActivity(item: AlbumResponse?, newBook: Boolean = false, currentActivity: Activity, last: String? = null) {

            LiveDataBusConst.lastPage.value = last
            item?.let {
                LiveDataBusConst.albumData.postValue(it)

                ARouter.getInstance().build(ALBUM)
                        .withInt("book_id", it.book_id)
                        .withBoolean("newBook", newBook)
                        .withTransition(0, R.anim.left_to_right_fade)
                        .navigation(currentActivity)

            }
        }

        const val CATEGORY = "/category/activity"

        /**
         * With a null cateId nothing opens, though lastPage has already been overwritten; name
         * defaults to empty and sort to 0.
         */
        fun goCategory(cateId: String?, name: String = "",sort:Int=0,last: String? = null) {

            LiveDataBusConst.lastPage.value = last
            cateId?.let {
                ARouter.getInstance().build(CATEGORY).withString("cate_id", cateId).withString("name",name).withInt("sort",sort)
                        .navigation()
            }
        }

        const val CLEARCACHE = "/clearcache/activity"

        fun goClearcache(last: String? = null) {

            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(CLEARCACHE)
                    .navigation()
        }

        const val COLLECTION = "/collection/activity"

        fun goCollection(last: String? = null) {

            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(COLLECTION)
                    .navigation()
        }

        const val FEEDBACK = "/feedback/activity"

        fun goFeedBack(last: String? = null) {

            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(FEEDBACK)
                    .navigation()
        }

        const val HELPER = "/helper/activity"

        fun goHelper(title: String, url: String, last: String? = null) {

            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(HELPER)
                    .withString("title", title).withString("url", url)
                    .navigation()
        }

        /**
         * The group segment is upper case here, and ARouter compares paths as written, so the
         * target must register this exact string.
         */
        const val HISTORY = "/HISTORY/activity"

        fun goHistory(last: String? = null) {

            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(HISTORY)
                    .navigation()
        }

        const val HOME = "/main/activity"

        fun goHome(last: String? = null) {
            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(HOME)
                    .navigation()
        }


        const val PLAYER  = "/player/activity"

        fun goPlayer(playerId: Int?, bookId:Int?, newPlay: Boolean = false,position:Int=0,playedTime:Int=0,currentActivity: Activity,keep:Boolean=false,last: String? = null){


            LiveDataBusConst.lastPage.value = last
            //点击章节增加一次需要看广告的次数
            if (YituListenBookApp.logLevel in 1..YituListenBookApp.config.ad_rewar_count - 1){
                // Only reached while the counter is between 1 and ad_rewar_count - 1, so it never
                // starts from 0 and stops at ad_rewar_count. Example: with ad_rewar_count 3,
                // values 1 and 2 become 2 and 3, while 0 or 3 stay as they are.
                YituListenBookApp.logLevel++
            }

            // Both ids are required; if either is null the player does not open, but the lastPage
            // write and the counter step above have already happened.
            if (playerId!=null&&bookId!=null){
                ARouter.getInstance().build(PLAYER)
                        .withInt("play_id", playerId)
                        .withInt("book_id",bookId)
                        .withBoolean("newPlay",newPlay)
                        .withInt("historyPosition",position)
                        .withInt("playedTime",playedTime)
                        .withBoolean("keep",keep)
                        .withTransition(R.anim.left_to_right, R.anim.left_to_right_out)
                        .navigation(currentActivity)
            }
        }

        const val SEARCH = "/search/activity"

        fun goSearch(last: String? = null) {
            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(SEARCH)
                    .navigation()
        }

        const val SETTING = "/setting/activity"

        /**
         * Started for a result with request code 11, so the given activity gets this screen's
         * result in onActivityResult and can tell it apart from goTiming's 12.
         */
        fun goSetting(bookId:Int,activity: Activity,last: String? = null) {
            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(SETTING)
                    .withInt("book_id",bookId)
                    .navigation(activity,11)
        }

        const val SPLASH = "/splash/activity"

        /**
         * Both flags default to true and are passed as extras for the splash screen to read.
         */
        fun goSplash(goHome:Boolean = true,last: String? = null,needConfig:Boolean = true) {
            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(SPLASH).withBoolean("goHome",goHome).withBoolean("needConfig",needConfig)
                    .navigation()
        }

        const val TIMING = "/timing/activity"

        /**
         * Started for a result with request code 12, distinct from goSetting's 11.
         */
        fun goTiming(activity: Activity,last: String? = null) {
            LiveDataBusConst.lastPage.value = last
            ARouter.getInstance().build(TIMING)
                    .navigation(activity,12)
        }

    }

}
