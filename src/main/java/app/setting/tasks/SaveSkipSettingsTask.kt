package app.setting.tasks

import com.garnevex.yitulistenbookapp.module.setting.model.Setting
import com.garnevex.yitulistenbookapp.module.setting.viewmodel.SettingViewModel
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import kotlinx.coroutines.CoroutineScope

/**
 * Passed to launch as its block: stores the screen's speed, volume and skips as the book's row of
 * play_setting, updating the row when it exists and inserting it otherwise.
 */
class SaveSkipSettingsTask(private val viewModel: SettingViewModel, private val bookId: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val setting = Setting(
            viewModel.speedRatioLiveData.value ?: 1.0f,
            viewModel.volumeRatioLiveData.value ?: 1.0f,
            viewModel.skipHeaderLiveData.value ?: 0,
            viewModel.skipTailLiveData.value ?: 0,
            null,
            bookId
        )
        val dao = DataBaseManager.getDb().listenBookDao()
        // updateSetting returns 0 when the book has no row yet.
        if (dao.updateSetting(setting) == 0) dao.insertSetting(setting)
    }
}
