/*
 * Animation listener for the play icon: it sets the icon fully opaque both when the animation
 * starts and when it ends, so the icon stays visible afterwards.
 */
package app.player.actions

import android.view.animation.Animation
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

class PlayIconFadeInListener(val activity: PlayerActivity) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        //播放显示
        activity.binding.playAudioPlay.alpha = 1f

    }

    override fun onAnimationStart(animation: Animation?) {
        //播放显示-----------实现pause与play淡入淡出效果
        activity.binding.playAudioPlay.alpha = 1f
    }
}
