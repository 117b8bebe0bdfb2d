/*
 * Wraps a list of RecommendationEntity values in one response object.
 */
package com.brivobex.remote.order.response

import com.brivobex.data.order.model.RecommendationEntity

data class RecommendResponse(val recommendations: List<RecommendationEntity>)
