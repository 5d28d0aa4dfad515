package com.garnevex.yitulistenbookapp.module.setting.view.activity

import com.alibaba.android.arouter.facade.template.ISyringe

class `SettingActivity$$ARouter$$Autowired`  : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as SettingActivity
        // A missing key leaves the field at its current value.
        substitute.bookId = substitute.intent.getIntExtra("book_id", substitute.bookId)
    }
}
