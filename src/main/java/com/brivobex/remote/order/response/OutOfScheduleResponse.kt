/*
 * Response holding a status and an optional list of integer ids flagged as out of schedule.
 */
package com.brivobex.remote.order.response

import com.brivobex.remote.Status

class OutOfScheduleResponse(
    val status: Status,
    val outOfScheduleIds: List<Int>? = null
)
