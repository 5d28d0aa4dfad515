/*
 * Used as the failure callback: whatever Throwable it receives, it shows the same long toast.
 */
package app.album.observers

import android.widget.Toast
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment

/** Shows a network error toast. */
class NetworkErrorHandler(
    private val fragment: AlbumFragment
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // requireContext throws if the fragment is not attached to a context when this runs.
        Toast.makeText(fragment.requireContext(), "网络错误,请检查网络链接",
            Toast.LENGTH_LONG).show()
    }
}
