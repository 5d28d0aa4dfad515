package com.garnevex.yitulistenbookapp.module.timing.pository

import com.garnevex.yitulistenbookapp.base.repository.ApiRepository

/**
 * Inherits getApiService() from ApiRepository and adds no calls.
 */
class TimingPository : ApiRepository() {

}
