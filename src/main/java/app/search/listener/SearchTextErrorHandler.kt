package app.search.listener

import android.widget.Toast

import com.garnevex.yitulistenbookapp.module.search.view.activity.SearchActivity

class SearchTextErrorHandler( private val activity: SearchActivity) :
    (Throwable) -> Unit {
    /**
     * Shows the same short toast for any throwable; its type and message are ignored.
     */
    override fun invoke(throwable: Throwable) {
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show()
    }

}
