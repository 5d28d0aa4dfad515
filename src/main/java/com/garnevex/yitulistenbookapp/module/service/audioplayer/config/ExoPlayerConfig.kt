/*
 * Mutable data class pairing a user agent and a referer string.
 */
package com.garnevex.yitulistenbookapp.module.service.audioplayer.config

data class ExoPlayerConfig(
    var userAgent:String,//用户代理
    var referer:String
) {}
