/*
 * Main ad group: its slides plus a rotation timeout that the mapper passes through unchanged.
 */
package com.brivobex.remote.ads.response

data class Ads(
  val rotateTimeout: Int,

  val slides: List<Slide>,
)
