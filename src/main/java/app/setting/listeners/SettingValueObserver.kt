/*
 * Shows settings values in the activity's binding as they change: action 0 writes speed, 1 writes
 * volume, 2 writes the skip header and any other action writes the skip tail, with both skip
 * values formatted from milliseconds.
 */
package app.setting.listeners

import androidx.lifecycle.Observer
import com.garnevex.yitulistenbookapp.base.util.TimeUtil
import com.garnevex.yitulistenbookapp.databinding.ActivitySettingBinding
import com.garnevex.yitulistenbookapp.module.setting.view.activity.SettingActivity

class SettingValueObserver constructor(private val activity: SettingActivity, private val action: Int) :
    Observer<Any?> {

    private val binding: ActivitySettingBinding
        get() = activity.binding

    override fun onChanged(t: Any?) {
        when (action) {
            0 -> {
                // A null Float passes the cast and is shown as the text "null".
                t as Float?
                binding.speedValue.text = t.toString()
            }
            1 -> {
                t as Float?
                binding.volumeValue.text = t.toString()
            }
            2 -> {
                // The value must be a non-null Int, or the cast throws before the text is set.
                t as Int
                binding.skipHeaderText.text = TimeUtil.millSecondsToTimeFormat(t)
            }
            else -> {
                t as Int
                binding.skipTailText.text = TimeUtil.millSecondsToTimeFormat(t)
            }
        }
    }

}
