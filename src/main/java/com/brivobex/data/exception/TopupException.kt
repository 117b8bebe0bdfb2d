/*
 * Keeps the message itself and wraps the optional title in an Exception set as this throwable's
 * cause.
 */
package com.brivobex.data.exception

class TopupException(title: String? = null, message: String)
    : Throwable(message, Exception(title))
