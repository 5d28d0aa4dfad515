/*
 * A no-argument callback that tells the user, in a short toast, that the installed version is
 * already the latest.
 */
package app.callback

import android.widget.Toast
import com.garnevex.yitulistenbookapp.module.main.view.fragment.StarFragment

class ShowLatestVersionToast(val fragment: StarFragment) : (() -> Unit) {

    override fun invoke() {
        Toast.makeText(fragment.requireContext(), "已经是最新版本了", Toast.LENGTH_SHORT).show()
    }

}
