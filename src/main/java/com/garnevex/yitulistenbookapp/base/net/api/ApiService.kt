/*
 * Declares the Retrofit calls the app makes, all as suspend functions. Most requests carry a
 * Domain-Name header with one of several keys, which groups the calls by the host they target. The
 * two download calls take a full URL instead. The JSON endpoints take path segments, while the
 * apiUrl calls post one form field named param.
 */
package com.garnevex.yitulistenbookapp.base.net.api

import com.garnevex.yitulistenbookapp.base.net.response.BaseResponse
import com.garnevex.yitulistenbookapp.module.album.model.AlbumDetailWidthRecommend
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.category.model.Category
import com.garnevex.yitulistenbookapp.module.category.model.CategoryAlbum
import com.garnevex.yitulistenbookapp.module.main.model.HomePageResponse
import com.garnevex.yitulistenbookapp.module.main.model.UpdateResponse
import com.garnevex.yitulistenbookapp.module.player.model.PlayData
import com.garnevex.yitulistenbookapp.module.search.model.SearchResult
import com.garnevex.yitulistenbookapp.module.splash.model.AppConfigModelResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Tag
import retrofit2.http.Url

interface ApiService {

    /**
     * The leading slash resolves the path from the host root, so "v2" requests /v2. The
     * Cache-Control header accepts a cached response up to 60 seconds old.
     */
    @GET("/{version}")
    @Headers("Domain-Name: baseUrl", "Cache-Control:public ,max-age=60")
    suspend fun getAppConfigData(@Path(value = "version") version: String): AppConfigModelResponse

    @Streaming
    @GET
    suspend fun downloadApk(@Url path: String): Response<ResponseBody>

    /**
     * Same streaming download as downloadApk, but it also sends a Referer header and attaches tag
     * to the OkHttp request as a String-keyed tag.
     */
    @Streaming
    @GET
    suspend fun downloadAudio(
        @Url path: String,
        @Tag tag: String,
        @Header("Referer") referer: String
    ): Response<ResponseBody>

    /**
     * Sends the four fields as a form-encoded body to the root path, and adds a=feedback to the
     * query string unless the caller passes another value.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: feedbackUrl")
    @POST("/")
    suspend fun feedback(
        @Field("msg") msg: String,
        @Field("email") email: String,
        @Field("info") info: String,
        @Field("version") version: String,
        @Query("a") a: String = "feedback"
    ): BaseResponse<String>


    /**
     * addHit, playData and searchResult build identical requests, so only the contents of param
     * tell them apart on the wire; they differ only in the type the reply is decoded into.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: apiUrl")
    @POST("/")
    suspend fun addHit(
        @Field("param") param: String,
        @Query("a") a: String = "api"
    ): BaseResponse<String>

    @FormUrlEncoded
    @Headers("Domain-Name: apiUrl")
    @POST("/")
    suspend fun playData(
        @Field("param") param: String,
        @Query("a") a: String = "api"
    ): BaseResponse<PlayData>

    @FormUrlEncoded
    @Headers("Domain-Name: apiUrl")
    @POST("/")
    suspend fun searchResult(
        @Field("param") param: String,
        @Query("a") a: String = "api"
    ): BaseResponse<SearchResult>

    /**
     * Same URL pattern as getSearchHotData; only the decoded type differs.
     */
    @GET("/search/{path}")
    @Headers("Domain-Name: jsonUrl")
    suspend fun getSearchRec(
        @Path(value = "path") path: String,
    ): BaseResponse<SearchResult>

    @GET("/search/{path}")
    @Headers("Domain-Name: jsonUrl")
    suspend fun getSearchHotData(
        @Path(value = "path") path: String,
    ): BaseResponse<String>


    /**
     * A POST with no body, so both values travel in the query: version "1.2" gives
     * /?a=update&aversion=1.2.
     */
    @Headers("Domain-Name: updateUrl")
    @POST("/")
    suspend fun checkUpdate(
        @Query("a") a: String = "update",
        @Query("aversion") version: String,
    ): BaseResponse<UpdateResponse>

    @Headers("Domain-Name: noticeUrl")
    @POST("/")
    suspend fun getNotice(
        @Query("a") a: String = "notice",
        @Query("aversion") version: String,
    ): BaseResponse<UpdateResponse>


    /**
     * 获取推荐
     */
    @GET("/{path}")
    @Headers("Domain-Name: jsonUrl")
    suspend fun recommend(
        @Path(value = "path") path: String,
    ): BaseResponse<List<AlbumResponse>>


    /**
     * Reads path from the host root, while book prefixes it with /home/, so book("2") requests
     * /home/2.
     */
    @GET("/{path}")
    @Headers("Domain-Name: jsonUrl")
    suspend fun bookFirst(
        @Path(value = "path") path: String,
    ): BaseResponse<HomePageResponse>

    @GET("/home/{path}")
    @Headers("Domain-Name: jsonUrl")
    suspend fun book(
        @Path(value = "path") path: String,
    ): BaseResponse<HomePageResponse>


    /**
     * 获取专辑
     */
    @GET("/cont/{path}")
    @Headers("Domain-Name: jsonUrl")
    suspend fun album(
        @Path(value = "path") path: String,
    ): BaseResponse<AlbumResponse>


    @GET("/about/{path}")
    @Headers("Domain-Name: jsonUrl")
    suspend fun albumDetail(
        @Path(value = "path") path: String,
    ): BaseResponse<AlbumDetailWidthRecommend>


    @GET("/cat/{path}")
    @Headers("Domain-Name: jsonUrl")
    suspend fun category(
        @Path(value = "path") path: String,
    ): BaseResponse<List<Category>>


    /**
     * Path values are placed by name, not by argument order: categoryAlbum("7", "3", "hot")
     * requests /cat_list/3/hot/7.
     */
    @GET("/cat_list/{subPath}/{sortValue}/{path}")
    @Headers("Domain-Name: jsonUrl")
    suspend fun categoryAlbum(
        @Path(value = "path") path: String,
        @Path(value = "subPath") subPath: String,
        @Path(value = "sortValue") sortValue: String,
    ): BaseResponse<CategoryAlbum>

}
