/*
 * Holds optional mobile and referredBy values, each null unless a caller sets it.
 */
package com.brivobex.data.user.entity

data class UpdateUserFields (
    val referredBy: String? = null,
    val mobile : String? = null
)
