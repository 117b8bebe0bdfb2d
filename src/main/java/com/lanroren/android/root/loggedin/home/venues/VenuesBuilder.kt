/*
 * Builds the venues screen. buildRouter inflates a VenuesView, creates a new VenuesInteractor, and
 * gives both, with the parent HomeView and the outer VenuesDependencies, to a Dagger
 * VenuesComponent whose only product is the VenuesRouter. That same component is then passed to
 * the four child builders, so it must satisfy each child's dependency interface.
 * VenuesDependencies supplies most of that. VenuesProviders adds the venue and menu repositories,
 * the APIs taken from ApiClient, and the listener objects that let the children report back to
 * VenuesInteractor. VenuesView also serves as the interactor's GroupOrderPresenter.
 */
package com.lanroren.android.root.loggedin.home.venues

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent

import android.view.LayoutInflater
import android.view.ViewGroup

import ads.AdsStream

import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersCallback
import com.lanroren.android.root.loggedin.home.HomeView
import com.lanroren.android.root.loggedin.home.landingpage.LandingPageBuilder
import com.lanroren.android.root.loggedin.home.landingpage.LandingPageInteractor
import com.lanroren.android.root.loggedin.home.venues.map.MapBuilder
import com.lanroren.android.root.loggedin.home.venues.map.VenueMapInteractor
import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesBuilder
import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesPresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.ads.AdsRepository
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.menu.MenuDataRepository
import com.brivobex.data.menu.MenuLocalSource
import com.brivobex.data.menu.MenuRemoteSource
import com.brivobex.data.menu.MenuRepository
import com.brivobex.data.venue.VenueDataRepository
import com.brivobex.data.venue.VenueLocalSource
import com.brivobex.data.venue.VenueRemoteSource
import com.brivobex.data.venue.VenueRepository
import com.brivobex.local.menu.MenuLocalSourceImpl
import com.brivobex.local.venue.VenueLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.orderparty.OrderPartyRepository
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.menu.MenuApi
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.remote.order.OrderApi
import com.brivobex.remote.orderparty.OrderPartyApi
import com.brivobex.remote.venue.VenueApi
import com.brivobex.remote.venue.VenueRemoteSourceImpl

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides

import events.AndroidEventsService
import core.CoreDependencies
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import app.state2.ViewStateHolder
import favourites.FavouritesStream
import userstatus.UserStatusStream
import loyalty.LoyaltyStream
import refresh.RefreshStream
import login.LoginRequestStream
import com.uber.rib.core.Interactor

class VenuesBuilder(
    dependency: VenuesDependencies,
) : ViewBuilder<VenuesView, VenuesRouter, VenuesBuilder.VenuesDependencies>(dependency) {

    interface RouterComponent {
        fun buildRouter(): VenuesRouter
    }

    @Component(
        dependencies = [
            VenuesDependencies::class,
        ],
        modules = [
            VenuesProviders::class,
        ]
    )
    /**
     * Extending the children's dependency interfaces lets the component itself be their dependency
     * object, as provideVenuesRouter uses it. Every method those interfaces declare must therefore
     * resolve by type from VenuesDependencies or VenuesProviders; for example,
     * MapDependencies.venueRepository is met by bindVenueRepository.
     */
    interface VenuesComponent : InteractorBaseComponent<Interactor<*, *>>,
        NearbyVenuesBuilder.NearbyVenuesDependencies,
        VenueMenuBuilder.Dependencies,
        MapBuilder.MapDependencies,
        LandingPageBuilder.LandingPageDependencies,
        RouterComponent {


        /**
         * All four setters must be called before build, because the builder rejects a missing
         * component dependency or bound instance there.
         */
        @Component.Builder
        interface Builder {
            fun dependencies(dependency: VenuesDependencies): Builder
            /**
             * These bound instances are what provideVenuesRouter receives, and the bound view also
             * backs the GroupOrderPresenter binding.
             */
            @BindsInstance fun view(view: VenuesView): Builder
            @BindsInstance fun interactor(interactor: VenuesInteractor): Builder
            @BindsInstance fun homeView(homeView: HomeView): Builder

            fun build(): VenuesComponent
        }
    }

    /**
     * Each call inflates a new view and creates a new interactor and component, so two calls give
     * two independent routers that share only what VenuesDependencies returns.
     */
    fun buildRouter(parentViewGroup: ViewGroup, homeView: HomeView): VenuesRouter {
        val view = createView(parentViewGroup)

        // Inside run, this is the inflated view, which is what view(this) binds.
        return view.run {

            val interactor = VenuesInteractor()

            DaggerVenuesBuilder_VenuesComponent
                .builder()
                .dependencies(dependency)
                .view(this)
                .interactor(interactor)
                .homeView(homeView)
                .build()
                .buildRouter()
        }
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VenuesView {
        // With attachToRoot false the parent only supplies layout parameters, and the view comes
        // back unattached; its root must be a VenuesView or the cast below throws
        // ClassCastException.
        val view = inflater.inflate(2131558833, parentViewGroup, false)

        return view as VenuesView
    }

    /**
     * These are what the parent graph must supply. Through VenuesComponent they also meet, by
     * type, the provision methods declared by the child dependency interfaces.
     */
    interface VenuesDependencies : CoreDependencies {
        fun adsRepository(): AdsRepository
        fun adsStream(): AdsStream
        /**
         * Redeclared from CoreDependencies with the same return type, so it adds no separate
         * binding.
         */
        override fun androidEventsService(): AndroidEventsService
        fun fullScreenView(): FullScreenView
        fun loginRequestStream(): LoginRequestStream
        fun pushTokenProvider(): PushTokenProvider
        fun userLocationStream(): UserLocationStream
        fun venueInteractor(): VenueInteractor
        fun loyaltyStream(): LoyaltyStream
        fun userStatusStream(): UserStatusStream
        fun loyaltyListener(): LoyaltyListener
        fun toggleListener(): VenuesInteractor.ToggleListener
        fun refreshStream(): RefreshStream
        fun favouritesStream(): FavouritesStream
        fun paymentSourcesRelay(): PaymentSourcesRelay
        fun stateRelay(): StateRelay
        fun viewStateHolder(): ViewStateHolder
        fun favouriteOrdersCallback(): FavouriteOrdersCallback
        fun apiClient(): ApiClient
        fun firebaseAnalytics(): FirebaseAnalytics
        fun orderRepository(): OrderRepository
        fun orderPartyRepository(): OrderPartyRepository
        fun orderPartyInteractor(): OrderPartyInteractor
        // What the venue menu opened from here needs beyond the above.
        fun orderStatusInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
        fun googlePayCheckout(): wallet.GooglePayCheckout
        fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream
        fun retrieveLoyaltyStream(): retrieval.RetrieveLoyaltyStream
        fun appCompatActivity(): androidx.appcompat.app.AppCompatActivity
    }

    @Module
    internal abstract class VenuesProviders {

        @Binds
        abstract fun bindVenueLocalSource(module: VenueLocalSourceImpl): VenueLocalSource

        @Binds
        abstract fun bindVenueRemoteSource(module: VenueRemoteSourceImpl): VenueRemoteSource

        @Binds
        abstract fun bindVenueRepository(module: VenueDataRepository): VenueRepository

        @Binds
        abstract fun bindMenuLocalSource(module: MenuLocalSourceImpl): MenuLocalSource

        @Binds
        abstract fun bindMenuRemoteSource(module: MenuRemoteSourceImpl): MenuRemoteSource

        @Binds
        abstract fun bindMenuRepository(module: MenuDataRepository): MenuRepository

        companion object {

            /**
             * These four expose ApiClient's per-area APIs as bindings. None is scoped, so each
             * injection calls the ApiClient method again.
             */
            @JvmStatic
            @Provides
            fun provideGroupOrderApi(apiClient: ApiClient): OrderPartyApi =
                apiClient.orderParty()

            @JvmStatic
            @Provides
            fun provideMenuApi(apiClient: ApiClient): MenuApi =
                apiClient.menu()

            @JvmStatic
            @Provides
            fun provideOrderApi(apiClient: ApiClient): OrderApi =
                apiClient.order()

            @JvmStatic
            @Provides
            fun provideVenueApi(apiClient: ApiClient): VenueApi =
                apiClient.venue()

            /**
             * Each child builder receives this same component as its dependencies.
             */
            @JvmStatic
            @Provides
            fun provideVenuesRouter(
                component: VenuesComponent,
                view: VenuesView,
                homeView: HomeView,
                interactor: VenuesInteractor,
                fullScreenView: FullScreenView,
            ): VenuesRouter {
                return VenuesRouter(
                    view = view,
                    homeView = homeView,
                    fullScreenView = fullScreenView as ViewGroup,
                    interactor = interactor,
                    component = component,
                    nearbyVenuesBuilder = NearbyVenuesBuilder(component),
                    venueMenuBuilder = VenueMenuBuilder(component),
                    mapBuilder = MapBuilder(component),
                    landingPageBuilder = LandingPageBuilder(component),
                )
            }

            /**
             * Each listener is an inner object of the bound VenuesInteractor, so a child calling
             * it reaches the interactor this router owns. Nothing is scoped, so each injection
             * creates a new listener object around that same interactor.
             */
            @JvmStatic
            @Provides
            fun provideNearbyVenuesListener(listener: VenuesInteractor): NearbyVenuesPresenter.VenueFavouriteListener {
                return listener.NearbyVenuesListener()
            }

            @JvmStatic
            @Provides
            fun provideVenueMapListener(listener: VenuesInteractor): VenueMapInteractor.Listener {
                return listener.VenueMapListener()
            }

            @JvmStatic
            @Provides
            fun provideVenueMenuListener(listener: VenuesInteractor): VenueMenuFragment.VenueMenuListener {
                return listener.VenueMenuListener()
            }

            @JvmStatic
            @Provides
            fun provideLandingPageListener(listener: VenuesInteractor): LandingPageInteractor.Listener {
                return listener.LandingPageListener()
            }
        }

        /**
         * This requires VenuesView to implement VenuesInteractor.GroupOrderPresenter, so injecting
         * that presenter yields the view bound in buildRouter.
         */
        @Binds
        abstract fun bindGroupOrderPresenter(view: VenuesView): VenuesInteractor.GroupOrderPresenter
    }
}
