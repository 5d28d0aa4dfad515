/*
 * Edits the playback settings of a single book, whose id comes from the "book_id" extra.
 * initComponent attaches four SettingValueObservers to the view model's speed, volume, head-skip
 * and tail-skip values, then loads the book's saved row. Every button gets its own
 * SettingClickListener code from 0 to 13. The head-skip and tail-skip labels open a
 * minute-and-second popup through selectSkipStep. The pickers report into minutes and seconds
 * through SettingTimePickerListener, and the popup's OK button passes the skip type on through
 * ArgumentClickDispatcher.
 */
package com.garnevex.yitulistenbookapp.module.setting.view.activity

import app.album.observers.PopupDismissListener
import app.click.ArgumentClickDispatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.setting.listeners.SettingClickListener
import app.setting.listeners.SettingTimePickerListener
import app.setting.listeners.SettingValueObserver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garnevex.yitulistenbookapp.base.activity.ViewModelActivity
import com.garnevex.yitulistenbookapp.databinding.ActivitySettingBinding
import com.garnevex.yitulistenbookapp.databinding.TimeSelectorBinding
import com.garnevex.yitulistenbookapp.module.setting.viewmodel.SettingViewModel

@Route(path = "/setting/activity")
class SettingActivity : ViewModelActivity<SettingViewModel, ActivitySettingBinding>(
    SettingViewModel::class.java, ActivitySettingBinding::class.java
) {

    /**
     * The Autowired injector fills this from the "book_id" extra. Without the extra it stays 0,
     * and load then looks up the row for book 0.
     */
    @Autowired(name = "book_id")
    @JvmField
    var bookId: Int = 0

    /**
     * This holds the popup that selectSkipStep most recently opened.
     */
    var popupWindow: PopupWindow? = null

    /** The values of the time popup's minute and second pickers. */
    var minutes = 0
    var seconds = 0

    override fun findHeaderLayout(): View? {
        return binding.statusBar
    }

    override fun handleBackToFore() {
        finish()
    }

    override fun initComponent() {
        viewModel.speedRatioLiveData.observe(this, SettingValueObserver(this, 0))
        viewModel.volumeRatioLiveData.observe(this, SettingValueObserver(this, 1))
        viewModel.skipHeaderLiveData.observe(this, SettingValueObserver(this, 2))
        viewModel.skipTailLiveData.observe(this, SettingValueObserver(this, 3))
        viewModel.load(bookId)
        binding.apply {
            volumeMini.setOnClickListener(SettingClickListener(this@SettingActivity, 0))
            skipHeaderMini.setOnClickListener(SettingClickListener(this@SettingActivity, 1))
            skipHeaderPlus.setOnClickListener(SettingClickListener(this@SettingActivity, 2))
            skipHeaderText.setOnClickListener(SettingClickListener(this@SettingActivity, 3))
            skipTailMini.setOnClickListener(SettingClickListener(this@SettingActivity, 4))
            skipTailPlus.setOnClickListener(SettingClickListener(this@SettingActivity, 5))
            skipTailText.setOnClickListener(SettingClickListener(this@SettingActivity, 6))
            btOk.setOnClickListener(SettingClickListener(this@SettingActivity, 7))
            setttingResetBtn.setOnClickListener(SettingClickListener(this@SettingActivity, 8))
            speedAdd.setOnClickListener(SettingClickListener(this@SettingActivity, 9))
            speedMini.setOnClickListener(SettingClickListener(this@SettingActivity, 10))
            settingBackBtn.setOnClickListener(SettingClickListener(this@SettingActivity, 11))
            volumeAdd.setOnClickListener(SettingClickListener(this@SettingActivity, 12))
        }
    }

    /**
     * Opens the time popup for the "head" or "tail" skip, its pickers set to label ("mm:ss").
     */
    fun selectSkipStep(type: String, label: String) {
        // Only the last two fields are read. For example, "01:30" gives minutes 1 and seconds 30.
        // "45" has a single part, so getOrNull(-1) is null and the result is minutes 0, seconds
        // 45. A field that is not a number becomes 0.
        val parts = label.split(":")
        minutes = parts.getOrNull(parts.size - 2)?.toIntOrNull() ?: 0
        seconds = parts.last().toIntOrNull() ?: 0
        val popup = TimeSelectorBinding.inflate(layoutInflater)
        // Entry n of each list is the value n, so a parsed value also serves as its index. Minutes
        // above 5 fall outside the six-entry minute list.
        popup.minutePv.setData((0..5).map { "%02d".format(it) }, minutes)
        popup.secondPv.setData((0..59).map { "%02d".format(it) }, seconds)
        popup.minutePv.setOnSelectListener(SettingTimePickerListener(this, 0))
        popup.secondPv.setOnSelectListener(SettingTimePickerListener(this, 1))
        // The cancel button and the hide area share code 13.
        popup.timeSelectCancel.setOnClickListener(SettingClickListener(this, 13))
        popup.hide.setOnClickListener(SettingClickListener(this, 13))
        // The skip type travels with the OK click, so one popup layout serves both the head skip
        // and the tail skip.
        popup.timeSelectOk.setOnClickListener(ArgumentClickDispatcher(this, type))
        // The focusable popup fills the screen and is shown at the bottom of the activity's root
        // view.
        popupWindow = PopupWindow(popup.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow?.setOnDismissListener(PopupDismissListener(this))
        popupWindow?.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }
}
