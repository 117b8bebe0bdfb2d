/*
 * Pairs an action string with a source string, both required.
 */
package com.brivobex.remote.order.response

data class Slide(
    val action: String,
    val source: String
)
