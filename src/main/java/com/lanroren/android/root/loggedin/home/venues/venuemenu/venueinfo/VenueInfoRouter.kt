package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo

/**
 * The venue info router, as the venue menu's router names it.
 */
typealias VenueInfoRouter = VenueInfoPresenter
