/*
 * Adapts three callbacks to CommonDialog's bottom-button listener and dismisses the dialog around
 * each one; a null dialog just skips the dismiss.
 */
package app.update

import com.garnevex.yitulistenbookapp.base.custom.CommonDialog

class ConfirmDialogListener(
        private val dismissOnConfirm: Boolean,
        private val dialog: CommonDialog?,
        private val onPositive: () -> Unit,
        private val onNegative: () -> Unit,
        private val onMiddle: () -> Unit
) : CommonDialog.OnClickBottomListener {
    /**
     * The dialog closes before onPositive runs, and only when dismissOnConfirm is false; when it
     * is true the dialog stays open.
     */
    override fun onPositiveClick() {
        if (!dismissOnConfirm) {
            dialog?.dismiss()
        }
        onPositive()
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
