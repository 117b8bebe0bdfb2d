/*
 * Assembles the favourite orders screen. The view is inflated from a layout and the interactor is
 * created directly, then both are passed, together with the parent's dependencies, to a Dagger
 * component whose module builds the presenter. That presenter is also the screen's router. It gets
 * a VenueMenuBuilder made from the same component, so the component also supplies the venue menu's
 * dependencies. The module binds the repository and data source interfaces to their
 * implementations and takes each API from the shared ApiClient. Callers use createPresenter, which
 * creates the view, builds the component and then fetches the presenter, in that order.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders

import ads.AdsStream
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.util.views.FullScreenView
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
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.menu.MenuApi
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.remote.order.OrderApi
import com.brivobex.remote.venue.VenueApi
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import config.ConfigStream
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import favourites.FavouritesStream
import login.LoginRequestStream
import loyalty.LoyaltyStream
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class FavouriteOrdersFactory(dependency: FavouriteOrdersDependencies) : ViewBuilder<FavouriteOrdersView, FavouriteOrdersPresenter, FavouriteOrdersFactory.FavouriteOrdersDependencies>(
    dependency,
) {

    /**
     * Everything the enclosing scope must supply. Because the component lists this interface as a
     * dependency, each getter can be injected inside the graph, including into the venue menu
     * built from this component. The two override members redeclare getters that CoreDependencies
     * already has.
     */
    interface FavouriteOrdersDependencies : CoreDependencies {
        fun userStatusStream(): UserStatusStream
        fun loginRequestStream(): LoginRequestStream
        fun adsStream(): AdsStream
        override fun androidEventsService(): AndroidEventsService
        fun pushTokenProvider(): PushTokenProvider
        fun paymentSourcesRelay(): PaymentSourcesRelay
        fun favouritesStream(): FavouritesStream
        fun stateRelay(): StateRelay
        fun fullScreenView(): FullScreenView
        override fun configStream(): ConfigStream
        fun loyaltyStream(): LoyaltyStream
        fun favouriteOrdersListener(): FavouriteOrdersInteractor.FavouriteOrdersListener
        fun apiClient(): ApiClient
        fun orderRepository(): com.brivobex.data.order.OrderRepository
        fun firebaseAnalytics(): com.google.firebase.analytics.FirebaseAnalytics
        fun orderPartyInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
        fun orderPartyRepository(): com.brivobex.data.orderparty.OrderPartyRepository
        fun orderStatusInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
        fun googlePayCheckout(): wallet.GooglePayCheckout
        fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream
        fun retrieveLoyaltyStream(): retrieval.RetrieveLoyaltyStream
        fun appCompatActivity(): androidx.appcompat.app.AppCompatActivity
    }

    @Component(
        modules = [FavouriteOrdersModule::class],
        dependencies = [FavouriteOrdersDependencies::class],
    )
    /**
     * Extends VenueMenuBuilder.Dependencies so that providePresenter can pass this component
     * straight to VenueMenuBuilder, and extends ParentComponent so that createPresenter can take
     * the finished presenter out of it.
     */
    interface FavouriteOrdersComponent : InteractorBaseComponent<Interactor<*, *>>, ParentComponent, VenueMenuBuilder.Dependencies {
        @Component.Builder
        interface FavouriteOrdersComponentBuilder {
            /**
             * The interactor and view are bound as instances, so the objects created in
             * createPresenter are the ones injected everywhere in the graph.
             */
            @BindsInstance fun interactor(interactor: FavouriteOrdersInteractor): FavouriteOrdersComponentBuilder
            @BindsInstance fun view(view: FavouriteOrdersView): FavouriteOrdersComponentBuilder
            fun dependency(dependency: FavouriteOrdersDependencies): FavouriteOrdersComponentBuilder
            fun build(): FavouriteOrdersComponent
        }
    }

    interface ParentComponent {
        fun getPresenter(): FavouriteOrdersPresenter
    }

    @Module
    abstract class FavouriteOrdersModule {

        /**
         * The view implements the interactor's Presenter contract, so any request for that
         * contract receives this same view instance.
         */
        @Binds
        abstract fun bindViewContract(view: FavouriteOrdersView): FavouriteOrdersInteractor.Presenter

        // Repositories & Data Sources (Local & Remote)
        @Binds
        abstract fun bindVenueRepository(impl: VenueDataRepository): VenueRepository
        @Binds
        abstract fun bindVenueRemoteSource(impl: VenueRemoteSourceImpl): VenueRemoteSource
        @Binds
        abstract fun bindVenueLocalSource(impl: VenueLocalSourceImpl): VenueLocalSource

        /**
         * The menu bindings use the same interface-to-implementation pattern as the venue bindings
         * above, but they are internal to the module.
         */
        @Binds
        internal abstract fun bindMenuRepository(impl: MenuDataRepository): MenuRepository
        @Binds
        internal abstract fun bindMenuRemoteSource(impl: MenuRemoteSourceImpl): MenuRemoteSource
        @Binds
        internal abstract fun bindMenuLocalSource(impl: MenuLocalSourceImpl): MenuLocalSource

        companion object {
            /**
             * Each API (order, venue and menu) is taken from the parent's ApiClient rather than
             * being constructed here.
             */
            @Provides
            @JvmStatic
            fun provideOrderApi(apiClient: ApiClient): OrderApi = apiClient.order()

            /**
             * The parent's FullScreenView is cast to ViewGroup, so it must be one, or the cast
             * throws ClassCastException. The component is passed twice: once as the router's
             * component and once as the dependencies of the VenueMenuBuilder.
             */
            @Provides
            @JvmStatic
            fun providePresenter(
                component: FavouriteOrdersComponent,
                view: FavouriteOrdersView,
                fullScreenView: FullScreenView,
                interactor: FavouriteOrdersInteractor,
            ): FavouriteOrdersPresenter = FavouriteOrdersPresenter(view, fullScreenView as ViewGroup, interactor, component, VenueMenuBuilder(component))

            @Provides
            @JvmStatic
            fun provideVenueApi(apiClient: ApiClient): VenueApi = apiClient.venue()

            @Provides
            @JvmStatic
            fun provideMenuApi(apiClient: ApiClient): MenuApi = apiClient.menu()

            /**
             * VenueMenuListenerImpl is an inner class of the interactor, so venue menu callbacks
             * reach the interactor instance that was bound in createPresenter.
             */
            @Provides
            @JvmStatic
            fun provideVenueMenuListener(interactor: FavouriteOrdersInteractor): VenueMenuFragment.VenueMenuListener = interactor.VenueMenuListenerImpl()
        }
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params. The layout's root must be
     * a FavouriteOrdersView, or the cast throws.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FavouriteOrdersView =
        inflater.inflate(R.layout.favourite_orders, parentViewGroup, false) as FavouriteOrdersView

    /**
     * The order matters: the view and interactor must exist before the component because they are
     * bound into it, and the presenter can only be fetched after build has run.
     */
    fun createPresenter(parentViewGroup: ViewGroup): FavouriteOrdersPresenter {
        // createView comes from the base builder and delegates to inflateView above.
        val view = createView(parentViewGroup) as FavouriteOrdersView
        // The interactor is created here rather than by Dagger, so the same object is bound as an
        // instance and also reaches the presenter.
        val interactor = FavouriteOrdersInteractor()
        val component = DaggerFavouriteOrdersFactory_FavouriteOrdersComponent.builder()
            .dependency(dependency)
            .view(view)
            .interactor(interactor)
            .build()
        return component.getPresenter()
    }
}
