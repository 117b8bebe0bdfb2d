/*
 * Message-only Throwable, told apart from other failures only by its type.
 */
package com.brivobex.data.exception

class AddCardException(message: String) : Throwable(message)
