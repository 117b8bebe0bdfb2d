/*
 * Public contract that exposes trend lists as a single-emission Rx stream.
 */
package com.brivobex.data.trend

import io.reactivex.Single
import com.brivobex.data.trend.entity.TrendEntity

interface TrendRepository {

    fun getTrends(): Single<List<TrendEntity>>

}
