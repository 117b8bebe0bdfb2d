/*
 * A replaying relay for the card list: emit replaces the whole list, and a subscriber that joins
 * later receives only the newest list, even an empty one.
 */
package loyalty

import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The user's loyalty cards, loaded by the loyalty screen and read by the venue screens; a new
 * subscriber first receives the latest list.
 */
class LoyaltyStream {

    private val relay = BehaviorRelay.create<List<LoyaltyEntity>>()

    fun emit(loyalties: List<LoyaltyEntity>) {
        relay.accept(loyalties)
    }

    fun loyalties(): Observable<List<LoyaltyEntity>> = relay.hide()
}
