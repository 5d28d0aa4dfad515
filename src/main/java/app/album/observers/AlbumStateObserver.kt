/*
 * Routes two unrelated kinds of change through one Observer class. The kind code set by the
 * secondary constructors picks the branch. Kind 0 updates the album fragment's sort label and
 * range picker. Kind 1 ends playback in the player service once a stop condition is met. The owner
 * and extra fields are cast back to their real types inside onChanged, so each kind only works
 * with the pair its constructor accepts.
 */
package app.album.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment
import com.garnevex.yitulistenbookapp.module.album.viewmodel.AlbumViewModel
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService

/**
 * Kept private so kind, owner and extra only arrive in the two combinations set by the secondary
 * constructors below.
 */
class AlbumStateObserver private constructor(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any
) : Observer<Any> {

    override fun onChanged(newValue: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as AlbumFragment
                val vm = extra as AlbumViewModel
                val s = newValue as Boolean?
                if (s != false) {
                    fragment.binding!!.albumOptionBarLayout.albumToolBarSortTxt.text = "正序"
                    val chooseAdapter = fragment.checkChooseAdapter
                    // The picker may not exist yet; in that case only the label text changes.
                    if (chooseAdapter != null) {
                        val items = vm.albumItems.value
                        chooseAdapter.items = ArrayList(fragment.buildRangeLabels(items?.size ?: 0, true))
                        chooseAdapter.notifyDataSetChanged()
                    }
                } else {
                    fragment.binding!!.albumOptionBarLayout.albumToolBarSortTxt.text = "反序"
                    val chooseAdapter = fragment.checkChooseAdapter
                    if (chooseAdapter != null) {
                        val items = vm.albumItems.value
                        chooseAdapter.items = ArrayList(fragment.buildRangeLabels(items?.size ?: 0, false))
                        chooseAdapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                val service = owner as ExoPlayerService
                val busConst = extra as LiveDataBusConst.Companion
                val overType = newValue as Int?
                if (overType == null || overType != 0) {
                    service.isOverConditionReached = false
                } else {
                    service.pausePlayback(true)
                    service.stopped = true
                    service.isOverConditionReached = true
                    val conditionType = busConst.overConditionType.value
                    // Condition type 1 shows the second toast and also stops the timer; null or
                    // any other type shows the first toast only.
                    if (conditionType == null || conditionType != 1) {
                        Toast.makeText(service, "已完成定集结束任务", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(service, "已完成定时结束任务", Toast.LENGTH_SHORT).show()
                        service.stopTimer()
                    }
                    // Once the stop is handled, the condition view value is cleared and the play
                    // button trigger is set to false.
                    busConst.overConditionView.value = null
                    busConst.triggerPlayBtn.value = false
                }
            }
        }
    }

    constructor(fragment: AlbumFragment, vm: AlbumViewModel) : this(0, fragment, vm)
    constructor(service: ExoPlayerService, busConst: LiveDataBusConst.Companion) : this(1, service, busConst)
}
