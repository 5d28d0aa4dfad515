/*
 * Opens the helper page for the privacy policy, reading privacy_url from the app config on each
 * click.
 */
package app.callback

import android.view.View
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst

object StarPrivacyClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        NavigatorConst.goHelper("隐私政策", YituListenBookApp.config.privacy_url)
    }
}
