package app.audio.playback

import android.app.Activity
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import com.garnevex.yitulistenbookapp.module.service.audioplayer.const_.MediaPlayerConst

suspend fun startForeground(service: ExoPlayerService,
    title: String, item: String, pic: String?, clazz: Class<out Activity>
) {
    service.showNotification(title, item, pic, clazz)
    // With no notification built yet, the service is not moved to the foreground.
    service.notification?.let {
        // The id is shared with updateNotification, so later updates replace this notification.
        service.startForeground(MediaPlayerConst.NOTIFICATION_ID, it)
    }
}
