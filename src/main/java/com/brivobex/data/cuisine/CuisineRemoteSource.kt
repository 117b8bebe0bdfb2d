/*
 * Declares the remote call that supplies the cuisine list as a Single.
 */
package com.brivobex.data.cuisine

import io.reactivex.Single

interface CuisineRemoteSource {
    fun fetchCuisines(): Single<List<CuisineEntity>>
}
