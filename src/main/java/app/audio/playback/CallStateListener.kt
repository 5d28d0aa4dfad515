/*
 * Pauses the service's player when a call rings or is answered, and resumes it when the line goes
 * idle; each change is copied into triggerPlayBtn so the play button matches the player.
 */
package app.audio.playback

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService

/**
 * 电话状态监听器
 */
class CallStateListener(private val service: ExoPlayerService) : PhoneStateListener() {

    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                // Playback resumes only if playState is 1 and stopped is false; otherwise an idle
                // line leaves the player and the button unchanged.
                if (service.playState == 1 && !service.stopped) {
                    service.player.playWhenReady = true
                    LiveDataBusConst.triggerPlayBtn.value = true
                }
            }
            TelephonyManager.CALL_STATE_RINGING -> {
                service.player.playWhenReady = false
                LiveDataBusConst.triggerPlayBtn.value = false
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                service.player.playWhenReady = false
                LiveDataBusConst.triggerPlayBtn.value = false
            }
        }
    }
}
