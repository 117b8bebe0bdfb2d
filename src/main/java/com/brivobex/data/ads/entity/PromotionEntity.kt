/*
 * Promotion data whose fields all default to null, so PromotionEntity() is valid.
 */
package com.brivobex.data.ads.entity

data class PromotionEntity(
    val name: String? = null,
    val title: String? = null,
    val subtitle: String? = null
)
