package repository2

import com.garnevex.yitulistenbookapp.base.repository.ApiRepository

/**
 * Adds no members, so every call behaves exactly as in ApiRepository.
 */
class BookApiRepository : ApiRepository()
