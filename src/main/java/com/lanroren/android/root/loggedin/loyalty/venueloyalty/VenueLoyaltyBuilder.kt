/*
 * Assembles the venue loyalty screen. It inflates the view, creates the presenter and builds a
 * Dagger component that wires both to the dependencies the parent screen supplies, then returns
 * the router taken from that component. The module binds the view as the presenter's View2. It
 * also provides the router, together with a venue menu builder that reuses this component as its
 * own dependency source, and exposes the presenter's venue menu callbacks as the listener.
 * createRouter is the entry point, because the component can only be built once a view and a
 * presenter instance exist.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty

import sortsetting.SortSettingStream
import config.ConfigStream
import events.AndroidEventsService
import core.CoreDependencies
import app.payments.sources.PaymentSourcesRelay
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import orderstream.OrderStream
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.remote.PushTokenProvider
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import favourites.FavouritesStream
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import userstatus.UserStatusStream
import loyalty.LoyaltyStream
import app.state.StateRelay
import login.LoginRequestStream
import com.uber.rib.core.Interactor
import androidx.appcompat.app.AppCompatActivity
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.orderparty.OrderPartyRepository
import com.brivobex.remote.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import retrieval.RetrieveLoyaltyStream
import wallet.GooglePayCheckout

class VenueLoyaltyBuilder(dependency: Dependencies) :
    ViewBuilder<VenueLoyaltyView, VenueLoyaltyRouter, VenueLoyaltyBuilder.Dependencies>(dependency) {

    /**
     * Everything the parent scope must provide to this screen's component. Dagger reads these
     * methods because the component lists this interface as a dependency, and they are what it
     * draws on to satisfy VenueMenuBuilder.Dependencies, which the component also extends.
     */
    interface Dependencies : CoreDependencies {
        fun sortSettingStream(): SortSettingStream
        override fun androidEventsService(): AndroidEventsService
        fun userStatusStream(): UserStatusStream
        fun stateRelay(): StateRelay
        fun fullScreenView(): FullScreenView
        fun loginRequestStream(): LoginRequestStream
        fun adsStream(): AdsStream
        fun pushTokenProvider(): PushTokenProvider
        fun paymentSourcesRelay(): PaymentSourcesRelay
        override fun configStream(): ConfigStream
        fun favouritesStream(): FavouritesStream
        fun loyaltyStream(): LoyaltyStream
        fun retrieveLoyaltyStream(): RetrieveLoyaltyStream
        fun apiClient(): ApiClient
        fun googlePayCheckout(): GooglePayCheckout
        fun orderStatusInteractor(): OrderStatusInteractor
        fun orderPartyInteractor(): OrderPartyInteractor
        fun firebaseAnalytics(): FirebaseAnalytics
        fun orderRepository(): OrderRepository
        fun orderPartyRepository(): OrderPartyRepository
        fun appCompatActivity(): AppCompatActivity
        fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream
    }

    fun createRouter(parentViewGroup: ViewGroup): VenueLoyaltyRouter {
        // createView goes through inflateView, so the view exists before the component that binds
        // it is built.
        val view = createView(parentViewGroup)
        val interactor = VenueLoyaltyPresenter()
        // The view and presenter are bound as instances, so the router, the View2 binding and the
        // menu listener all receive these same two objects.
        val component = DaggerVenueLoyaltyComponent.builder()
            .dependencies(dependency)
            .view(view)
            .interactor(interactor)
            .build()
        return component.router()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VenueLoyaltyView {
        // With attachToRoot false the parent only supplies layout params and the view is not
        // attached by this call; the cast throws if the layout's root is not a VenueLoyaltyView.
        return inflater.inflate(R.layout.venue_loyalty, parentViewGroup, false) as VenueLoyaltyView
    }

    @dagger.Module
    abstract class Module {

        @Binds
        abstract fun bindView(view: VenueLoyaltyView): VenueLoyaltyPresenter.View2

        @dagger.Module
        companion object {
            @Provides
            @JvmStatic
            fun provideRouter(
                component: VenueLoyaltyComponent,
                view: VenueLoyaltyView,
                interactor: VenueLoyaltyPresenter,
                fullScreenView: FullScreenView
            ): VenueLoyaltyRouter {
                // The full screen view is cast to ViewGroup, which throws if it is not one; the
                // VenueMenuBuilder receives this component, which implements
                // VenueMenuBuilder.Dependencies.
                return VenueLoyaltyRouter(
                    view, interactor, component, fullScreenView as ViewGroup, (VenueMenuBuilder(component))
                )
            }

            @Provides
            @JvmStatic
            fun provideVenueMenuListener(interactor: VenueLoyaltyPresenter): VenueMenuFragment.VenueMenuListener {
                // An inner-class instance, so the callbacks act on this presenter's router.
                return interactor.VenueMenuCallbacks()
            }
        }
    }

    interface Component {
        fun router(): VenueLoyaltyRouter
    }

    @dagger.Component(dependencies = [Dependencies::class], modules = [Module::class])
    interface VenueLoyaltyComponent :
        InteractorBaseComponent<Interactor<*, *>>, VenueMenuBuilder.Dependencies, Component {
        @dagger.Component.Builder
        interface Builder {
            fun dependencies(dependencies: Dependencies): Builder

            @BindsInstance
            fun view(view: VenueLoyaltyView): Builder

            @BindsInstance
            fun interactor(interactor: VenueLoyaltyPresenter): Builder

            fun build(): VenueLoyaltyComponent
        }
    }
}
