/*
 * Builds the venue menu screen and returns its router. buildRouter inflates the view and creates a
 * fresh fragment. It then feeds these and the per-call data into the Dagger component builder,
 * together with the parent's Dependencies. Calling router() on the built component reaches the
 * module's venueMenuRouter provider. The component also implements the order, venue info and order
 * party builders' dependency interfaces, so those child builders receive this same component.
 * Their listener callbacks come back to inner-class objects of the fragment. The module maps
 * repository, source and stream interfaces to implementations, and takes each API from the
 * parent's ApiClient.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import config.ConfigStream
import app.core.ActionQueue
import favourites.FavouritesStream
import loyalty.LoyaltyStream
import login.LoginRequestStream
import menu.MenuStream
import app.menu.order.MenuOrderSubject
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import userstatus.UserStatusStream
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoInteractor
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.ads.AdsDataRepository
import com.brivobex.data.ads.AdsRemoteSource
import com.brivobex.data.ads.AdsRepository
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.menu.MenuDataRepository
import com.brivobex.data.menu.MenuLocalSource
import com.brivobex.data.menu.MenuRemoteSource
import com.brivobex.data.menu.MenuRepository
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.venue.VenueDataRepository
import com.brivobex.data.venue.VenueLocalSource
import com.brivobex.data.venue.VenueRemoteSource
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.local.menu.MenuLocalSourceImpl
import com.brivobex.local.venue.VenueLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.ads.AdsApi
import com.brivobex.remote.ads.AdsRemoteSourceImpl
import com.brivobex.remote.menu.MenuApi
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.remote.order.OrderApi
import com.brivobex.remote.orderparty.OrderPartyApi
import com.brivobex.remote.venue.VenueApi
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import dagger.BindsInstance
import javax.inject.Named
import com.uber.rib.core.Interactor

class VenueMenuBuilder(
    dependency: Dependencies
) : ViewBuilder<VenueMenuView, VenueMenuRouter, VenueMenuBuilder.Dependencies>(dependency) {

    /**
     * With the defaults, only the parent view group and venue are needed. The active and favourite
     * orders stay null, promotions stay empty, and the flag stays false. Every argument is still
     * handed to the component builder.
     */
    fun buildRouter(
        parentViewGroup: ViewGroup,
        venue: VenueEntity,
        activeOrder: ActiveOrder? = null,
        favouriteOrder: FavouriteOrderEntity? = null,
        fromActiveOrdersTab: Boolean = false,
        promotions: List<PromotionEntity> = emptyList()
    ): VenueMenuRouter {
        // createView calls inflateView, so the view exists before the component and can be bound
        // into it as an instance.
        return createView(parentViewGroup).let { view ->
            val fragment = VenueMenuFragment()
            DaggerVenueMenuBuilder_Component.builder().apply {
                // Dagger's build() throws if this dependency or any non-nullable bound instance
                // was never set. Nullable instances may be left unset.
                dependencies(dependency)
                venue(venue)
                view(view)
                promotions(promotions)
                favouriteOrder(favouriteOrder)
                activeOrder(activeOrder)
                fromActiveOrdersTab(fromActiveOrdersTab)
                fragment(fragment)
            }
        }.build().router()
    }

    /**
     * The cast needs the root of fragment_venue_menu to be a VenueMenuView; any other root type
     * throws ClassCastException here.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VenueMenuView {
        return inflater.inflate(R.layout.fragment_venue_menu, parentViewGroup, false) as VenueMenuView
    }

    /**
     * Only the provision methods declared here and in CoreDependencies can be reached from the
     * parent by this component and the child builders that share it.
     */
    interface Dependencies : core.CoreDependencies {
        fun fullScreenView(): FullScreenView
        fun loginRequestStream(): LoginRequestStream
        fun adsStream(): AdsStream
        fun venueMenuListener(): VenueMenuFragment.VenueMenuListener
        fun stateRelay(): StateRelay
        fun userStatusStream(): UserStatusStream
        fun pushTokenProvider(): PushTokenProvider
        fun paymentSourcesRelay(): PaymentSourcesRelay
        /**
         * Marked override because CoreDependencies already declares configStream.
         */
        override fun configStream(): ConfigStream
        fun favouritesStream(): FavouritesStream
        fun loyaltyStream(): LoyaltyStream
        // What the menu, its order screen and order party need beyond the above (the fragment
        // injects the repository, analytics and group order; the module's APIs need the client).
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

    @dagger.Component(
        modules = [VenueMenuModule::class],
        dependencies = [Dependencies::class]
    )
    /**
     * Because the component extends the child builders' dependency interfaces, Dagger must satisfy
     * every one of their provision methods from VenueMenuModule or Dependencies, or the component
     * fails to compile.
     */
    interface Component : InteractorBaseComponent<Interactor<*, *>>, OrderBuilder.OrderDependencies, VenueInfoBuilder.VenueInfoDependencies,
        OrderPartyBuilder.OrderPartyDependencies, RouterProvider {
        @dagger.Component.Builder
        interface Builder {
            fun dependencies(dependencies: Dependencies): Builder

            @BindsInstance
            fun view(view: VenueMenuView): Builder

            @BindsInstance
            fun fragment(fragment: VenueMenuFragment): Builder

            @BindsInstance
            fun venue(venue: VenueEntity): Builder

            /**
             * Bound as a plain List<PromotionEntity>, so anything that injects it must ask for
             * exactly that type.
             */
            @BindsInstance
            fun promotions(promotions: List<PromotionEntity>): Builder

            /**
             * Bound as a nullable type, so consumers must inject ActiveOrder? and handle null when
             * no order was passed.
             */
            @BindsInstance
            fun activeOrder(activeOrder: ActiveOrder?): Builder

            @BindsInstance
            fun favouriteOrder(favouriteOrder: FavouriteOrderEntity?): Builder

            @BindsInstance
            fun fromActiveOrdersTab(@Named("isFromActiveOrdersTab") hasParent: Boolean): Builder

            fun build(): Component
        }
    }

    @dagger.Module
    abstract class VenueMenuModule {
        @dagger.Binds
        abstract fun bindVenueMenuStream(relay: VenueEntityRelay): VenueMenuStream

        @dagger.Binds
        abstract fun bindVenueMenuPresenter(view: VenueMenuView): VenueMenuFragment.VenueMenuPresenter

        @dagger.Binds
        abstract fun bindVenueRemoteSource(impl: VenueRemoteSourceImpl): VenueRemoteSource

        @dagger.Binds
        abstract fun bindVenueLocalSource(impl: VenueLocalSourceImpl): VenueLocalSource

        @dagger.Binds
        abstract fun bindVenueRepository(impl: VenueDataRepository): VenueRepository

        @dagger.Binds
        internal abstract fun bindMenuRemoteSource(impl: MenuRemoteSourceImpl): MenuRemoteSource

        @dagger.Binds
        internal abstract fun bindMenuLocalSource(impl: MenuLocalSourceImpl): MenuLocalSource

        @dagger.Binds
        internal abstract fun bindMenuRepository(impl: MenuDataRepository): MenuRepository

        /**
         * MenuOrderSubject comes from menuStreamImpl below, so callers asking for MenuStream get
         * an object from that provider.
         */
        @dagger.Binds
        abstract fun bindMenuStream(impl: MenuOrderSubject): MenuStream

        @dagger.Binds
        abstract fun bindAdsRemoteSource(impl: AdsRemoteSourceImpl): AdsRemoteSource

        @dagger.Binds
        abstract fun bindAdsRepository(impl: AdsDataRepository): AdsRepository

        companion object {
            @JvmStatic
            @dagger.Provides
            fun orderPartyListener(interactor: VenueMenuFragment): OrderPartyInteractor.Listener {
                // The listener is an inner-class instance of the fragment, so order party
                // callbacks act on the fragment that was bound for this build.
                return interactor.OrderPartyListener()
            }

            @JvmStatic
            @dagger.Provides
            fun orderInteractorDependencies(interactor: VenueMenuFragment): OrderInteractor.OrderInteractorListener {
                return interactor.OrderListener()
            }

            @JvmStatic
            @dagger.Provides
            fun venueInfoListener(interactor: VenueMenuFragment): VenueInfoInteractor.Listener {
                return interactor.VenueInfoListener()
            }

            /**
             * Dagger supplies the component being built as a parameter here. The router and all
             * three child builders therefore share one graph and one set of bound instances.
             */
            @JvmStatic
            @dagger.Provides
            fun venueMenuRouter(
                component: Component,
                view: VenueMenuView,
                interactor: VenueMenuFragment,
                minimizeActionQueue: ActionQueue,
                fullScreenView: FullScreenView
            ): VenueMenuRouter {
                // The parent's FullScreenView is cast to ViewGroup, and a FullScreenView that is
                // not a ViewGroup throws ClassCastException here. New child builders are created
                // for each router.
                return VenueMenuRouter(
                    view, interactor, component, fullScreenView as ViewGroup,
                    OrderBuilder(component),
                    VenueInfoBuilder(component),
                    OrderPartyBuilder(component),
                    minimizeActionQueue
                )
            }

            @JvmStatic
            @dagger.Provides
            fun venueEntityRelay(): VenueEntityRelay {
                return VenueEntityRelay()
            }

            @JvmStatic
            @dagger.Provides
            fun orderPartyApi(apiClient: ApiClient): OrderPartyApi {
                return apiClient.orderParty()
            }

            @JvmStatic
            @dagger.Provides
            fun venueApi(apiClient: ApiClient): VenueApi {
                return apiClient.venue()
            }

            @JvmStatic
            @dagger.Provides
            fun orderApi(apiClient: ApiClient): OrderApi {
                return apiClient.order()
            }

            @JvmStatic
            @dagger.Provides
            fun menuStreamImpl(): MenuOrderSubject {
                return MenuOrderSubject()
            }

            @JvmStatic
            @dagger.Provides
            fun menuApi(apiClient: ApiClient): MenuApi {
                return apiClient.menu()
            }

            @JvmStatic
            @dagger.Provides
            fun adsApi(apiClient: ApiClient): AdsApi {
                return apiClient.ads()
            }
        }
    }

    /**
     * Component extends this interface, so router() on a built component returns the router
     * produced by venueMenuRouter.
     */
    interface RouterProvider {
        fun router(): VenueMenuRouter
    }
}
