/*
 * Subclasses get an ApiService that is built from RetrofitFactory.instance on first access and
 * then reused by that repository.
 */
package com.garnevex.yitulistenbookapp.base.repository

import com.garnevex.yitulistenbookapp.base.net.api.ApiService
import com.garnevex.yitulistenbookapp.base.net.factory.RetrofitFactory

abstract class ApiRepository {
    val apiService: ApiService by lazy { RetrofitFactory.instance.create(ApiService::class.java) }
}
