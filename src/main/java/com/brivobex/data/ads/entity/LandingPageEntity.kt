/*
 * Holds one landing-page ad; only banner, title and heading may be null.
 */
package com.brivobex.data.ads.entity

    data class LandingPageEntity(
        val tag: String,
        val startDate: String,
        val endDate: String,
        val requestUrl: String,
        val banner: String?,
        val title: String?,
        val heading: String?
    )
