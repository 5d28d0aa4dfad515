/*
 * Animation listener for the play icon: it makes the icon fully opaque when the animation starts
 * and sets its alpha to zero when it ends, so the icon stays hidden.
 */
package app.player.actions

import android.view.animation.Animation
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

class PlayIconFadeOutListener(val activity: PlayerActivity) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        //play隐藏
        activity.binding.playAudioPlay.alpha = 0f
    }

    override fun onAnimationStart(animation: Animation?) {
        //播放显示-----------实现pause与play淡入淡出效果
        activity.binding.playAudioPlay.alpha = 1F
    }
}
