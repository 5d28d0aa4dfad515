package app.repository

import com.garnevex.yitulistenbookapp.base.repository.ApiRepository

/**
 * App 仓库：沿用基类 ApiRepository 的全部接口。
 */
class AppApiRepository : ApiRepository()
