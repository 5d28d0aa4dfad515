package app.home.callbacks

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument to List<AlbumResponse>; its type accompanies the home page cache reads.
 */
class AlbumListTypeToken :
    TypeToken<List<AlbumResponse>>() {}
