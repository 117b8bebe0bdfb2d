/*
 * Response holding a status and, when sent, the menu items reported as invalid; otherwise null.
 */
package com.brivobex.remote.order.response

import com.brivobex.data.exception.InvalidMenuItems
import com.brivobex.remote.Status

class InvalidMenuItemsResponse(
    val status: Status,
    val invalidItems: List<InvalidMenuItems>? = null
)
