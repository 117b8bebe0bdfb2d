/*
 * Carries a single Boolean, enabled, as an immutable data class value.
 */
package com.brivobex.remote.config.response

data class UsabillaFeedback(val enabled: Boolean)
