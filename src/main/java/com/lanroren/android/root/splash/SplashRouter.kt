package com.lanroren.android.root.splash

import F6.E_2

/**
 * Holds the view, interactor and component created in SplashBuilder.createSplash.
 */
internal class SplashRouter(
    view: SplashView,
    interactor: SplashInteractor,
    component: SplashBuilder.SplashComponent
) : E_2<SplashView, SplashInteractor, SplashBuilder.SplashComponent>(view, interactor, component)
