/*
 * Code and message pair nested inside an authentication error body.
 */
package com.brivobex.authentication.exception

data class Status(val code: Int, val message: String)
