/*
 * The setters only store values in fields and return the dialog, so calls can be chained. onCreate
 * sets the content and routes the three button clicks to the listener. show() copies the stored
 * values into the views. Setter calls made after show() therefore stay invisible until show() runs
 * again.
 */
package com.garnevex.yitulistenbookapp.base.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.garnevex.yitulistenbookapp.databinding.WebviewDialogLayoutBinding

import yitu.tv.laobai.www.R

/**
 * The app's message dialog: a title, an HTML message, and a positive and a negative button, or
 * only the positive one (single), with an optional middle button.
 */
class CommonDialog(context: Context) : Dialog(context) {
    private val binding = WebviewDialogLayoutBinding.inflate(layoutInflater)
    private var title = ""
    private var message = ""
    /**
     * These default labels apply when setPositive or setNegtive is never called.
     */
    private var positive = "确认"
    private var negtive = "取消"
    private var middle = ""
    private var single = false
    private var showMiddle = false
    private var listener: OnClickBottomListener? = null
    /**
     * The middle button is looked up by id in the inflated root on first use. The !! throws if the
     * layout has no view with that id.
     */
    private val middleButton: TextView by lazy { binding.root.findViewById<TextView>(R.id.middle)!! }

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegtiveClick()
        fun onMiddleClick()
    }

    fun setTitle(title: String): CommonDialog = apply { this.title = title }

    fun setMessage(message: String): CommonDialog = apply { this.message = message }

    fun setPositive(text: String): CommonDialog = apply { positive = text }

    fun setNegtive(text: String): CommonDialog = apply { negtive = text }

    fun setMiddle(text: String): CommonDialog = apply { middle = text }

    fun isMiddle(show: Boolean): CommonDialog = apply { showMiddle = show }

    fun setSingle(single: Boolean): CommonDialog = apply { this.single = single }

    fun setOnClickBottomListener(listener: OnClickBottomListener): CommonDialog =
        apply { this.listener = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Touching outside the dialog never dismisses it, but the back key still can, because
        // cancelable is left at the Dialog default.
        setCanceledOnTouchOutside(false)
        // Clicks only call the listener and never dismiss the dialog, so the listener must dismiss
        // it. With no listener set, the buttons do nothing.
        binding.positive.setOnClickListener { listener?.onPositiveClick() }
        binding.negtive.setOnClickListener { listener?.onNegtiveClick() }
        middleButton.setOnClickListener { listener?.onMiddleClick() }
    }

    override fun show() {
        // The values are applied after super.show(), which runs onCreate on the first show. Each
        // show then reflects every setter call made since the previous one.
        super.show()
        binding.title.text = title
        // The message is loaded as HTML with no base URL, so its markup is rendered rather than
        // shown as text.
        binding.message.loadDataWithBaseURL(null, message, "text/html", "utf-8", null)
        binding.positive.text = positive
        binding.negtive.text = negtive
        // In single mode both the negative button and the line beside it are hidden, leaving only
        // the positive button.
        binding.negtive.visibility = if (single) View.GONE else View.VISIBLE
        binding.columnLine.visibility = if (single) View.GONE else View.VISIBLE
        middleButton.apply {
            text = middle
            visibility = if (showMiddle) View.VISIBLE else View.GONE
        }
    }
}
