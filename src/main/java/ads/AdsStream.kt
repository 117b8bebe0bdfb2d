/*
 * Exposes only the observing side of the ads stream, so holders read ads without publishing them.
 */
package ads

import com.brivobex.data.ads.entity.BrivoBexAdsEntity
import io.reactivex.Observable

/**
 * The latest ads, published by the home ads (see app.ads.home.MutableAdsStream).
 */
interface AdsStream {
    fun observable(): Observable<BrivoBexAdsEntity>
}
