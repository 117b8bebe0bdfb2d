/*
 * Holds one member's flags and leader status, with an optional ready message and role.
 */
package com.brivobex.data.order.model

data class MemberStatus(
    val id: String,
    val flags: List<String>,
    val isLeader: Boolean,
    val readyMessage: String? = null,
    val role: String? = null
)
