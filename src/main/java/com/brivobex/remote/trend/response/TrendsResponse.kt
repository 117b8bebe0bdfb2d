/*
 * Response body carrying the trend entities under the items field.
 */
package com.brivobex.remote.trend.response

import com.brivobex.data.trend.entity.TrendEntity

data class TrendsResponse(
    val items: List<TrendEntity>
)
