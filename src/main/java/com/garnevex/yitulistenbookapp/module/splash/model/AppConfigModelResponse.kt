package com.garnevex.yitulistenbookapp.module.splash.model

/**
 * The remote config as served: its encrypted text, decoded by DecodeUtil.
 */
data class AppConfigModelResponse(var data: String = "")
