package com.brivobex.data.cuisine

import io.reactivex.Single

/**
 * Read access to cuisines; the result is whatever Single the source returns.
 */
interface CuisineRepository {
    fun getCuisines(): Single<List<CuisineEntity>>
}
