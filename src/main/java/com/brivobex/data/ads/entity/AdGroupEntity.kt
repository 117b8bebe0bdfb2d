/*
 * Groups ads under an optional rotateTimeout; ads is required but may be empty.
 */
package com.brivobex.data.ads.entity

data class AdGroupEntity(val rotateTimeout: Int?,
                      val ads: List<AdEntity>)
