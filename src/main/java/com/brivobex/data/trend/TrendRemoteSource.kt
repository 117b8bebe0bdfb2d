/*
 * Internal contract that the trend repository delegates to for fetching trends remotely.
 */
package com.brivobex.data.trend

import io.reactivex.Single
import com.brivobex.data.trend.entity.TrendEntity

internal interface TrendRemoteSource {

    fun getTrends(): Single<List<TrendEntity>>

}
