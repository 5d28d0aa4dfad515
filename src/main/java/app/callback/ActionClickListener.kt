/*
 * Opens the collection screen when kind is 0 and the feedback screen for any other kind; the two
 * shared instances cover both cases.
 */
package app.callback

import android.view.View
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst

class ActionClickListener(private val kind: Int) : View.OnClickListener {
    companion object {
        val COLLECTION_CLICK = ActionClickListener(0)
        val FEEDBACK_CLICK = ActionClickListener(1)
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> NavigatorConst.goCollection()
            else -> NavigatorConst.goFeedBack()
        }
    }
}
