/*
 * Animation listener for the pause icon: it sets the icon fully opaque both when the animation
 * starts and when it ends, so the icon stays visible afterwards.
 */
package app.player.actions

import android.view.animation.Animation
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

class PauseIconShowListener(val activity: PlayerActivity) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        //pause显示
        activity.binding.playAudioPause.alpha = 1f
    }

    override fun onAnimationStart(animation: Animation?) {
        //pause显示
        activity.binding.playAudioPause.alpha = 1f
    }

}
