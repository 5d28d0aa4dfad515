/*
 * Holds the app's base settings in one mutable value object: server and page addresses, request
 * identity strings, cache and download limits, and ad and playback-error settings. Every property
 * has a default, so an instance can be built with no arguments and filled in field by field.
 */
package com.garnevex.yitulistenbookapp.config

/**
 * As a data class, its equals, hashCode, toString and copy cover every listed property. Because
 * all of them are var, changing a field after an instance is stored in a hash-based set or map
 * changes its hash. Only affiche_url and the three ad_player strings accept null.
 */
data class AppBaseConfig(
    var name: String ="",
    var app_version: String ="",
    var versionName: String  ="",
    var img_url: String  = "https://img.media.example/",
    var api_url: String  = "https://play.api.example/",
    var json_url: String  = "https://json.api.example/json/v1",
    var affiche_url: String?  = "http://site.example/apk/apk_txt.html",
    var download_url: String  = "http://site.example/",
    var privacy_url: String  = "http://site.example/apk/apk_help.html",
    var email: String  = "contact@mail.example",
    var help_url: String  = "http://site.example/apk/apk_bofang.html",
    var http_referer: String  = "https://apk.media.example/",
    var referer: String  = "https://app.referer.example/",
    var feedback_url: String  = "https://play.backup.example/",
    var share_url: String  = "http://site.example/",
    var notice_url: String  = "https://play.backup.example/",
    var update_url: String  = "https://play.backup.example/",
    var ua: String  = "listenbook_app",
    var cache_size: Int  = 500,
    var download_count: Int  = 3,
    var download_time: Long  = 3,
    var ad_player_type: Int = 0,
    var ad_player_id: String? = "",
    var ad_player_url: String? = "",
    var ad_player_pic:String? = "",
    var ad_splash_time: Long = 15,
    var play_error_msg: String = "",
    var ad_rewar_id: String = "",
    var ad_rewar_count: Int = 10,

    var ad_splash_id: String = "",
)
