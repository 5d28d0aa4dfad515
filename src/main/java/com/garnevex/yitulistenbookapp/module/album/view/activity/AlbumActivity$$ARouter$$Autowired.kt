/*
 * Copies the book_id and newBook extras of the launching intent into AlbumActivity's albumId and
 * newBook fields. Both fields must stay non-private so inject can assign them.
 */
package com.garnevex.yitulistenbookapp.module.album.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AlbumActivity$$ARouter$$Autowired`  : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed anything other than an AlbumActivity.
        val substitute = `object` as AlbumActivity
        // A missing extras bundle or a missing key leaves the field at its current value.
        substitute.albumId = substitute.intent.extras?.getInt("book_id", substitute.albumId)?:substitute.albumId
        substitute.newBook = substitute.intent.extras?.getBoolean("newBook", substitute.newBook)?:substitute.newBook
    }
}
