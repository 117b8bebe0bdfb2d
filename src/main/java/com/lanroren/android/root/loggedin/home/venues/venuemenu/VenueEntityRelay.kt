/*
 * Keeps the most recently published venue in a BehaviorRelay and exposes it read-only, so each new
 * subscriber first receives the latest venue.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import com.brivobex.data.venue.entity.VenueEntity
import com.jakewharton.rxrelay2.BehaviorRelay

class VenueEntityRelay : VenueMenuStream {

    private val relay : BehaviorRelay<VenueEntity> = BehaviorRelay.create()

    fun publish(venue: VenueEntity) {
        relay.accept(venue)
    }

    override fun observable() = relay.hide()
}
