/*
 * Opens the helper page titled for playback help, loading help_url from the app config on each
 * click.
 */
package app.callback

import android.view.View
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst

object StarHelpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        NavigatorConst.goHelper("播放帮助", YituListenBookApp.config.help_url)
    }
}
