/*
 * Holds an enabled flag and an image string as an immutable value.
 */
package com.brivobex.remote.config.response

data class Uber(val enabled: Boolean, val image: String)
