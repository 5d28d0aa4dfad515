package app.setting.tasks

import com.garnevex.yitulistenbookapp.module.setting.model.Setting
import com.garnevex.yitulistenbookapp.module.setting.viewmodel.SettingViewModel
import com.garnevex.yitulistenbookapp.room.DataBaseManager

/**
 * Stores the screen's speed, volume and skips as the book's row of play_setting, updating the row
 * when it exists and inserting it otherwise.
 */
suspend fun saveSkipSettings(viewModel: SettingViewModel, bookId: Int) {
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
