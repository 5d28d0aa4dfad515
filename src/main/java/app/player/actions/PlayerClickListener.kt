/*
 * Routes clicks on the player screen by an integer action code fixed at construction, so one
 * listener class can serve many buttons. Each branch works through the PlayerActivity: its
 * playerService for track switching, its viewModel for download and collection state, and
 * NavigatorConst for leaving to the settings or timing screens. Shared LiveDataBusConst values
 * supply the play order, network status, album data and current audio item. The settings and
 * timing branches follow one pattern: with netStatus 0 they navigate at once; otherwise a stored
 * timestamp decides between navigating and calling checkRequireAd. Action 3 creates the popup that
 * action 0 later dismisses.
 */
package app.player.actions

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.lifecycle.viewModelScope

import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

import kotlinx.coroutines.launch

import app.album.observers.PopupDismissListener
import app.player.download.UncollectBookAction
import app.player.download.DownloadStateLoader
import app.player.download.CollectBookAction

import kotlin.jvm.internal.Ref

/**
 * PlayerActivity 内点击事件按 action 码分发；成员仅 activity、action，不可变。
 */
class PlayerClickListener(
    private val activity: PlayerActivity,
    private val action: Int,
) : View.OnClickListener {

    /**
     * The clicked view is ignored. The branch comes only from the action code, and any code not
     * listed below falls to the else branch.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Closes the popup that action 3 stores on activity.popupWindow; with no popup open,
            // this does nothing.
            0 -> activity.popupWindow?.dismiss()
            7 -> activity.handleExit()
            8 -> activity.goToAlbum()
            5 -> {
                // When the activity reports that it cannot switch, the click is dropped before any
                // service call.
                if (!activity.isAbleToSwitch()) return
                activity.playerService?.clearPending()
                // A null play order counts as not false, so until the order is set this branch
                // plays next, while action 6 plays previous.
                if (LiveDataBusConst.playOrder.value != false) {
                    activity.playerService?.playNext()
                } else {
                    activity.playerService?.playPrevious()
                }
                // Both switch branches reset the activity's seekbar tracking fields after the
                // service call.
                activity.seekbarLastProgress = 0
                activity.startForSeekBar = false
            }
            6 -> {
                if (!activity.isAbleToSwitch()) return
                activity.playerService?.clearPending()
                if (LiveDataBusConst.playOrder.value != false) {
                    activity.playerService?.playPrevious()
                } else {
                    activity.playerService?.playNext()
                }
                activity.seekbarLastProgress = 0
                activity.startForSeekBar = false
            }
            4 -> {
                // This is true only when netStatus is 0; null or any other value goes to the
                // stored-time check.
                val skipAd = LiveDataBusConst.netStatus.value == 0
                        && LiveDataBusConst.netStatus.value != 1
                if (skipAd) {
                    // With no album data loaded, nothing happens.
                    LiveDataBusConst.albumData.value?.let { NavigatorConst.goSetting(it.book_id, activity) }
                } else {
                    // 读上次操作时间，超出 AD_EXPIRE 则交由 checkRequireAd 处理
                    val lastTime = activity.getSharedPreferences("setting", 0)
                        .getLong("time", 0L)
                    // A missing timestamp reads as 0, so the ad path is taken on first use.
                    // Example: AD_EXPIRE 600000 and a last time 300000 ms ago gives 300000
                    // <= 600000, so no ad.
                    val freeOk = (System.currentTimeMillis() - lastTime) <= activity.AD_EXPIRE
                    if (!freeOk) {
                        // The key passed here matches the name of the preferences file read above.
                        activity.checkRequireAd("setting")
                    } else {
                        LiveDataBusConst.albumData.value?.let { NavigatorConst.goSetting(it.book_id, activity) }
                    }
                }
            }
            1 -> {
                // Toggles the flag with null treated as false, so the first click sets it to true.
                activity.viewModel.downloadState.value = activity.viewModel.downloadState.value != true
                val currentList = activity.viewModel.downloadAlbums.value
                if (currentList != null) {
                    // The list is reversed in place and written back, so the holder sees the new
                    // order.
                    currentList.reverse()
                    activity.viewModel.downloadAlbums.value = currentList
                }
            }
            2 -> {
                val albumData = LiveDataBusConst.albumData.value
                if (albumData != null) {
                    // A book not collected (or not yet checked) is stored; a collected one is
                    // removed, with a new deleted-row counter starting at 0.
                    if (activity.viewModel.collectedState.value != true) {
                        val handler = SetCollectedAction(activity)
                        // Both collect and uncollect run in viewModelScope, so onClick returns at
                        // once and the work is cancelled if the view model is cleared.
                        activity.viewModel.viewModelScope.launch {
                            CollectBookAction(activity.viewModel, albumData, handler).run()
                        }
                    } else {
                        val handler = ClearCollectedAction(activity)
                        val deletedCount = Ref.IntRef()
                        activity.viewModel.viewModelScope.launch {
                            UncollectBookAction(activity.viewModel, albumData, deletedCount, handler).run()
                        }
                    }
                }
            }
            3 -> {
                val audioItem = LiveDataBusConst.audioItem
                if (audioItem != null) {
                    val bookId = audioItem.book_id
                    activity.viewModel.viewModelScope.launch {
                        DownloadStateLoader(activity.viewModel, bookId).load()
                    }
                }
                // The popup is built and shown even when no audio item is set; in that case no
                // download state is loaded.
                val contentView = activity.downloadalbum_menu_item
                activity.popupWindow = PopupWindow(
                    contentView,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    false
                )
                val window = activity.popupWindow!!
                // The flags are set before showing so that they apply; the popup is anchored to the
                // screen's own view, which has a window token.
                window.isOutsideTouchable = true
                window.isFocusable = true
                window.showAtLocation(activity.binding.root, Gravity.BOTTOM, 0, 0)
                // The dismiss listener is attached after showing and receives the activity.
                window.setOnDismissListener(PopupDismissListener(activity))
            }
            else -> {
                // This follows the same flow as action 4, but uses the timing preferences file and
                // opens the timing screen.
                val skipAd = LiveDataBusConst.netStatus.value == 0
                        && LiveDataBusConst.netStatus.value != 1
                if (skipAd) {
                    NavigatorConst.goTiming(activity)
                } else {
                    // 读上次操作时间，超出 AD_EXPIRE 则交由 checkRequireAd 处理
                    val lastTime = activity.getSharedPreferences("timing", 0)
                        .getLong("time", 0L)
                    val freeOk = (System.currentTimeMillis() - lastTime) <= activity.AD_EXPIRE
                    if (!freeOk) {
                        activity.checkRequireAd("timing")
                    } else {
                        NavigatorConst.goTiming(activity)
                    }
                }
            }
        }
    }
}
