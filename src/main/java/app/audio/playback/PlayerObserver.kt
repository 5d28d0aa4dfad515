/*
 * Reacts to observed values on behalf of an ExoPlayerService, and kind sets how each value is read
 * and handled. The kinds are: play-end state, progress saving, volume, speed, Bluetooth
 * connection, download status and media keys; any other kind means audio focus. Handlers change
 * the service's player and its flags stopped, playState and isPlayFilePlay. Some also write
 * triggerPlayBtn in LiveDataBusConst so that other observers see the new play state. Play-state
 * updates run on Dispatchers.Default and replays run on Dispatchers.Main, each in a new coroutine
 * scope.
 */
package app.audio.playback

import android.view.KeyEvent.KEYCODE_HEADSETHOOK
import android.view.KeyEvent.KEYCODE_MEDIA_NEXT
import android.view.KeyEvent.KEYCODE_MEDIA_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY
import android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS
import android.view.KeyEvent.KEYCODE_MEDIA_STOP
import android.widget.Toast
import androidx.lifecycle.Observer
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import com.google.android.exoplayer2.PlaybackParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerObserver(private val player: ExoPlayerService, private val kind:Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(kind){
            0 -> {
                // A null value is passed on as itemPlayEnd, but nothing happens unless
                // LiveDataBusConst.audioItem is set.
                val itemPlayEnd =t as Boolean?
                val item = LiveDataBusConst.audioItem
                if (item != null) {
                    CoroutineScope(Dispatchers.Default).launch { player.updatePlayState(item, itemPlayEnd) }
                }
            }
            1 -> {
                val value = t as Boolean
                // Progress is saved only when the value is false; true does nothing.
                if (!value) player.saveProgress()
            }
            2 -> {
                val volume = t as Float?
                if (volume != null) {
                    // The value is applied as given, so for example 0.5f plays at half volume.
                    player.player.volume = volume
                } else {
                    // A null volume falls back to 1f.
                    player.player.volume = 1f
                }
            }
            3 -> {
                val value = t as Float?
                if (value != null && player.player.playbackParameters.speed != value) {
                    val exoPlayer = player.player
                    // Pitch stays at 1f, so 1.5f plays at 1.5x speed with normal pitch.
                    val params = PlaybackParameters(value,1f)
                    exoPlayer.playbackParameters = params
                } else if (value == null) {
                    // Only a cleared preview falls back to 1x; the speed already in use stays.
                    val exoPlayer = player.player
                    val params = PlaybackParameters(1f,1f)
                    exoPlayer.playbackParameters = params
                }
            }
            4 -> {
                val value = t as Boolean?
                if (value==false) {
                    Toast.makeText(player, "蓝牙已断开", Toast.LENGTH_SHORT).show()
                    player.pausePlayback(true)
                }else{
                    Toast.makeText(player, "蓝牙已连接", Toast.LENGTH_SHORT).show()
                }
            }
            5 -> {
                // Status 0 turns on isPlayFilePlay. Any other status, null included, turns it off.
                // If it was on and playback was not stopped, the current audioItem is played again
                // on the main thread.
                val valueDownloadStatus = t as Int?
                if (valueDownloadStatus != null && valueDownloadStatus == 0) {
                    player.isPlayFilePlay = true
                }else{
                    if (player.isPlayFilePlay && !player.stopped){
                        player.isPlayFilePlay = false
                        val item = LiveDataBusConst.audioItem
                        if (item != null) {
                            CoroutineScope(Dispatchers.Main).launch { player.playItem(item) }
                        }
                    }else{
                        player.isPlayFilePlay = false
                    }
                }
            }
            6 -> {
                //6:监听按键开关,播放状态 0暂停 1播放
                val keyValue = t as Int?
                when(keyValue){
                    KEYCODE_MEDIA_NEXT -> {
                        // A null or true playOrder keeps next as next; only an explicit false
                        // swaps the next and previous keys.
                        if (LiveDataBusConst.playOrder.value != false){
                            player.playNext()
                        }else{
                            player.playPrevious()
                        }
                    }
                    KEYCODE_MEDIA_PREVIOUS -> {
                        if (LiveDataBusConst.playOrder.value != false){
                            player.playPrevious()
                        }else{
                            player.playNext()
                        }
                    }
                    KEYCODE_HEADSETHOOK -> {
                        // The hook key toggles playback depending on playWhenReady.
                        if (player.player.playWhenReady){
                            //暂停
                            player.pausePlayback(true)
                            // Setting stopped here keeps a later download-status change under kind
                            // 5 from restarting playback.
                            player.stopped = true
                            LiveDataBusConst.triggerPlayBtn.value = false
                            player.playState = 0
                        }else{
                            //播放
                            player.player.playWhenReady = true
                            player.playState = 1
                            LiveDataBusConst.triggerPlayBtn.value = true
                        }
                    }
                    KEYCODE_MEDIA_PLAY -> {
                        //播放
                        player.player.playWhenReady = true
                        player.playState = 1
                        LiveDataBusConst.triggerPlayBtn.value = true
                    }
                    // Stop and pause both take the same path as a hook-key pause.
                    KEYCODE_MEDIA_STOP,KEYCODE_MEDIA_PAUSE -> {
                        //暂停
                        player.pausePlayback(true)
                        player.stopped = true
                        player.playState = 0
                        LiveDataBusConst.triggerPlayBtn.value = false
                    }
                }
            }
            else -> {
                // This is a non-null cast. Only false calls requestAudioFocus.
                val requestAudioFocus = t as Boolean
                if (!requestAudioFocus) player.requestAudioFocus()
            }
        }
    }

}
