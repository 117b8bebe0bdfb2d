/*
 * Serves trend entities by passing each request straight to the injected remote source, with no
 * caching or mapping.
 */
package com.brivobex.data.trend

import io.reactivex.Single
import com.brivobex.data.trend.entity.TrendEntity
import javax.inject.Inject

internal class TrendDataRepository @Inject constructor(private val trendRemoteSource: TrendRemoteSource) : TrendRepository {

    override fun getTrends(): Single<List<TrendEntity>> {
        return trendRemoteSource.getTrends()
    }

}
