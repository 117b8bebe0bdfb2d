/*
 * One carousel entry: its name, item request address and template type.
 */
package com.brivobex.remote.carousel.response

data class Carousel(
    val name: String,
    val request_url: String,
    val template: String
)
