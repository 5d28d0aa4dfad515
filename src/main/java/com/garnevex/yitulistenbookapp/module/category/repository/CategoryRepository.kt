/*
 * Fetches category data by passing a caller-supplied path to the service from the inherited
 * getApiService(). Both calls suspend, so they must run inside a coroutine.
 */
package com.garnevex.yitulistenbookapp.module.category.repository

import com.garnevex.yitulistenbookapp.base.net.response.BaseResponse
import com.garnevex.yitulistenbookapp.base.repository.ApiRepository
import com.garnevex.yitulistenbookapp.module.category.model.Category
import com.garnevex.yitulistenbookapp.module.category.model.CategoryAlbum

class CategoryRepository : ApiRepository() {

    /**
     * 获取分类集合
     */
    suspend fun getCategoryList(path: String): BaseResponse<List<Category>> {
        // Path is forwarded unchanged, and the response wraps the list of categories.
        return getApiService().category(path)
    }

    /**
     * 获取分类对应的详情列表
     */
    suspend fun getCategoryAlbumList(path: String): BaseResponse<CategoryAlbum> {
        // Same path-forwarding pattern, but the response holds one CategoryAlbum object.
        return getApiService().categoryAlbum(path)
    }

}
