/*
 * Shows a header with a title and loads a web page into a WebView, both taken from routed extras
 * named "title" and "url"; the back action closes the screen.
 */
package com.garnevex.yitulistenbookapp.module.helper.view.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.click.ClickDispatcher
import com.garnevex.yitulistenbookapp.base.activity.BaseActivity
import com.garnevex.yitulistenbookapp.databinding.ActivityHelperBinding
import kotlin.jvm.JvmField

@Route(path = "/helper/activity")
class HelperActivity:BaseActivity<ActivityHelperBinding>(ActivityHelperBinding::class.java) {

    /**
     * The router fills this from the "title" extra, and it stays empty if the extra is absent.
     */
    @Autowired(name = "title")
    @JvmField
    var title: String=""

    @Autowired(name = "url")
    @JvmField
    var url: String=""

    override fun findHeaderLayout(): View? {
        return binding.helperHeader.statusBar
    }

    /**
     * Everything is set from the extras once, so changes to title or url after this call have no
     * effect.
     */
    override fun initComponent() {
        binding.helperHeader.simpleHeaderTitle.text=title
        binding.helperHeader.simpleHeaderBackBtn.setOnClickListener(
            ClickDispatcher(this)
        )

        binding.webView.loadUrl(url)
    }

    override fun handleBackToFore() {
        this.finish()
    }

    companion object{
        const val DEFAULT_STATE=0
    }
}
