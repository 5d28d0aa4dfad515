package com.garnevex.yitulistenbookapp.module.feedback.repository

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.net.response.BaseResponse
import com.garnevex.yitulistenbookapp.base.repository.ApiRepository
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class FeedBackRepository : ApiRepository() {

    /**
     * Returns the service's response wrapper as is, without inspecting it.
     */
    suspend fun feedback(msg: String, email: String, info: String, version: String): BaseResponse<String> {
        RetrofitUrlManager.getInstance().putDomain("feedbackUrl", YituListenBookApp.config.feedback_url)
        return apiService.feedback(msg, email, info, version)
    }
}
