/*
 * Routes the splash unit, which has no children, holding its view, interactor and component
 * together.
 */
package com.lanroren.android.root.splash

import com.uber.rib.core.ViewRouter

class SplashRouter(
    view: SplashView,
    interactor: SplashInteractor,
    component: SplashBuilder.SplashComponent
) : ViewRouter<SplashView, SplashInteractor>(view, interactor, component)
