/*
 * The binding is inflated in the constructor. As a result, setProgress can update the bar and the
 * percent text even before the dialog is shown. onCreate fixes whether the dialog can be
 * cancelled, from force, and routes a tap on the status text to the listener.
 */
package com.garnevex.yitulistenbookapp.base.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.garnevex.yitulistenbookapp.databinding.AppDownloadDialogBinding

/**
 * Download progress dialog. A forced download can't be cancelled and shows its message; the
 * status line, tapped, calls the positive action.
 */
class DowloadViewDialog(context: Context, private val force: Boolean = false, private val msg: String = "") :
    Dialog(context) {
    private val binding = AppDownloadDialogBinding.inflate(layoutInflater)
    private var listener: OnClickBottomListener? = null

    interface OnClickBottomListener {
        fun onPositiveClick()
    }

    fun setOnClickBottomListener(listener: OnClickBottomListener): DowloadViewDialog =
        apply { this.listener = listener }

    /**
     * Writes the views directly, so it must run on the main thread. For example, 42 sets the bar
     * to 42 and the text to "42%".
     */
    fun setProgress(progress: Int) {
        binding.downloadProgress.progress = progress
        binding.Status.text = "$progress%"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A forced download ignores the back key. Touching outside never dismisses the dialog in
        // either case.
        setCancelable(!force)
        setCanceledOnTouchOutside(false)
        binding.title.text = "正在下载"
        binding.downloadTip.text = msg
        binding.Status.setOnClickListener { listener?.onPositiveClick() }
    }
}
