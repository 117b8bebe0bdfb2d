/*
 * One choice inside an option group; the mutable isSelected holds the selection that the
 * radio-group check reads.
 */
package com.brivobex.data.menu.entity

data class Option(
        val group: String,
        val calories: String,
        val code: String,
        val id: Int,
        val isDefault: Boolean,
        val isHidden: Boolean,
        val name: String,
        val price: String,
        var isSelected: Boolean)
