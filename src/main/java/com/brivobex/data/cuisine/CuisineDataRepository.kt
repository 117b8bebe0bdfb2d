package com.brivobex.data.cuisine

import a7.w_2

import javax.inject.Inject

/**
 * Implements CuisineRepository by handing every call straight to the remote source, with no
 * caching.
 */
class CuisineDataRepository @Inject constructor(private val remoteSource: CuisineRemoteSource) : CuisineRepository {
    override fun getCuisines(): w_2<List<CuisineEntity>> = remoteSource.fetchCuisines()
}
