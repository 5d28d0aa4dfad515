/*
 * Stops the service's player without releasing it.
 */
package app.audio.playback

import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService

fun resetPlayer(service: ExoPlayerService) {
    service.player.stop()
}
