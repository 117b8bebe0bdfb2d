/*
 * Throwable whose non-null message overrides the base one and defaults to a fixed connectivity
 * notice.
 */
package com.brivobex.data.exception

class NoInternetException(
    override val message: String = "We're unable to connect to the Brightline servers. Please check your internet connection and try again."
) : Throwable(message)
