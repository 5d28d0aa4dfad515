/*
 * Wraps three home-screen network calls, each forwarding a caller-supplied path to the service
 * from getApiService(). Every method suspends and returns the service's BaseResponse unchanged.
 */
package com.garnevex.yitulistenbookapp.module.main.repository

import com.garnevex.yitulistenbookapp.base.net.response.BaseResponse
import com.garnevex.yitulistenbookapp.base.repository.ApiRepository
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.main.model.HomePageResponse

class HomeFragmentRepository : ApiRepository() {

    /**
     * 获取首页轮播图/首页推荐的书籍
     *
     * path 接口
     *
     */
    suspend fun fetchHomeBookList(path: String): BaseResponse<HomePageResponse> {
        // The response wraps a HomePageResponse.
        return getApiService().book(path)
    }

    /**
     * 获取本周推荐的列表
     * path 接口地址
     */
    suspend fun refreshRecommendList(path: String): BaseResponse<MutableList<AlbumResponse>> {
        // Returns a mutable list so callers can alter it in place.
        return getApiService().recommend(path)
    }

    /**
     * Only the path is sent; the result is a string response.
     */
    suspend fun addHit(path: String): BaseResponse<String> {
        return getApiService().addHit(path)
    }


}
