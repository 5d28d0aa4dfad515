/*
 * Saves a toggle's state, shows it as an on/off label, publishes it on a shared live-data bus and
 * confirms it with a toast; the preference is committed before the bus is updated.
 */
package app.callback

import android.content.SharedPreferences
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.main.view.fragment.StarFragment
import yitu.tv.laobai.www.R

class AudioTopListener(private val prefs: SharedPreferences, val view: View, val fragment: StarFragment)
    : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // commit writes synchronously, so the stored flag is already saved by the time bus
        // observers react below.
        with(prefs.edit()) {
            putBoolean("audioTop", isChecked)
            view.findViewById<TextView>(R.id.audio_top_text)!!.text = if (isChecked) "开启" else "关闭"
            commit()
        }
        LiveDataBusConst.audioTop.value = isChecked
        //音频置顶
        if (isChecked){
            Toast.makeText(fragment.requireContext(), "您已开启声道置顶功能，播放音将不会被任何app打断", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(fragment.requireContext(), "您已关闭声道置顶功能，播放声音始终为正在使用的APP音频", Toast.LENGTH_SHORT).show()
        }

    }

}
