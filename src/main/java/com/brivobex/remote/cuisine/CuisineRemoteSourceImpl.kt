/*
 * Implements CuisineRemoteSource over the injected CuisineApi and unwraps the response's items so
 * callers receive a bare CuisineEntity list.
 */
package com.brivobex.remote.cuisine

import com.brivobex.data.cuisine.CuisineEntity
import com.brivobex.data.cuisine.CuisineRemoteSource
import io.reactivex.Single
import javax.inject.Inject

class CuisineRemoteSourceImpl @Inject constructor(private val cuisineApi: CuisineApi) : CuisineRemoteSource {

    override fun fetchCuisines(): Single<List<CuisineEntity>> {
        // Errors from the API Single pass through map unchanged.
        return cuisineApi.fetchCuisines().map { it.items }
    }
}
