/*
 * Holds a single support string, with data-class equality and copy.
 */
package com.brivobex.remote.config.response

data class Emails(
    val support: String
)
