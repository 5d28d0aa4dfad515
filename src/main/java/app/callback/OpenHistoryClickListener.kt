/*
 * Opens the history screen on any click, ignoring the clicked view.
 */
package app.callback

import android.view.View
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst

object OpenHistoryClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        NavigatorConst.goHistory()
    }
}
