/*
 * Implements CuisineRepository by handing each request straight to the injected remote source,
 * with no caching or mapping.
 */
package com.brivobex.data.cuisine

import io.reactivex.Single

import javax.inject.Inject

class CuisineDataRepository @Inject constructor(private val remoteSource: CuisineRemoteSource) : CuisineRepository {
    override fun getCuisines(): Single<List<CuisineEntity>> = remoteSource.fetchCuisines()
}
