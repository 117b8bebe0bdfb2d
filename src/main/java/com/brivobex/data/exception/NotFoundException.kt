/*
 * Message Throwable that falls back to a generic not-found text when built without arguments.
 */
package com.brivobex.data.exception

class NotFoundException(message: String = "Entity not found") : Throwable(message)
