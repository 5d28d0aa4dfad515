/*
 * Opens the announcement helper page from affiche_url; a click does nothing while that config
 * value is null.
 */
package app.callback

import android.view.View
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst

object StarNoticeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        YituListenBookApp.config.affiche_url?.let { NavigatorConst.goHelper("最新公告", it) }
    }
}
