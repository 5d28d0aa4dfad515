package com.garnevex.yitulistenbookapp.module.search.model

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse

/**
 * A simple data class for representing search result.
 */
data class SearchResult(var books: List<AlbumResponse>) {}
