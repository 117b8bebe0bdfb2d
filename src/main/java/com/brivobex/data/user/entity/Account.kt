/*
 * Linked account entry with a connection flag plus image, title and type strings.
 */
package com.brivobex.data.user.entity

data class Account(
    val connected: Boolean,
    val image: String,
    val title: String,
    val type: String
)
