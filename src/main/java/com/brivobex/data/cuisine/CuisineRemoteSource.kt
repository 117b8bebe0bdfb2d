package com.brivobex.data.cuisine

import a7.w_2

/**
 * Supplies the cuisine list; the data repository forwards its result unchanged.
 */
interface CuisineRemoteSource {
    fun fetchCuisines(): w_2<List<CuisineEntity>>
}
