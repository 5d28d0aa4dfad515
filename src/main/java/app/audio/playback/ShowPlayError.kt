/*
 * Shows a short toast with a fixed playback error message.
 */
package app.audio.playback

import android.widget.Toast
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService

fun showPlayError(service: ExoPlayerService) {
    Toast.makeText(service, "播放错误,请检查网络", Toast.LENGTH_SHORT).show()
}
