package com.garnevex.yitulistenbookapp.module.setting.repository

import com.garnevex.yitulistenbookapp.base.repository.ApiRepository

/**
 * Inherits apiService from ApiRepository and adds no calls.
 */
class SettingRepository : ApiRepository() {

}
