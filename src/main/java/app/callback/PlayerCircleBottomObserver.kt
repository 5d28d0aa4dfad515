/*
 * Routes one LiveData value to the fragment's bottom circle player view, chosen by mode. Mode 0
 * sets the album picture's selected state from a Boolean, mode 1 sets the progress maximum from an
 * Int, and any other mode sets the current progress from an Int.
 */
package app.callback

import androidx.lifecycle.Observer
import com.garnevex.yitulistenbookapp.module.main.view.fragment.PlayerCircleBottomFragment

class PlayerCircleBottomObserver(
    private val fragment: PlayerCircleBottomFragment,
    private val mode: Int
) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                if (it as Boolean)
                    fragment.binding!!.bottomCircleAlbumPic.isSelected = true
                else
                    fragment.binding!!.bottomCircleAlbumPic.isSelected = false
            }
            1 -> {
                fragment.binding!!.bottomCircleAlbumProgress.setMaxProgressNotInUiThread(it as Int)
            }
            else -> {
                fragment.binding!!.bottomCircleAlbumProgress.setProgressNotInUiThread(it as Int)
            }
        }
    }
}
