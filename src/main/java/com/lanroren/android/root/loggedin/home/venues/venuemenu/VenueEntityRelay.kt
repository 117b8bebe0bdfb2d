package com.lanroren.android.root.loggedin.home.venues.venuemenu

import com.brivobex.data.venue.entity.VenueEntity
import com.jakewharton.rxrelay2.b_2

/**
 * A VenueMenuStream that passes on every venue handed to publish to the subscribers of
 * observable().
 */
class VenueEntityRelay : VenueMenuStream {

    private val relay : b_2<VenueEntity> = b_2.e1()

    fun publish(venue: VenueEntity) {
        relay.accept(venue)
    }

    override fun observable() = relay.c0()
}
