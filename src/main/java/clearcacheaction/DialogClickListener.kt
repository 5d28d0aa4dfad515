package clearcacheaction

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.garnevex.yitulistenbookapp.module.clearcache.view.activity.ClearCacheActivity
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.launch
import yitu.tv.laobai.www.R

/**
 * A row of the clear-cache screen: asks for confirmation, then 0 clears the downloaded audio,
 * 1 the cache, 2 both, 3 the player settings (play_setting), 4 resets the app (all of these and
 * the search history).
 */
class DialogClickListener(private val activity: ClearCacheActivity, private val title: String, private val index: Int) :
    View.OnClickListener {
    private val labels = intArrayOf(R.string.clear_player_cache, R.string.clear_img_net, R.string.clear_all_cache,
        R.string.recover_player_setting, R.string.rest_app)

    override fun onClick(v: View?) {
        val label = activity.getString(labels[index])
        activity.showConfirmDialog(title, "确定${label}吗?") {
            val viewModel = activity.viewModel
            if (index == 0 || index == 2 || index == 4) viewModel.clearUserFiles()
            if (index == 1 || index == 2 || index == 4) viewModel.clearCacheDir()
            if (index == 3 || index == 4) {
                viewModel.viewModelScope.launch {
                    val dao = DataBaseManager.getDb().listenBookDao()
                    dao.deleteAllPlaySettings()
                    if (index == 4) dao.deleteAllSearchHistory()
                    Toast.makeText(activity, "已完成", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
