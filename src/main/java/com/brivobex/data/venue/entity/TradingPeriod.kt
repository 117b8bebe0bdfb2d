/*
 * Gives one day's trading start and end strings, all empty by default.
 */
package com.brivobex.data.venue.entity

data class TradingPeriod(
    val day: String = "",
    val end: String = "",
    val start: String = ""
)
