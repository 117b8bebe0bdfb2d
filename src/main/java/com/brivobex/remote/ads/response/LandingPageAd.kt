/*
 * Landing-page ad whose dates stay raw strings, with three optional text fields.
 */
package com.brivobex.remote.ads.response

data class LandingPageAd(
  val tag: String,

  val startDate: String,

  val endDate: String,

  val requestUrl: String,

  val banner: String?,

  val title: String?,

  val heading: String?
)
