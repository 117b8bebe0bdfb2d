package com.brivobex.remote.trend

import a7.w_2
import com.brivobex.data.trend.TrendRemoteSource
import com.brivobex.data.trend.entity.TrendEntity
import javax.inject.Inject

class TrendRemoteSourceImpl @Inject constructor(
    private val trendApi: TrendApi
) : TrendRemoteSource {

    override fun getTrends(): w_2<List<TrendEntity>> {
        // Unwraps the response so callers get only the items list.
        return trendApi.getTrends().x { it.items }
    }

}
