/*
 * Holds a named group of menu options, with a type string and optional minimum and maximum bounds.
 */
package com.brivobex.data.menu.entity

data class OptionGroup(
    val advanced: Boolean,
    val id: Int,
    val name: String,
    val options: List<Option>,
    val type: String,
    val min: Int? = null,
    val max: Int? = null
) {
    companion object {
        const val RADIO = "RADIO"
        const val CHECKBOX = "CHECKBOX"
    }
}
