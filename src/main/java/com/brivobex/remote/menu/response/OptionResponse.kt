/*
 * Holds one menu option from a response; group defaults to empty and can be reassigned.
 */
package com.brivobex.remote.menu.response

data class OptionResponse(
    var group: String = "",
    val calories: String,
    val code: String,
    val id: Int,
    val isDefault: Boolean,
    val isHidden: Boolean,
    val name: String,
    val price: String
)
