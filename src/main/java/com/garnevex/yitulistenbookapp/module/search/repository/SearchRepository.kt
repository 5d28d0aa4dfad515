/*
 * Forwards each search request unchanged to the inherited apiService. Hot terms come back as a
 * plain String payload. Recommendations and full results share the SearchResult model, so the same
 * parsing applies to both.
 */
package com.garnevex.yitulistenbookapp.module.search.repository

import com.garnevex.yitulistenbookapp.base.net.response.BaseResponse
import com.garnevex.yitulistenbookapp.base.repository.ApiRepository
import com.garnevex.yitulistenbookapp.module.search.model.SearchResult

class SearchRepository : ApiRepository() {

    suspend fun getSearchHot(path: String): BaseResponse<String> =
        apiService.getSearchHotData(path)

    suspend fun getSearchRec(path: String): BaseResponse<SearchResult> =
        apiService.getSearchRec(path)

    suspend fun getSearchResult(param: String): BaseResponse<SearchResult> =
        apiService.searchResult(param)
}
