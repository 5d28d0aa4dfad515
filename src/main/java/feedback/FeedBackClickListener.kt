/*
 * Handles both buttons of the feedback screen with one listener class, chosen by mode, and any
 * mode other than 0 acts as submit. Submit reads the opinion and contact from the activity and
 * works out the version and user agent on the main thread. It then sends them from the view
 * model's coroutine scope, shows the reply's message and closes the screen only when the code is
 * 200; a thrown exception shows a network toast instead.
 */
package feedback

import android.view.View
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.util.UserAgentUtil
import com.garnevex.yitulistenbookapp.module.feedback.view.activity.FeedBackActivity

import kotlinx.coroutines.launch

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import yitu.tv.laobai.www.R

/**
 * Back (mode 0) and submit (mode 1) of the feedback screen. Submit refuses an empty opinion and
 * otherwise posts the opinion, the contact, the device's user agent and the app version.
 */
class FeedBackClickListener(val activity: FeedBackActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            activity.handleBackToFore()
            return
        }
        if (activity.opinion.isBlank()) {
            Toast.makeText(activity, R.string.opinion_hint, Toast.LENGTH_SHORT).show()
            return
        }
        // The configured version name wins. Only when it is empty is the installed package's
        // versionName read, and an empty string is used if that is null.
        val version = YituListenBookApp.config.versionName.ifEmpty {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        }
        val info = UserAgentUtil.getUserAgent(activity) ?: ""
        activity.viewModel.viewModelScope.launch {
            try {
                // RetrofitUrlManager picks the host by the feedbackUrl domain key, so that key is
                // pointed at the configured feedback address before each request.
                RetrofitUrlManager.getInstance().putDomain("feedbackUrl", YituListenBookApp.config.feedback_url)
                val result = activity.viewModel.mRepository.feedback(activity.opinion, activity.contactWay, info, version)
                Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
                if (result.code == 200) activity.finish()
            } catch (e: Exception) {
                Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
