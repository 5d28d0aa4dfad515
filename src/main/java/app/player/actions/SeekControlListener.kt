/*
 * Moves playback back or forward by 15 seconds through the activity's playerService, then mirrors
 * the new position into the seekbar and the current-time label. Action 0 rewinds and clamps at 0;
 * every other code skips ahead and clamps at the service's duration. Each path, including the
 * early exits on null values, ends with a saveProgress call.
 */
package app.player.actions

import android.view.View

import com.garnevex.yitulistenbookapp.base.util.TimeUtil
import com.garnevex.yitulistenbookapp.databinding.ActivityPlayerBinding
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity

/**
 * 快退/快进 15 秒，并同步进度条与当前时间；成员不可变，使用 activity.playerService。
 */
class SeekControlListener(
    private val activity: PlayerActivity,
    private val binding: ActivityPlayerBinding,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A missing service or position ends the click after saving progress, with no
                // seek.
                if (activity.playerService?.currentPosition == null) {
                    activity.playerService?.saveProgress()
                    return
                }
                // The position is read again into a local so that the arithmetic below works on
                // one non-null value.
                val currentPosition = activity.playerService?.currentPosition ?: run {
                    activity.playerService?.saveProgress()
                    return
                }
                // Positions are Long, narrowed to Int for the seekbar and time label.
                // Example: at 10000 ms, 10000 - 15000 = -5000, so the position clamps to 0.
                val newPosition = currentPosition - 1000 * 15
                // A result of exactly 0 also takes this branch, which gives the same seek to 0.
                if (newPosition <= 0){
                    activity.playerService?.seekTo(0)
                    binding.seekbar.progress = 0
                    activity.binding.seekbarCurrentTime.text = TimeUtil.millSecondsToTimeFormat(0)
                } else {
                    activity.playerService?.seekTo(newPosition)
                    binding.seekbar.progress = newPosition.toInt()
                    activity.binding.seekbarCurrentTime.text = TimeUtil.millSecondsToTimeFormat(newPosition.toInt())
                }
                activity.playerService?.saveProgress()
            }
            else -> {
                val currentPosition = activity.playerService?.currentPosition ?: run {
                    activity.playerService?.saveProgress()
                    return
                }
                // Skipping forward also needs the duration; if it is null, no seek happens.
                val duration = activity.playerService?.duration ?: run {
                    activity.playerService?.saveProgress()
                    return
                }
                // Example: at 590000 ms of a 600000 ms track, 605000 >= 600000, so playback moves
                // to the end.
                val newPosition = currentPosition + 1000 * 15
                if (newPosition >= duration){
                    activity.playerService?.seekTo(duration)
                    binding.seekbar.progress = duration.toInt()
                    activity.binding.seekbarCurrentTime.text = TimeUtil.millSecondsToTimeFormat(duration.toInt())
                } else {
                    activity.playerService?.seekTo(newPosition)
                    binding.seekbar.progress = newPosition.toInt()
                    activity.binding.seekbarCurrentTime.text = TimeUtil.millSecondsToTimeFormat(newPosition.toInt())
                }
                activity.playerService?.saveProgress()
            }
        }
    }
}
