/*
 * Routes a dialog's bottom-button clicks to the given callbacks, running the negative or positive
 * action first and then dismissing the dialog; the middle button does nothing.
 */
package app.player.actions

import com.garnevex.yitulistenbookapp.base.custom.CommonDialog

class DialogActionListener(
        private val positiveAction: () -> Unit,
        private val dialog: CommonDialog,
        private val negativeAction: () -> Unit
) : CommonDialog.OnClickBottomListener {
    override fun onMiddleClick() {}

    override fun onNegtiveClick() {
        negativeAction()
        dialog.dismiss()
    }

    override fun onPositiveClick() {
        positiveAction()
        dialog.dismiss()
    }
}
