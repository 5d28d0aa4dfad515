/*
 * Handles taps in the player's download list. A tap on an item checks a per-day download counter
 * kept in shared preferences, then, if the network is up and the item is not downloaded, stores it
 * on the activity and either asks the user to unlock downloading or loads the ad. A tap on the
 * action button maps the item's position into play order and starts playback.
 */
package app.player.actions

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.player.adapter.DownloadListRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.player.model.DownloadAlbumItem
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity
import java.text.SimpleDateFormat
import java.util.Date

class DownloadItemClickHandler(
        val activity: PlayerActivity
) : DownloadListRecyclerViewAdapter.DownloadItemClickListener  {


    override fun onItemClick(item: DownloadAlbumItem, position: Int) {
        val spDownloadCondition = activity.getSharedPreferences("downloadCondition", Context.MODE_PRIVATE)
        // The date is stored as a yyyy-MM-dd string; an empty value means no record yet, so
        // today's date and a zero counter are written first.
        var downloadDate = spDownloadCondition.getString("date", "")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(System.currentTimeMillis())
        if (TextUtils.isEmpty(downloadDate)) {
            downloadDate = dateFormat.format(date)
            val edit = spDownloadCondition.edit()
            edit.putString("date", downloadDate)
            edit.putInt("restDownload", 0)
            edit.commit()
        }
        if (downloadDate == dateFormat.format(date)) {
            //与当前时间相等
            val restDownload = spDownloadCondition.getInt("restDownload", 0)
            // Only a counter exactly equal to dailyCount stops here. This method never
            // increments the counter.
            if (restDownload == activity.dailyCount) {
                // Check if daily limit is exceeded
                Toast.makeText(activity, "今日下载次数已用完", Toast.LENGTH_SHORT).show()
                return  // Exit the method if the daily limit is exceeded
            }
        } else {
            // A stale date, such as yesterday's, is replaced with today's and the counter goes
            // back to zero, so the daily check starts over.
            val sd = dateFormat.format(date)
            //修改当前日期为最新日期
            val edit = spDownloadCondition.edit()
            edit.putString("date", sd)
            edit.putInt("restDownload", 0)
            edit.commit()
        }
        // A network status of 0 only shows a toast; any other value, null included, continues, and
        // only items with downloadStatus 0 go further.
        when (LiveDataBusConst.netStatus.value) {
            0 -> Toast.makeText(activity, "网络异常,请检查网络链接", Toast.LENGTH_SHORT).show()
            else ->
                if (item.downloadStatus == 0) {
                    activity.position = position
                    activity.pendingDownloadAlbum = item
                    val sharedPreferences = activity.getSharedPreferences("isRequireDownload", Context.MODE_PRIVATE)
                    activity.operator = "download"
                    val isRequired = sharedPreferences.getBoolean("isRequired", false)
                   // Without the isRequired flag a confirm dialog appears whose positive button
                   // runs RequiredFlagAction; once the flag is set, the ad loads with no dialog.
                   if (!isRequired) {
                       PlayerActivity.showConfirmDialog(
                           activity,
                           title = "提示",
                           message = "该下载功能需要看广告解锁!",
                           positiveAction = RequiredFlagAction(
                               sharedPreferences,
                               activity
                           ),
                           positiveText = "看广告"
                       )
                   } else {
                       activity.loadAd()
                   }
                }

        }
    }

    override fun onActionClick(item: DownloadAlbumItem, fullPosition: Int) {
        // When the playOrder and downloadState flags agree, with null counted as true,
        // fullPosition is used as is; otherwise it is mirrored, e.g. index 1 in a list of 5
        // becomes 5 - 1 - 1 = 3.
        if ((LiveDataBusConst.playOrder.value != false) == (activity.viewModel.downloadState.value != false)) {
            LiveDataBusConst.position.value = fullPosition
            activity.binding.playerAudioName.text = item.name
        } else {
            val downloadAlbums = activity.viewModel.downloadAlbums.value
            LiveDataBusConst.position.value = (downloadAlbums?.size ?: 0) - 1 - fullPosition
            activity.binding.playerAudioName.text = item.name
        }
        activity.playerService?.startPlay()
    }
}
