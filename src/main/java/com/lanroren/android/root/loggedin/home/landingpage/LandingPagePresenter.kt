package com.lanroren.android.root.loggedin.home.landingpage

import core.BasePresenter

/**
 * The presenter only links the view, interactor and component, and it adds no behaviour of its
 * own.
 */
class LandingPagePresenter(
    view: LandingPageView,
    interactor: LandingPageInteractor,
    component: LandingPageBuilder.LandingPageComponent
) : BasePresenter<LandingPageView, LandingPageInteractor, LandingPageBuilder.LandingPageComponent>(view, interactor, component)
