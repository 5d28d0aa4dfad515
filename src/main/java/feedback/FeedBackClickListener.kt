package feedback

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.garnevex.yitulistenbookapp.module.feedback.view.activity.FeedBackActivity
import kotlinx.coroutines.launch
import yitu.tv.laobai.www.R

/**
 * The feedback screen's buttons: mode 0 goes back, mode 1 sends the opinion and the contact to
 * the feedback server (an empty opinion is refused) and closes the screen once it was taken.
 */
class FeedBackClickListener(private val activity: FeedBackActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == FeedBackActivity.defaultMode) {
            activity.finish()
            return
        }
        if (activity.opinion.isBlank()) {
            Toast.makeText(activity, R.string.opinion_hint, Toast.LENGTH_SHORT).show()
            return
        }
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName!!
        val info = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
        activity.viewModel.viewModelScope.launch {
            try {
                val response = activity.viewModel.mRepository.feedback(activity.opinion, activity.contactWay, info, version)
                if (response.status == "success") {
                    Toast.makeText(activity, "提交成功,感谢您的反馈", Toast.LENGTH_SHORT).show()
                    activity.finish()
                } else {
                    Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
