/*
 * emit replaces the whole list, and the observable is hidden, so search can read trends but cannot
 * push them.
 */
package trendstate

import com.brivobex.data.trend.entity.TrendEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import trend.TrendStream

/**
 * The trending searches of the home scope: home loads them, search shows them. The latest list is
 * replayed to each new subscriber.
 */
class TrendState : TrendStream {

    private val relay = BehaviorRelay.create<List<TrendEntity>>()

    fun emit(trends: List<TrendEntity>) {
        relay.accept(trends)
    }

    override fun observable(): Observable<List<TrendEntity>> = relay.hide()
}
