/*
 * Collects feedback text and contact text from two input fields, copying each into a public field
 * after every edit. It also sets the header title and wires the back and submit buttons to
 * FeedBackClickListener with modes 0 and 1. Both listeners receive this activity, which exposes
 * opinion and contactWay. Both fields start empty and only change when their input is edited.
 */
package com.garnevex.yitulistenbookapp.module.feedback.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.garnevex.yitulistenbookapp.base.activity.ViewModelActivity
import com.garnevex.yitulistenbookapp.databinding.ActivityFeedBackBinding
import com.garnevex.yitulistenbookapp.module.feedback.viewmodel.FeedBackViewModel
import feedback.FeedBackClickListener

@Route(path = "/feedback/activity")
class FeedBackActivity: ViewModelActivity<FeedBackViewModel,ActivityFeedBackBinding>(FeedBackViewModel::class.java,ActivityFeedBackBinding::class.java) {

    /**
     * Latest feedback text; it stays an empty string until the user types.
     */
    var opinion =""
    /**
     * Latest contact text, kept in the same way as opinion.
     */
    var contactWay = ""
    override fun findHeaderLayout(): View? {
        return binding.feedbackHeader.statusBar
    }

    override fun handleBackToFore() {
        this.finish()
    }

    override fun initComponent() {
        binding.apply {
            opinionContent.addTextChangedListener(object : TextWatcher {
                // Left empty because TextWatcher requires it; only afterTextChanged is used.
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Replaces the whole value on each edit. A null Editable becomes the text
                    // "null", because Kotlin's toString on a nullable gives that.
                    opinion = editable.toString()
                }
            })
        }
        binding.apply {
            userContactWay.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Mirrors the contact input in the same way as opinion.
                    contactWay = editable.toString()
                }
            })
        }
        binding.apply {
            feedbackHeader.simpleHeaderTitle.text="意见反馈"
            feedbackHeader.simpleHeaderBackBtn.setOnClickListener(
                FeedBackClickListener(this@FeedBackActivity,defaultMode)
            )//返回
            // Mode 1 sets the submit button apart from the back button's mode 0.
            feedbackOkBtn.setOnClickListener(
                FeedBackClickListener(this@FeedBackActivity, 1)
            )//提交
        }
    }


    companion object{
        /**
         * Mode value used by the header back button.
         */
        const val defaultMode=0
    }
}
