/*
 * Holds one cuisine as an image string and a name.
 */
package com.brivobex.data.cuisine

data class CuisineEntity(val image: String, val name: String)
