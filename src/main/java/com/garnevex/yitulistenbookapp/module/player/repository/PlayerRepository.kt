/*
 * Suspending wrappers that forward straight to the apiService inherited from ApiRepository, adding
 * no logic of their own.
 */
package com.garnevex.yitulistenbookapp.module.player.repository

import com.garnevex.yitulistenbookapp.base.net.response.BaseResponse
import com.garnevex.yitulistenbookapp.base.repository.ApiRepository
import com.garnevex.yitulistenbookapp.module.player.model.PlayData

import okhttp3.ResponseBody

import retrofit2.Response

class PlayerRepository : ApiRepository() {

    suspend fun getAudioPlayData(param: String): BaseResponse<PlayData> =
        apiService.playData(param)


    /**
     * The raw Response lets callers check the status and stream the body themselves.
     */
    suspend fun downloadAudio(path: String, tag: String, referer: String): Response<ResponseBody> =
        apiService.downloadAudio(path, tag, referer)

}
