/*
 * Refreshes the notification's RemoteViews and reposts it under the shared id. The title and cover
 * are set only when bookId differs from notificationBookId, while the item name is set on every
 * call. The cover is loaded through Coil from the configured image base URL plus pic. A null pic,
 * a non-bitmap result or any exception shows the placeholder instead.
 */
package app.audio.playback

import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import com.garnevex.yitulistenbookapp.module.service.audioplayer.const_.MediaPlayerConst
import yitu.tv.laobai.www.R

suspend fun updateNotification(service: ExoPlayerService, bookId: Int, albumName: String, pic: String?, name: String) {
    // Title and cover are only reloaded when the book changes.
    if (service.notificationBookId != bookId) {
        service.remoteViews?.setTextViewText(R.id.notification_title, albumName)
        val url = pic
        if (url == null) {
            service.remoteViews?.setImageViewResource(R.id.notification_pic, R.mipmap.app_placeholder)
        } else {
            try {
                val imageRequestBuilder = ImageRequest.Builder(service.applicationContext)
                imageRequestBuilder.data(YituListenBookApp.config.img_url + url)
                val imageRequest = imageRequestBuilder.build()
                val imageLoader = Coil.imageLoader(service)
                // execute suspends until loading ends. A drawable that is not a BitmapDrawable
                // casts to null and falls back to the placeholder.
                val imageResult =
                    imageLoader.execute(imageRequest).drawable as? BitmapDrawable
                if ((imageResult?.getBitmap()) == null) {
                    service.remoteViews?.setImageViewResource(
                        R.id.notification_pic,
                        R.mipmap.app_placeholder
                    )
                } else {
                    val bm = imageResult.getBitmap()
                    service.remoteViews?.setImageViewBitmap(
                        R.id.notification_pic,
                        bm
                    )
                }
            } catch (e: Exception) {
                service.remoteViews?.setImageViewResource(
                    R.id.notification_pic,
                    R.mipmap.app_placeholder
                )
            }
            // Set only when a cover URL exists, so a book whose pic is null resets its title and
            // placeholder on every call.
            service.notificationBookId = bookId
        }
    }
    service.remoteViews?.setTextViewText(R.id.notification_item, name)
    service.notification?.let {
        try {
            // Any exception from notify is caught and ignored.
            service.notificationManager?.notify(MediaPlayerConst.NOTIFICATION_ID, it)
        } catch (e: Exception) {
        }
    }
}
