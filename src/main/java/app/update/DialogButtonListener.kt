/*
 * Bottom-button adapter for CommonDialog in which every callback runs before its dismiss, so a
 * callback still sees the dialog showing.
 */
package app.update

import com.garnevex.yitulistenbookapp.base.custom.CommonDialog

 class DialogButtonListener(
        private val onPositive: () -> Unit,
        private val dismissOnConfirm: Boolean,
        private val dialog: CommonDialog?,
        private val onNegative: () -> Unit,
        private val onMiddle: () -> Unit
) : CommonDialog.OnClickBottomListener {
    /**
     * The positive path dismisses only when dismissOnConfirm is false; negative and middle always
     * call dismiss on a non-null dialog.
     */
    override fun onPositiveClick() {
        onPositive()
        if (!dismissOnConfirm) {
            dialog?.dismiss()
        }
    }

    override fun onNegtiveClick() {
        onNegative()
        dialog?.dismiss()
    }

    override fun onMiddleClick() {
        onMiddle()
        dialog?.dismiss()
    }
}
