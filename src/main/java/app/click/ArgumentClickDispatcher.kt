/*
 * Routes clicks from several screens and list adapters through a single View.OnClickListener. Each
 * public constructor pairs a target with an argument and sets a fixed kind from 1 to 9, and
 * onClick switches on that kind, casts target and argument back to their types and acts on them.
 * Kinds 1 to 5 and 8 forward a list item to the adapter's listener, unwrapping Ref.ObjectRef
 * holders to reach the element. Kind 6 starts a version check, kind 7 drives play, pause and
 * resume from shared LiveDataBusConst values, and kind 9 stores a skip time and closes a popup.
 * Ref holders are read at tap time, so the item passed on is whatever the holder contains when the
 * click happens.
 */
package app.click

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import app.callback.ShowLatestVersionToast
import app.callback.UpdateResponseHandler
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.category.model.Type
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.main.view.adapter.CategoryFrameAdapter
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HeaderRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HistoryMineRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HistoryRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HomeRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.main.view.fragment.StarFragment
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity
import com.garnevex.yitulistenbookapp.module.search.adapter.SearchHistoryRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.search.model.SearchHistory
import com.garnevex.yitulistenbookapp.module.setting.view.activity.SettingActivity
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so kind can only come from one of the public constructors
 * below, which keeps each kind matched to the types the casts in onClick expect.
 */
class ArgumentClickDispatcher private constructor(val kind: Int, val target: Any, val argument: Any) : View.OnClickListener {
    /**
     * The View supplies the Context used to read the app's own package info when the tap happens.
     */
    constructor(target: View, argument: StarFragment) : this(6, target, argument)
    constructor(target: CategoryFrameAdapter, argument: Type) : this(1, target, argument)
    /**
     * These constructors accept a holder of any element type; the element's real type is checked
     * only by the cast in onClick, so a mismatched element throws ClassCastException on tap.
     */
    constructor(target: HeaderRecyclerViewAdapter, argument: Ref.ObjectRef<*>) : this(2, target, argument)
    constructor(target: HistoryMineRecyclerViewAdapter, argument: Ref.ObjectRef<*>) : this(3, target, argument)
    constructor(target: HistoryRecyclerViewAdapter, argument: Ref.ObjectRef<*>) : this(4, target, argument)
    constructor(target: HomeRecyclerViewAdapter, argument: Ref.ObjectRef<*>) : this(5, target, argument)
    constructor(target: PlayerActivity, argument: Ref.BooleanRef) : this(7, target, argument)
    constructor(target: SearchHistoryRecyclerViewAdapter, argument: Ref.ObjectRef<*>) : this(8, target, argument)
    /**
     * No branch in onClick names kind 9, so this pairing is handled by the else branch.
     */
    constructor(target: SettingActivity, argument: String) : this(9, target, argument)

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // The Type item is passed in directly rather than through a Ref holder, unlike the
                // other adapter kinds.
                val adapter = target as CategoryFrameAdapter
                val item = argument as Type
                adapter.clickListener.onTypeClick(item)
            }
            2 -> {
                val adapter = target as HeaderRecyclerViewAdapter
                val item = argument as Ref.ObjectRef<*>
                adapter.clickListener.onAlbumClick(item.element as AlbumResponse)
            }
            3 -> {
                val adapter = target as HistoryMineRecyclerViewAdapter
                val item = argument as Ref.ObjectRef<*>
                // Kinds 3 and 4 differ only in the adapter class; both hand a CollectionAlbum to
                // an itemClickListener.
                adapter.itemClickListener.onItemClick(item.element as CollectionAlbum)
            }
            4 -> {
                val adapter = target as HistoryRecyclerViewAdapter
                val item = argument as Ref.ObjectRef<*>
                adapter.itemClickListener.onItemClick(item.element as CollectionAlbum)
            }
            5 -> {
                val adapter = target as HomeRecyclerViewAdapter
                val item = argument as Ref.ObjectRef<*>
                adapter.itemClickListener.onItemClick(item.element as AlbumResponse)
            }
            6 -> {
                // Checks for a newer app version using the installed version name
                val itemView = target as View
                val fragment = argument as StarFragment
                val viewModel = fragment.viewModel
                // Flags of 0 request only basic package info; versionName is asserted non-null, so
                // a null name throws before checkUpdate is called.
                val versionName = itemView.context.packageManager
                    .getPackageInfo(itemView.context.packageName, 0).versionName!!
                // The same fragment is given to both callbacks, which decide how the update
                // response and the up-to-date case are shown.
                viewModel.checkUpdate(versionName, UpdateResponseHandler(fragment), ShowLatestVersionToast(fragment))
            }
            7 -> {
                // Play / pause button of the player screen
                val activity = target as PlayerActivity
                // The flag is read on every tap, so a change to element after the listener is
                // attached applies to the next tap.
                val vibrationEnabled = argument as Ref.BooleanRef
                // isAbleToSwitch records the tap before it checks, so taps that are then ignored
                // still get recorded.
                if (activity.isAbleToSwitch()) {
                    // startForSeekBar: a seek past the buffer while offline paused playback.
                    if (activity.startForSeekBar) {
                        val netStatus = LiveDataBusConst.netStatus.value
                        // Only a status of exactly 0 blocks the reload; null counts as allowed.
                        // When blocked, startForSeekBar stays true and the next tap retries.
                        if (netStatus == null || netStatus != 0) {
                            // If playerService is null the reload is skipped, yet startForSeekBar is
                            // still cleared.
                            activity.playerService?.reload(activity.seekbarLastProgress)
                            activity.startForSeekBar = false
                            activity.playerService?.startPlayJob()
                        }
                    } else {
                        if (vibrationEnabled.element) {
                            // The vibration lasts 20 ms. It happens before the end-of-list check,
                            // so a tap that then shows the toast still vibrates.
                            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            vibrator.vibrate(20L)
                        }
                        val isPlaying = LiveDataBusConst.isPlaying.value
                        // The end-of-list check runs only when isPlaying is exactly false. Null
                        // skips it and goes straight to startPlay().
                        if (isPlaying == false) {
                            val playList = LiveDataBusConst.playList.value
                            // A null or empty play list skips both end checks and falls through to
                            // the play, pause or resume choice.
                            if (playList != null && !playList.isEmpty()) {
                                val position = LiveDataBusConst.position.value
                                val lastIndex = playList.size - 1
                                // Example: with 5 items lastIndex is 4, so position 4 with
                                // playOrder true or null and playEnded true shows the toast and
                                // stops here.
                                if (position != null && position == lastIndex
                                    && LiveDataBusConst.playOrder.value != false
                                    && LiveDataBusConst.playEnded.value == true
                                ) {
                                    Toast.makeText(activity, "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u96c6\u4e86", Toast.LENGTH_SHORT)
                                        .show()
                                    // Leaves onClick entirely, so playback is not resumed.
                                    return
                                }
                                // Mirror of the check above for playOrder false, where the end is
                                // position 0; with a one-item list both checks test position 0 and
                                // playOrder picks which one applies.
                                if (position != null && position == 0
                                    && LiveDataBusConst.playOrder.value == false
                                    && LiveDataBusConst.playEnded.value == true
                                ) {
                                    Toast.makeText(activity, "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u96c6\u4e86", Toast.LENGTH_SHORT)
                                        .show()
                                    return
                                }
                            }
                        }
                        // null means nothing has played yet, so startPlay() starts fresh, true pauses,
                        // and false resumes.
                        if (isPlaying == null) {
                            activity.playerService?.startPlay()
                        } else if (isPlaying) {
                            activity.playerService?.pausePlayback(true)
                        } else {
                            activity.playerService?.resumePlayback()
                            // Resuming also restarts the play job, as the seek-bar reload path
                            // does.
                            activity.playerService?.startPlayJob()
                            // The notification is shown only when the "audioTop" preference is
                            // false or missing.
                            if (!activity.getSharedPreferences("audioTop", Context.MODE_PRIVATE).getBoolean("audioTop", false)) {
                                activity.playerService?.showNotification()
                            }
                        }
                    }
                }
            }
            // Same pattern as kinds 2 to 5, passing a SearchHistory to the adapter's history
            // listener.
            8 -> {
                val adapter = target as SearchHistoryRecyclerViewAdapter
                val item = argument as Ref.ObjectRef<*>
                adapter.clickListener.onHistoryClick(item.element as SearchHistory)
            }
            else -> {
                // Stores the picked skip time in milliseconds for the head or the tail
                val activity = target as SettingActivity
                val currentType = argument as String
                // Example: minutes 2 and seconds 15 give 120000 + 15000 = 135000 ms.
                val minutesMillis = activity.minutes * 60 * 1000
                val totalMillis = activity.seconds * 1000 + minutesMillis
                // Only the exact string "head" sets the header value; any other string sets the
                // tail value.
                if (currentType == "head") {
                    activity.viewModel.skipHeaderLiveData.value = totalMillis
                } else {
                    activity.viewModel.skipTailLiveData.value = totalMillis
                }
                // Runs after the value is stored; if popupWindow is null the value is still saved
                // and nothing is dismissed.
                activity.popupWindow?.dismiss()
            }
        }
    }
}
