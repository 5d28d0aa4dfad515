package app.home.callbacks

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import t2.a_2

/**
 * Fixes the type argument to List<AlbumResponse>; its b accompanies offline cache reads.
 */
class AlbumListTypeTokenOne :
    a_2<List<AlbumResponse>>() {}
