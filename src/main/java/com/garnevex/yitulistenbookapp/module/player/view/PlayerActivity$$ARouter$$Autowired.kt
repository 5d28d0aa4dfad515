/*
 * Copies ARouter intent extras into a PlayerActivity's autowired fields. inject reads each extra
 * under its route key and passes the field's current value as the default, so a missing extra
 * leaves the field unchanged. It must run before the activity reads these fields.
 */
package com.garnevex.yitulistenbookapp.module.player.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a PlayerActivity throws ClassCastException here.
        val substitute = target as PlayerActivity

        substitute.bookId = substitute.intent.getIntExtra("book_id", substitute.bookId)
        substitute.playId = substitute.intent.getIntExtra("play_id", substitute.playId)
        substitute.startPlayAfterServiceBind = substitute.intent.getBooleanExtra("newPlay", substitute.startPlayAfterServiceBind)
        substitute.play_keep = substitute.intent.getBooleanExtra("keep", substitute.play_keep)
        substitute.historyPosition = substitute.intent.getIntExtra("historyPosition", substitute.historyPosition)
        substitute.playedTime = substitute.intent.getIntExtra("playedTime", substitute.playedTime)
    }
}
