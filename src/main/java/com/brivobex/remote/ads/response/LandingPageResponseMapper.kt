/*
 * Converts a landing-page response into its data-layer entity, mapping every ad field for field.
 */
package com.brivobex.remote.ads.response

import com.brivobex.data.ads.entity.LandingPageEntity
import com.brivobex.data.ads.entity.LandingPageResponseEntity

object LandingPageResponseMapper {
    fun map(response: LandingPageResponse) = LandingPageResponseEntity(
        response.ads.map {
            // Arguments are positional, so their order must match the LandingPageEntity
            // constructor.
            LandingPageEntity(
                it.tag,
                it.startDate,
                it.endDate,
                it.requestUrl,
                it.banner,
                it.title,
                it.heading
            )
        }
    )
}
