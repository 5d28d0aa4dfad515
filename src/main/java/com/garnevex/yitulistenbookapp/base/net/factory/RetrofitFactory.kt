package com.garnevex.yitulistenbookapp.base.net.factory

import com.garnevex.yitulistenbookapp.base.util.BaseUrlUtil
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one Retrofit of the app. Each ApiService call names its host through the Domain-Name header,
 * which RetrofitUrlManager swaps for the url put under that name; the base url is the fallback.
 */
object RetrofitFactory {
    val instance: Retrofit by lazy {
        val client = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(BaseUrlUtil.baseUrlList[0])
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
