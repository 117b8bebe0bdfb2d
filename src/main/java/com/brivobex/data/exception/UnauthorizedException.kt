/*
 * Throwable with no message or cause, so callers can only match it by type.
 */
package com.brivobex.data.exception

class UnauthorizedException : Throwable()
