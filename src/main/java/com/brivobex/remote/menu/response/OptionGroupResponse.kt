/*
 * Holds one option group and its options; min and max are optional and default to null.
 */
package com.brivobex.remote.menu.response

data class OptionGroupResponse(
    val advanced: Boolean,
    val id: Int,
    val name: String,
    val options: List<OptionResponse>,
    val type: String,
    val min: Int? = null,
    val max: Int? = null
)
