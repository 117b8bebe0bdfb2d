/*
 * Throwable that carries an authentication failure message; it extends Throwable directly.
 */
package com.brivobex.authentication.exception

class AuthException(message: String) : Throwable(message)
