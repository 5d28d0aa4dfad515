/*
 * Album details with a list of recommended albums.
 */
package com.garnevex.yitulistenbookapp.module.album.model

/**
 * Every field is nullable and defaults to null, so missing values are allowed.
 */
data class AlbumDetailWidthRecommend(
    var name: String? = null,
    var synopsis: String? = null,
    var teller: String? = null,
    var type_id: String? = null,
    var recommend: List<AlbumResponse>? = null
)
