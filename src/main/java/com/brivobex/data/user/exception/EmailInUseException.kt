/*
 * Exception that carries a message saying an email is already in use.
 */
package com.brivobex.data.user.exception

data class EmailInUseException(override val message: String) : Throwable(message)
