package clearcacheaction

import android.view.View

import androidx.lifecycle.viewModelScope

import com.garnevex.yitulistenbookapp.module.clearcache.view.activity.ClearCacheActivity
import com.garnevex.yitulistenbookapp.room.DataBaseManager

import kotlinx.coroutines.launch

import yitu.tv.laobai.www.R

/**
 * A row of the clear-cache screen: asks for confirmation, then clears what the row names.
 * index 0: downloaded audio, 1: cache, 2: both, 3: the player settings, 4: all of these.
 */
class DialogClickListener(val activity: ClearCacheActivity, val title: String, val index: Int) : View.OnClickListener {
    private val labels = intArrayOf(R.string.clear_player_cache, R.string.clear_img_net, R.string.clear_all_cache,
        R.string.recover_player_setting, R.string.rest_app)

    override fun onClick(view: View?) {
        activity.showConfirmDialog(title, "确定${activity.getString(labels[index])}吗？") {
            val viewModel = activity.viewModel
            if (index == 0 || index == 2 || index == 4) viewModel.clearUserFiles()
            if (index == 1 || index == 2 || index == 4) viewModel.clearCacheDir()
            if (index == 3 || index == 4) viewModel.viewModelScope.launch {
                DataBaseManager.getDb().listenBookDao().deleteAllPlaySettings()
            }
        }
    }
}
