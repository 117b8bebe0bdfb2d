package app.ads.home

import base.BaseController

/**
 * Holds the interactor together with the component that injects it.
 */
class AdsHomeController(interactor: AdsHomeInteractor, component: HomeAdsComponent.Component) : BaseController<AdsHomeInteractor, HomeAdsComponent.Component>(interactor, component)
