/*
 * Pairs an estimated wait in minutes with a submission Date.
 */
package com.brivobex.data.order.model

import java.util.Date

data class OrderEta(
    val etaInMinutes : Int,
    val submittedAt : Date)
