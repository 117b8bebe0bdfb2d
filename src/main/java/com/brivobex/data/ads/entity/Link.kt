/*
 * Pairs a link's text with its source; either may be null.
 */
package com.brivobex.data.ads.entity

    data class Link(
        val text: String?,
        val source: String?
    )
