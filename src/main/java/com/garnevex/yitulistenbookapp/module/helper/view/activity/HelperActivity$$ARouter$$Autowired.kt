package com.garnevex.yitulistenbookapp.module.helper.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HelperActivity$$ARouter$$Autowired`  : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as HelperActivity
        // A missing extras bundle or a missing key leaves the field at its current value.
        substitute.title = substitute.intent.extras?.getString("title", substitute.title)?:substitute.title
        substitute.url = substitute.intent.extras?.getString("url", substitute.url)?:substitute.url
    }
}
