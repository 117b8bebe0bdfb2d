package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help

import F6.E_2

/**
 * Holds the view, the interactor and the component that built them.
 */
class HelpRouter(view: HelpView,
                 interactor: HelpInteractor,
                 component: HelpComponentImpl.HelpViewComponent
) : E_2<HelpView, HelpInteractor, HelpComponentImpl.HelpViewComponent>(view, interactor, component)
