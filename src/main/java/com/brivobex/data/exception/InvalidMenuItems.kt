/*
 * Entry listed by InvalidMenuItemsException: an item id and name, plus option ids that default to
 * null.
 */
package com.brivobex.data.exception

data class InvalidMenuItems(
        val id: Int,
        val name: String,
        val invalidMenuOptionIds: List<Int>? = null
)
