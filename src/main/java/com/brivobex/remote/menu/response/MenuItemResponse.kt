/*
 * Holds one menu item as parsed from the response; optionGroups may be null and custom defaults to
 * null.
 */
package com.brivobex.remote.menu.response

data class MenuItemResponse(
    val code: String,
    val description: String,
    val id: Int,
    val name: String,
    val optionGroups: OptionGroupsResponse?,
    val photo: String,
    val price: String,
    val status: String,
    val thumb: String,
    val custom: String? = null
)
