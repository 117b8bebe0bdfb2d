/*
 * Click-to-pay flag plus a fractional loading duration, which the mapper copies unchanged.
 */
package com.brivobex.remote.config.response

data class ClickToPay(val enabled: Boolean, val loadingDurationInSec: Double)
