package categoryaction

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import com.garnevex.yitulistenbookapp.module.category.view.activity.CategoryActivity

/**
 * Clicks of the category screen. 0: back. 1-4: sort by done / serial / hot / index and reload
 * page 1. 5: close the sort dialog. 6: open the sort dialog.
 */
class ClickListener(private val activity: CategoryActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.handleBackToFore()
            1, 2, 3, 4 -> {
                activity.sortType = arrayOf("done", "serial", "hot", "index")[kind - 1]
                activity.sortPopupWindow?.dismiss()
                activity.loadAlbums(true)
            }
            5 -> activity.sortPopupWindow?.dismiss()
            else -> {
                val dialogView = activity.sortDialogView ?: return
                // The dialog's dim area covers the screen above the buttons.
                val window = activity.sortPopupWindow ?: PopupWindow(dialogView, MATCH_PARENT, MATCH_PARENT, true)
                activity.sortPopupWindow = window
                window.showAtLocation(v, Gravity.BOTTOM, 0, 0)
            }
        }
    }
}
