/*
 * Fetches app configuration for a version string by forwarding to the inherited apiService,
 * returning its response unchanged.
 */
package com.garnevex.yitulistenbookapp.module.splash.repository

import com.garnevex.yitulistenbookapp.base.repository.ApiRepository
import com.garnevex.yitulistenbookapp.module.splash.model.AppConfigModelResponse

class SplashRepository: ApiRepository() {
    suspend fun fetchAppConfigData(version:String): AppConfigModelResponse =
        apiService.getAppConfigData(version)
}
