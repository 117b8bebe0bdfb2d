/*
 * Wraps the cuisine list so the remote source can unwrap items.
 */
package com.brivobex.remote.cuisine.response

import com.brivobex.data.cuisine.CuisineEntity

data class CuisineResponse(val items: List<CuisineEntity>)
