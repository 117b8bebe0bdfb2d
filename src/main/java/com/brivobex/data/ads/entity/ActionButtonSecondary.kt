/*
 * Wraps the single secondary value of an ad's action.
 */
package com.brivobex.data.ads.entity

data class ActionButtonSecondary(val secondary: String)
