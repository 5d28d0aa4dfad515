package com.garnevex.yitulistenbookapp.module.helper.view.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `HelperActivity$$ARouter$$Autowired`  : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as HelperActivity
        // A missing key leaves the field at its current value.
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
        substitute.url = substitute.intent.getStringExtra("url") ?: substitute.url
    }
}
