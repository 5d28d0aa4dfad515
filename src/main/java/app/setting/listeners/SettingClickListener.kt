/*
 * Handles every button on the settings screen with one listener, and the action number given at
 * construction picks the branch in onClick. Volume and speed clicks log an analytics event, move
 * an index through the view model's option list, post the chosen option and copy it to the shared
 * preview values. Skip header and tail values are milliseconds held in LiveData, stepped by
 * headerStep or tailStep seconds and kept between 0 and 300000. Action 7 starts the save, returns
 * all four values with result code 11 and finishes; action 11 clears the previews and finishes
 * without a result.
 */
package app.setting.listeners

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.setting.tasks.saveSkipSettings
import com.umeng.analytics.MobclickAgent
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.setting.view.activity.SettingActivity
import com.garnevex.yitulistenbookapp.module.setting.viewmodel.SettingViewModel
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch

class SettingClickListener(private val activity: SettingActivity, private val action: Int) :
    View.OnClickListener {

    /**
     * Read through the activity on every access, so the activity's viewModel must be ready before
     * any click arrives.
     */
    private val viewModel: SettingViewModel
        get() = activity.viewModel

    override fun onClick(view: View?) {
        when (action) {
            // volume down
            0 -> {
                // The event is logged before the bounds check, so a click at the end of the list
                // is still logged even though nothing changes.
                val properties = HashMap<String, Any>()
                val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                properties["date"] = format.format(date)
                MobclickAgent.onEventObject(activity,"mini_volume", properties)
                // The index stays in 0..volumeOptions.size - 1: from index 2 it moves to 1 and
                // posts volumeOptions[1], while at 0 the click only logs.
                if (viewModel.volumeIndex > 0) {
                    viewModel.volumeIndex--
                    viewModel.volumeRatioLiveData.postValue(viewModel.volumeOptions[viewModel.volumeIndex])
                    // Actions 8 and 11 set this preview back to null.
                    LiveDataBusConst.volumePreview.value = viewModel.volumeOptions[viewModel.volumeIndex]
                }
            }
            // shorten the skipped header, never below zero
            1 -> {
                // A missing value counts as 0. With headerStep 5 the step is 5000 ms, so 12000
                // becomes 7000, but 3000 stays 3000 because it is smaller than one step.
                val value = viewModel.skipHeaderLiveData.value ?: 0
                val step = viewModel.headerStep * 1000
                viewModel.skipHeaderLiveData.value = if (value >= step) value - step else value
            }
            // lengthen the skipped header, up to 300 seconds
            2 -> {
                val value = viewModel.skipHeaderLiveData.value ?: 0
                // With headerStep 5, 298000 becomes min(303000, 300000) = 300000, and 300000 stays
                // unchanged.
                viewModel.skipHeaderLiveData.value = if (value < 300000) minOf(value + viewModel.headerStep * 1000, 300000) else value
            }
            3 -> {
                // The clicked view must be a non-null TextView, or the cast throws; its text is
                // passed on as the chosen step for "head".
                activity.selectSkipStep("head", (view as TextView).text.toString())
            }
            // shorten the skipped tail, never below zero
            4 -> {
                val value = viewModel.skipTailLiveData.value ?: 0
                val step = viewModel.tailStep * 1000
                // The same rule as the header: a value below one step is left as it is.
                viewModel.skipTailLiveData.value = if (value >= step) value - step else value
            }
            // lengthen the skipped tail, up to 300 seconds
            5 -> {
                val value = viewModel.skipTailLiveData.value ?: 0
                viewModel.skipTailLiveData.value = if (value < 300000) minOf(value + viewModel.tailStep * 1000, 300000) else value
            }
            6 -> {
                activity.selectSkipStep("tail", (view as TextView).text.toString())
            }
            // save and return the chosen settings
            7 -> {
                // The save runs in a coroutine that is not awaited, so the result below is built
                // from the current LiveData values and the activity finishes without waiting for
                // it.
                viewModel.viewModelScope.launch { saveSkipSettings(viewModel, activity.bookId) }
                val intent = Intent()
                // Casting to Serializable? picks the Serializable overload of putExtra for these
                // boxed numbers, and a null value is stored as a null extra.
                intent.putExtra("skipHeader", viewModel.skipHeaderLiveData.value as Serializable?)
                intent.putExtra("skipTail", viewModel.skipTailLiveData.value as Serializable?)
                intent.putExtra("speedRatio", viewModel.speedRatioLiveData.value as Serializable?)
                intent.putExtra("volumeRatio", viewModel.volumeRatioLiveData.value as Serializable?)
                activity.setResult(11,intent)
                activity.finish()
            }
            // reset everything to defaults
            8 -> {
                // The ratio and skip values are posted and reach observers only after this click
                // returns, while the previews below are cleared at once.
                viewModel.volumeRatioLiveData.postValue(1.0f)
                viewModel.speedRatioLiveData.postValue(1.0f)
                // If 1.0f is not in the list, indexOf gives -1, and the next up click moves the
                // index to 0.
                viewModel.volumeIndex = viewModel.volumeOptions.indexOf(1.0f)
                viewModel.speedIndex = viewModel.speedOptions.indexOf(1.0f)
                LiveDataBusConst.speedPreview.value = null
                LiveDataBusConst.volumePreview.value = null
                viewModel.skipHeaderLiveData.postValue(0)
                viewModel.skipTailLiveData.postValue(0)
            }
            // speed up
            9 -> {
                val properties = HashMap<String, Any>()
                val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                properties["date"] = format.format(date)
                MobclickAgent.onEventObject(activity,"add_speed", properties)
                // Upper bound: at the last option the click only logs the event.
                if (viewModel.speedIndex < viewModel.speedOptions.size - 1) {
                    viewModel.speedIndex++
                    viewModel.speedRatioLiveData.postValue(viewModel.speedOptions[viewModel.speedIndex])
                    LiveDataBusConst.speedPreview.value = viewModel.speedOptions[viewModel.speedIndex]
                }
            }
            // slow down
            10 -> {
                val properties = HashMap<String, Any>()
                val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                properties["date"] = format.format(date)
                MobclickAgent.onEventObject(activity,"mini_speed", properties)
                if (viewModel.speedIndex > 0) {
                    viewModel.speedIndex--
                    viewModel.speedRatioLiveData.postValue(viewModel.speedOptions[viewModel.speedIndex])
                    LiveDataBusConst.speedPreview.value = viewModel.speedOptions[viewModel.speedIndex]
                }
            }
            // leave without saving, dropping the previews
            11 -> {
                // Nothing is saved and no result is set, so the caller gets none of the edited
                // values.
                LiveDataBusConst.volumePreview.value = null
                LiveDataBusConst.speedPreview.value = null
                activity.finish()
            }
            // volume up
            12 -> {
                val properties = HashMap<String, Any>()
                val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                properties["date"] = format.format(date)
                MobclickAgent.onEventObject(activity,"add_volume", properties)
                if (viewModel.volumeIndex < viewModel.volumeOptions.size - 1) {
                    viewModel.volumeIndex++
                    viewModel.volumeRatioLiveData.postValue(viewModel.volumeOptions[viewModel.volumeIndex])
                    LiveDataBusConst.volumePreview.value = viewModel.volumeOptions[viewModel.volumeIndex]
                }
            }
            else -> {
                // Every action number not matched above only closes the popup, if one is showing.
                activity.popupWindow?.dismiss()
            }
        }
    }

}
