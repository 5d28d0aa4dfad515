package app.click

import android.view.View

import com.garnevex.yitulistenbookapp.base.activity.BaseActivity

/**
 * Click listener of a screen's header back button: it goes back the way the back key does.
 */
class ClickDispatcher(private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (target) {
            is BaseActivity<*> -> target.handleBackToFore()
        }
    }
}
