/*
 * Checkout ad group holding only slides, mapped without a rotation timeout.
 */
package com.brivobex.remote.ads.response

data class CheckoutAds(
  val slides: List<Slide>,
)
