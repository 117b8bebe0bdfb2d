/*
 * Pairs LandingPageView with LandingPageInteractor and the builder's component through ViewRouter,
 * adding no members of its own.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import com.uber.rib.core.ViewRouter

class LandingPagePresenter(
    view: LandingPageView,
    interactor: LandingPageInteractor,
    component: LandingPageBuilder.LandingPageComponent
) : ViewRouter<LandingPageView, LandingPageInteractor>(view, interactor, component)
