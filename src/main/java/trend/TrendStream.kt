/*
 * A read-only contract; TrendState implements it with a relay that keeps the newest list.
 */
package trend

import com.brivobex.data.trend.entity.TrendEntity
import io.reactivex.Observable

/**
 * The trending searches shown on the search screen.
 */
interface TrendStream {
    fun observable(): Observable<List<TrendEntity>>
}
