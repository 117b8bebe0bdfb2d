/*
 * Gives the data layer its trends by unwrapping the items list from each API response; errors pass
 * through unchanged.
 */
package com.brivobex.remote.trend

import io.reactivex.Single
import com.brivobex.data.trend.TrendRemoteSource
import com.brivobex.data.trend.entity.TrendEntity
import javax.inject.Inject

class TrendRemoteSourceImpl @Inject constructor(
    private val trendApi: TrendApi
) : TrendRemoteSource {

    override fun getTrends(): Single<List<TrendEntity>> {
        return trendApi.getTrends().map { it.items }
    }

}
