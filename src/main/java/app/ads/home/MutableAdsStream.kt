package app.ads.home

import ads.AdsStream
import com.brivobex.data.ads.entity.BrivoBexAdsEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class MutableAdsStream : AdsStream {
    /**
     * A BehaviorRelay replays the latest ads to each new subscriber and never terminates, even on
     * error.
     */
    private val _relay = BehaviorRelay.create<BrivoBexAdsEntity>()

    /**
     * Publishes the given ads to observers.
     */
    fun accept(ads: BrivoBexAdsEntity) {
        _relay.accept(ads)
    }

    /**
     * An observable stream of [BrivoBexAdsEntity]. Updates to the ads are
     * delivered through this stream by calling [accept] on the [MutableAdsStream].
     */
    override fun observable(): Observable<BrivoBexAdsEntity> = _relay.hide()
}
