/*
 * Builds the favourite-venues screen as a RIB-style ViewBuilder and wires everything it needs. It
 * inflates the layout, then builds a Dagger component from three inputs: the parent's
 * Dependencies, the new view and a new interactor. It returns the presenter that component
 * provides. The module binds concrete venue data classes to their interfaces and takes the venue
 * API from the shared ApiClient. The interactor supplies the menu listener. Because the
 * subcomponent also extends VenueMenuBuilder.Dependencies, the same graph is handed on to the
 * VenueMenuBuilder the presenter receives.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import config.ConfigStream
import favourites.FavouritesStream
import userstatus.UserStatusStream
import loyalty.LoyaltyStream
import events.AndroidEventsService
import core.CoreDependencies
import login.LoginRequestStream
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.venue.VenueDataRepository
import com.brivobex.data.venue.VenueLocalSource
import com.brivobex.data.venue.VenueRemoteSource
import com.brivobex.data.venue.VenueRepository
import com.brivobex.local.venue.VenueLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.venue.VenueApi
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.Interactor

class FavouriteVenuesFeature(
        dependency: Dependencies
) : ViewBuilder<FavouriteVenuesView, FavouriteVenuesPresenter, FavouriteVenuesFeature.Dependencies>(dependency) {

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params. The cast
     * requires the layout's root element to be a FavouriteVenuesView; otherwise it throws
     * ClassCastException.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FavouriteVenuesView {
        return inflater.inflate(R.layout.view_favourite_venues, parentViewGroup, false)
            as FavouriteVenuesView
    }

    /**
     * Each call inflates a fresh view and creates a fresh interactor and component, so separate
     * presenters share no screen state. All three builder inputs must be set before build(), or
     * Dagger's generated builder fails.
     */
    fun createPresenter(parentViewGroup: ViewGroup): FavouriteVenuesPresenter {
        val view = createView(parentViewGroup)
        val interactor = FavouriteVenuesInteractor()
        return DaggerFavouriteVenuesFeature_FavouriteVenuesSubComponent.builder()
            .dependency(dependency)
            .view(view)
            .interactor(interactor)
            .build()
            .presenter()
    }

    /**
     * Entry point of the graph: the only object callers pull out is the presenter.
     */
    interface FavouriteVenuesComponent {

        fun presenter(): FavouriteVenuesPresenter
    }

    /**
     * Dependencies is a component dependency, so from the parent scope Dagger can only use what
     * its provision methods expose.
     */
    @Component(
        modules = [FavouriteVenuesModule::class],
        dependencies = [Dependencies::class]
    )
    /**
     * Extending VenueMenuBuilder.Dependencies makes this component satisfy every provision the
     * menu builder asks for. That is why it can be passed straight into VenueMenuBuilder below.
     */
    interface FavouriteVenuesSubComponent : FavouriteVenuesComponent, InteractorBaseComponent<Interactor<*, *>>,
        VenueMenuBuilder.Dependencies {

        @Component.Builder
        interface Builder {

            fun dependency(dependency: Dependencies): Builder

            /**
             * The view and interactor are bound as ready-made instances, so every injection point
             * in this graph receives exactly these objects.
             */
            @BindsInstance
            fun view(view: FavouriteVenuesView): Builder

            @BindsInstance
            fun interactor(interactor: FavouriteVenuesInteractor): Builder

            fun build(): FavouriteVenuesSubComponent
        }
    }

    /**
     * Contract the parent scope must fulfil. androidEventsService and configStream redeclare
     * members already inherited from CoreDependencies.
     */
    interface Dependencies : CoreDependencies {

        fun profileContract(): FavouriteVenuesInteractor.VenuesListener

        fun userStatusStream(): UserStatusStream

        fun stateRelay(): StateRelay

        fun fullScreenView(): FullScreenView

        fun loginRequestStream(): LoginRequestStream

        fun adsStream(): AdsStream

        override fun androidEventsService(): AndroidEventsService

        fun pushTokenProvider(): PushTokenProvider

        fun paymentSourcesRelay(): PaymentSourcesRelay

        override fun configStream(): ConfigStream

        fun favouritesStream(): FavouritesStream

        fun loyaltyStream(): LoyaltyStream

        fun apiClient(): ApiClient

        fun firebaseAnalytics(): com.google.firebase.analytics.FirebaseAnalytics

        fun orderRepository(): com.brivobex.data.order.OrderRepository

        fun orderPartyInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager

        fun orderPartyRepository(): com.brivobex.data.orderparty.OrderPartyRepository

        fun orderStatusInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor

        fun googlePayCheckout(): wallet.GooglePayCheckout

        fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream

        fun retrieveLoyaltyStream(): retrieval.RetrieveLoyaltyStream

        fun appCompatActivity(): androidx.appcompat.app.AppCompatActivity
    }

    @Module
    abstract class FavouriteVenuesModule {

        companion object {

            @JvmStatic
            @Provides
            fun provideVenueApi(apiClient: ApiClient): VenueApi {
                // The venue API is obtained from the parent-provided ApiClient rather than
                // constructed in this module.
                return apiClient.venue()
            }

            @JvmStatic
            @Provides
            fun provideVenueMenuListener(
                interactor: FavouriteVenuesInteractor
            ): VenueMenuFragment.VenueMenuListener {
                // VenueMenuListenerImpl is an inner class, so menu callbacks reach the same
                // interactor instance that was bound in the builder.
                return interactor.VenueMenuListenerImpl()
            }

            @JvmStatic
            @Provides
            fun provideFavouriteVenuesPresenter(
                component: FavouriteVenuesSubComponent,
                view: FavouriteVenuesView,
                fullScreenView: FullScreenView,
                interactor: FavouriteVenuesInteractor
            ): FavouriteVenuesPresenter {
                // The FullScreenView cast requires the provided object to be a ViewGroup, or this
                // throws ClassCastException. The component is passed twice: as itself, and as the
                // Dependencies of the VenueMenuBuilder.
                return FavouriteVenuesPresenter(
                    view,
                    fullScreenView as android.view.ViewGroup,
                    interactor,
                        component,
                        VenueMenuBuilder(component)
                )
            }
        }

        /**
         * The interactor talks to the view through its FavouriteVenuesPresenter interface, with
         * the view itself serving as that implementation.
         */
        @Binds
        abstract fun bindInteractorListener(view: FavouriteVenuesView): FavouriteVenuesInteractor.FavouriteVenuesPresenter

        /**
         * Dagger must be able to construct VenueDataRepository itself, since nothing in this
         * module or Dependencies provides it directly.
         */
        @Binds
        abstract fun bindVenueRepository(profileRepository: VenueDataRepository): VenueRepository

        @Binds
        abstract fun bindVenueRemoteSource(
            remoteSource: VenueRemoteSourceImpl
        ): VenueRemoteSource

        @Binds
        abstract fun bindVenueLocalSource(
            localSource: VenueLocalSourceImpl
        ): VenueLocalSource
    }

}
