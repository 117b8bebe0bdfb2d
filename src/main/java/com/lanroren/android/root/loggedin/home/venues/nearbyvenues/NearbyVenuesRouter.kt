package com.lanroren.android.root.loggedin.home.venues.nearbyvenues

import F6.C_2

/**
 * Router with no view; it holds only the presenter and the component.
 */
class NearbyVenuesRouter(
    interactor: NearbyVenuesPresenter,
    component: NearbyVenuesBuilder.NearbyVenuesComponent
) : C_2<NearbyVenuesPresenter, NearbyVenuesBuilder.NearbyVenuesComponent>(interactor, component)
