/*
 * Loads the album cover with Coil, blurs it and sets it as the player layout's background at
 * partial opacity. It suspends while the image request runs, so it must be called from a
 * coroutine.
 */
package app.player.actions

import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.util.BlurUtil
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

suspend fun blurBackground(activity: PlayerActivity, album: AlbumResponse, playerLayout: FrameLayout) {
    val request = ImageRequest.Builder(activity)
            .data(YituListenBookApp.config.img_url + album.pic)
            .build()
    val result = Coil.imageLoader(activity).execute(request)
    val drawable = result.drawable
    //封面模糊后作为播放页背景
    val bitmap = BlurUtil.doBlur(drawable?.toBitmap(), 40, 90)
    // When the blur yields a null bitmap, the !! throws and the empty catch leaves the current
    // background unchanged.
    try {
        val drawable = BitmapDrawable(activity.resources, bitmap!!)
        // Alpha 220 of 255 leaves the blurred cover slightly translucent.
        drawable.alpha = 220
        playerLayout.background = drawable
    } catch (ignored: Exception) {
    }
}
