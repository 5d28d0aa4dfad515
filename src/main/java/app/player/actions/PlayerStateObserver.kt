/*
 * One Observer class serves many LiveData streams of the player screen: the constructor's type
 * picks the branch of onChanged that runs and how the untyped value is cast. Branches update the
 * seek bar, play and pause icons, collect star, track name, stop-timer text, download list and
 * sort label through the activity's binding, and one branch resumes playback at a saved position.
 * Each type must be paired with a stream of the matching value type, or a cast throws
 * ClassCastException.
 */
package app.player.actions

import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.util.TimeUtil
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.player.model.DownloadAlbumItem
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity
import yitu.tv.laobai.www.R

class PlayerStateObserver(private val activity: PlayerActivity, private val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(type) {
            0 -> {
                // Type 0 takes the playback position in milliseconds and moves the seek bar and
                // its elapsed-time label; null is ignored.
                val currentPosition = t as Int?
                if (currentPosition != null) {
                    val seekbar: SeekBar = activity.binding.seekbar
                    seekbar.progress = currentPosition
                    activity.binding.seekbarCurrentTime.text =
                            TimeUtil.millSecondsToTimeFormat(currentPosition)
                }
            }
            1 -> {
                //seekbar
                val duration = t as Int?
                if (duration != null) {
                    val seekbar: SeekBar = activity.binding.seekbar
                    seekbar.max = duration
                    // A duration of 0 or less shows --:-- instead of a time.
                    activity.binding.seekbarTotalTime.text = when {
                        duration > 0 -> TimeUtil.millSecondsToTimeFormat(duration)
                        else -> "--:--"
                    }
                }
            }
            2 -> {
                //播放/暂停
                val isPlaying = t as Boolean
                // Playing fades the play icon out and the pause icon in; pausing does the reverse.
                // The icon that appears is set to alpha 1 so it is not left at the zero alpha an
                // earlier fade-out may have set.
                if (isPlaying) {
                    //从播放-----实现淡入淡出动画
                    activity.binding.playAudioPlay.startAnimation(activity.playIconOut.value)

                    //从暂停----实现淡入淡出动画
                    activity.binding.playAudioPause.alpha = 1f
                    activity.binding.playAudioPause.startAnimation(activity.pauseIconIn.value)
                } else {
                    activity.binding.playAudioPlay.startAnimation(activity.playIconIn.value)
                    //播放显示
                    activity.binding.playAudioPlay.alpha = 1f

                    activity.binding.playAudioPause.startAnimation(activity.pauseIconOut.value)
                }
            }

            3 -> {
                val collected = t as Boolean
                val starIcon = activity.binding.starIcon
                starIcon.isSelected = collected
                if (collected) activity.binding.starBtnText.text = "已收藏"
                else activity.binding.starBtnText.text = "收藏"
            }
            // Type 4 reloads the native ad only while the app is in the foreground, then shows the
            // new track's name; a null index counts as 0, and an index past the end leaves the
            // name unchanged.
            4 -> {
                val currentPosition = t as Int?
                if (LiveDataBusConst.isForeground.value == true) activity.loadNativeAd()
                val playList = LiveDataBusConst.playList.value
                val cp = currentPosition ?: 0
                if (playList != null && playList.isNotEmpty() && cp <= playList.size - 1) {
                    activity.binding.playerAudioName.text = (playList[cp] as AlbumItem).name
                }
            }
            5 -> {
                val restTime = t as Int
                val overType = LiveDataBusConst.overConditionType.value
                // Over type 1 formats restTime as a time; any other type shows it as an episode
                // count, e.g. 3 gives 3集后结束播放. Zero or less clears the text.
                if (overType != null && overType == 1) {
                    if (restTime > 0) activity.binding.restTimeText.text = TimeUtil.millSecondsToTimeFormat(
                            restTime
                    ) + "后结束播放"
                    else activity.binding.restTimeText.text = ""
                } else {
                    if (restTime > 0) activity.binding.restTimeText.text = restTime.toString(

                    ) + "集后结束播放"
                    else activity.binding.restTimeText.text = ""
                }
            }

            6 -> {
                val playList = t as ArrayList<*>?
                val position = LiveDataBusConst.position.value ?: 0
                if (playList != null && playList.isNotEmpty() && position <= playList.size - 1) {
                    activity.binding.playerAudioName.text = (playList[position] as AlbumItem).name
                }
            }
            7 -> {
                val bufferPositionInMillis = t as Int
                val seekbar: SeekBar = activity.binding.seekbar
                seekbar.secondaryProgress = bufferPositionInMillis
            }

            8 -> {
                //超过记录的位置后跳转并继续播放
                if (activity.seekbarLastProgress > 0 && activity.startForSeekBar) {
                    val currentPercent = t as Int
                    val seekProgress = activity.seekbarLastProgress
                    if (currentPercent > seekProgress) {
                        activity.startForSeekBar = false
                        activity.playerService?.seekTo(seekProgress)
                        activity.playerService?.resumePlayback()
                    }
                }
            }
            9 -> {
                // Type 9 replaces the adapter's items, redraws the list and shows its size in the
                // menu's count label; each view is skipped when absent.
                val list = t as ArrayList<DownloadAlbumItem>?
                if (list != null) {
                    activity.downloadAdapter?.apply {
                        items = list
                        notifyDataSetChanged()
                    }
                    val textView = activity.downloadalbum_menu_item?.findViewById<TextView>(R.id.list_count)
                    textView?.text = "(" + list.size + ")"
                }
            }
            else -> {
                //正序反序文字更换
                val isIncrease = t as Boolean
                val downloadListView = activity.downloadalbum_menu_item
                if (downloadListView != null) {
                    val textView = downloadListView.findViewById<TextView>(R.id.download_list_sort_txt)!!
                            textView.text = if (isIncrease) "正序" else "反序"
                }
            }
        }
    }
}
