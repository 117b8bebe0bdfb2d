/*
 * Pairs a response status with the list of top-up plans returned.
 */
package com.brivobex.remote.payments.response

import com.brivobex.data.payments.model.TopupPlanEntity
import com.brivobex.remote.Status

data class TopupPlansResponse(
    val status: Status,
    val plans: List<TopupPlanEntity>
)
