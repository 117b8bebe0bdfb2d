/*
 * Describes one ad slide: action, source, optional size, optional vendor and promotions, and a
 * required pop-up item.
 */
package com.brivobex.remote.ads.response

import com.brivobex.data.ads.entity.PopUpAdItem
import com.brivobex.data.venue.entity.Loyalty

data class Slide(
    val action: String,
    val height: Int?,
    val source: String,
    val vendor: Vendor? = null,
    val promotions: List<Promotion>? = null,
    val loyaltyPromotions: List<Loyalty>? = null,
    val width: Int?,
    val popUp: PopUpAdItem
)
