package app.repository2

import com.garnevex.yitulistenbookapp.base.repository.ApiRepository

/**
 * Declares no members of its own; all behaviour comes from ApiRepository.
 */
class AppRepository : ApiRepository()
