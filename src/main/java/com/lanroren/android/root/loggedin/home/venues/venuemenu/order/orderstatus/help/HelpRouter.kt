/*
 * Joins the help view, its interactor and their component as the help screen's router.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help

import com.uber.rib.core.ViewRouter

class HelpRouter(view: HelpView,
                 interactor: HelpInteractor,
                 component: HelpComponentImpl.HelpViewComponent
) : ViewRouter<HelpView, HelpInteractor>(view, interactor, component)
