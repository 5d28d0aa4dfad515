package app.home.callbacks

import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.google.gson.reflect.TypeToken

/**
 * Fixes the type argument to List<AlbumResponse>; its type accompanies offline cache reads.
 */
class AlbumListTypeTokenOne :
    TypeToken<List<AlbumResponse>>() {}
