/*
 * Stores a time picker's selected text in the activity as an integer, as minutes for action 0 and
 * as seconds for any other action; null or non-numeric text throws.
 */
package app.setting.listeners

import com.garnevex.yitulistenbookapp.base.custom.TimerPickerView
import com.garnevex.yitulistenbookapp.module.setting.view.activity.SettingActivity

class SettingTimePickerListener(private val activity: SettingActivity, private val action: Int) :
    TimerPickerView.onSelectListener {
    override fun onSelect(text: String?) {
        when(action){
            0 ->{
                activity.minutes = text!!.toInt()
            }
            else -> {
                activity.seconds = text!!.toInt()
            }
        }
    }

}
