package com.garnevex.yitulistenbookapp.module.timing.pository

import com.garnevex.yitulistenbookapp.base.repository.ApiRepository

/**
 * Inherits apiService from ApiRepository and adds no calls.
 */
class TimingPository : ApiRepository() {

}
