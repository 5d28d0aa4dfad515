package com.garnevex.yitulistenbookapp.module.player.model

/**
 * The audio address of a chapter.
 */
data class PlayData(var url: String = "")
