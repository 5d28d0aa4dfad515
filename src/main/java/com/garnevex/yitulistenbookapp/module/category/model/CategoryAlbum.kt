/*
 * Pairs a scroll value, default 0, with a category's album responses.
 */
package com.garnevex.yitulistenbookapp.module.category.model

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse

data class CategoryAlbum(
    var scroll:Int = 0,
    var books:List<AlbumResponse>
)
