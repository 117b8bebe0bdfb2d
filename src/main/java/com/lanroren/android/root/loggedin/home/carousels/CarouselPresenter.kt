/*
 * RIB router tying CarouselsInteractor to the carousels component, adding no behavior of its own.
 */
package com.lanroren.android.root.loggedin.home.carousels

import com.uber.rib.core.Router

class CarouselPresenter(interactor: CarouselsInteractor, component: CarouselsScreen.CarouselsComponent) :
    Router<CarouselsInteractor>(interactor, component)
