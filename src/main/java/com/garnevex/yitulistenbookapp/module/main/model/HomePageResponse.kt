/*
 * Groups two album lists, top and books, into one read-only response.
 */
package com.garnevex.yitulistenbookapp.module.main.model

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse

data class HomePageResponse(
    val top: List<AlbumResponse>,
    val books: List<AlbumResponse>
)
