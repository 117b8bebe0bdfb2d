package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus

/**
 * The group order (order party) that the user is in, as the screens that show it name it.
 */
typealias GroupOrderManager = OrderPartyInteractor
