/*
 * Wraps landing-page ads in a non-null list, which may be empty.
 */
package com.brivobex.data.ads.entity

    data class LandingPageResponseEntity(
        val ads: List<LandingPageEntity>
    )
