/*
 * Copies the "cate_id" and "name" string extras of a CategoryActivity's launching intent into its
 * cateId and categoryName fields.
 */
package com.garnevex.yitulistenbookapp.module.category.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CategoryActivity$$ARouter$$Autowired`  : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CategoryActivity
        // The field's current value serves as both the default and the ?: fallback, so a null
        // extras bundle or a missing key leaves it unchanged.
        substitute.cateId = substitute.intent.extras?.getString("cate_id", substitute.cateId)?:substitute.cateId
        substitute.categoryName = substitute.intent.extras?.getString("name", substitute.categoryName)?:substitute.categoryName
    }
}
