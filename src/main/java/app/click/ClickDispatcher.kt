package app.click

import android.view.View

import app.callback.AlbumCollectionCallback
import com.garnevex.yitulistenbookapp.base.activity.BaseActivity
import com.garnevex.yitulistenbookapp.module.main.view.fragment.PlayerCircleBottomFragment

/**
 * Click listener of a screen's header back button: it goes back the way the back key does.
 * On the mini player it opens the player on the latest played book.
 */
class ClickDispatcher(private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (target) {
            is BaseActivity<*> -> target.handleBackToFore()
            is PlayerCircleBottomFragment -> target.album?.let { target.viewModel.loadCollectionItem(it.book_id, AlbumCollectionCallback(it, target)) }
        }
    }
}
