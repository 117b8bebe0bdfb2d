package com.brivobex.data.cuisine

import a7.w_2

/**
 * Read access to cuisines; the result is whatever w_2 the source returns.
 */
interface CuisineRepository {
    fun getCuisines(): w_2<List<CuisineEntity>>
}
