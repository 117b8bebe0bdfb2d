/*
 * Response section holding only the automatic top-up enabled flag.
 */
package com.brivobex.remote.config.response

data class AutoTopup(val enabled: Boolean)
