package com.lanroren.android.root.loggedin.home.venues.venuemenu

/**
 * The venue menu's interactor, as its router names it.
 */
typealias VenueMenuInteractor = VenueMenuFragment
