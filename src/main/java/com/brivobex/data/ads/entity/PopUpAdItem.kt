/*
 * Describes one pop-up ad; id, enabled and cta are required, while source, title, message and link
 * may be null.
 */
package com.brivobex.data.ads.entity

    data class PopUpAdItem(
        val id: Int,
        val source: String?,
        val title: String?,
        val message: String?,
        val enabled: Int,
        val link: Link?,
        val cta: AdAction
    )
