/*
 * Router for the home ads interactor, built with its Dagger component.
 */
package app.ads.home

import com.uber.rib.core.Router

class AdsHomeController(interactor: AdsHomeInteractor, component: HomeAdsComponent.Component) : Router<AdsHomeInteractor>(interactor, component)
