/*
 * Turns the three bottom-button clicks of a dialog into plain callbacks: each handler runs its
 * callback first and then may close the fragment's commonDialog, a step skipped when that field is
 * null.
 */
package app.callback

import com.garnevex.yitulistenbookapp.base.custom.CommonDialog
import com.garnevex.yitulistenbookapp.module.main.view.fragment.StarFragment

class UpdateDialogClickListener(
    private val onPositive: () -> Unit ,
    private val dismissOnPositive: Boolean,
    private val fragment: StarFragment,
    private val onNegative: () -> Unit,
    private val onMiddle: () -> Unit
) : CommonDialog.OnClickBottomListener {


        /**
         * Only this handler's dismissal depends on dismissOnPositive; the negative and middle
         * handlers dismiss unconditionally.
         */
        override fun onPositiveClick() {
            onPositive()
            if (!dismissOnPositive ){
                fragment.commonDialog?.dismiss()

            }
        }

        override fun onNegtiveClick() {
            onNegative()
            fragment.commonDialog?.dismiss()

        }

        override fun onMiddleClick() {
            onMiddle()
            fragment.commonDialog?.dismiss()

        }
}
