/*
 * Clears the stored popup reference on the screen that owns a popup once that popup is dismissed.
 * Each constructor records a kind matching its target's type, and onDismiss casts the target back
 * by that kind and sets that screen's popup field to null.
 */
package app.album.observers

import android.widget.PopupWindow
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment
import com.garnevex.yitulistenbookapp.module.category.view.activity.CategoryActivity
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity
import com.garnevex.yitulistenbookapp.module.setting.view.activity.SettingActivity

class PopupDismissListener : PopupWindow.OnDismissListener {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(fragment: AlbumFragment) {
        kind = 0
        target = fragment
    }

    constructor(activity: CategoryActivity) {
        kind = 1
        target = activity
    }

    constructor(activity: PlayerActivity) {
        kind = 2
        target = activity
    }

    constructor(activity: SettingActivity) {
        kind = 3
        target = activity
    }

    /**
     * Kind 3, set only by the SettingActivity constructor, falls into the else branch.
     */
    override fun onDismiss() {
        when(this.kind) {
            0 -> (this.target as AlbumFragment).popupWindow = null
            1 -> (this.target as CategoryActivity).sortPopupWindow = null
            2 -> (this.target as PlayerActivity).popupWindow = null
            else -> (this.target as SettingActivity).popupWindow = null
        }
    }
}
