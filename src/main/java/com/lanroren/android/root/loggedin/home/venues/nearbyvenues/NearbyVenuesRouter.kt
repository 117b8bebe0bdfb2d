/*
 * A plain router joining the nearby-venues interactor and component, with no overrides of its own.
 */
package com.lanroren.android.root.loggedin.home.venues.nearbyvenues

import com.uber.rib.core.Router

class NearbyVenuesRouter(
    interactor: NearbyVenuesPresenter,
    component: NearbyVenuesBuilder.NearbyVenuesComponent
) : Router<NearbyVenuesPresenter>(interactor, component)
