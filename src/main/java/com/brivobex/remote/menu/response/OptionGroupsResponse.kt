/*
 * Holds a menu item's normal and advanced option groups; either list may be null.
 */
package com.brivobex.remote.menu.response

data class OptionGroupsResponse(
    val normal: List<OptionGroupResponse>?,
    val advanced: List<OptionGroupResponse>?
)
