/*
 * Assembles the favourites screen. buildRouter inflates the view and creates the interactor, then
 * passes both to a Dagger component together with the parent component. The component's module
 * binds the view as the interactor's presenter and turns the interactor's inner listeners into the
 * listeners the orders and venues children expect. It also builds the router with factories for
 * both children, and those factories take this same component as their dependencies. The parent
 * interface lists the services that must come from outside, including the listener the interactor
 * calls when either child closes.
 */
package com.lanroren.android.root.loggedin.favorites

import ads.AdsStream
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersFactory
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersInteractor
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesFeature
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesInteractor
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.remote.PushTokenProvider
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import favourites.FavouritesStream
import login.LoginRequestStream
import loyalty.LoyaltyStream
import app.payments.sources.PaymentSourcesRelay
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import app.state.StateRelay
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class FavoritesBuilder(dependency: ParentComponent) :
    ViewBuilder<FavoritesView, FavoritesRouter, FavoritesBuilder.ParentComponent>(dependency) {

    /**
     * Each call builds a new view and interactor. The interactor is created here rather than by
     * Dagger and bound as an instance, so the listener and router providers in the module all
     * reuse this one object.
     */
    fun buildRouter(parentViewGroup: ViewGroup): FavoritesRouter {
        val view = createView(parentViewGroup)
        val interactor = FavoritesInteractor()
        return DaggerFavoritesBuilder_FavoritesComponent.builder()
            .setParentComponent(getDependency())
            .setView(view)
            .setInteractor(interactor)
            .build()
            .getRouter()
    }

    /**
     * Passing false for attachToRoot returns the inflated view without adding it to
     * parentViewGroup. The cast throws if the layout root is not a FavoritesView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FavoritesView =
        inflater.inflate(R.layout.view_favorites, parentViewGroup, false) as FavoritesView

    interface FavoritesDependencies : ParentComponent

    interface ParentComponent : CoreDependencies {
        override fun androidEventsService(): AndroidEventsService

        fun userStatusStream(): UserStatusStream

        fun stateRelay(): StateRelay

        val fullScreenView: FullScreenView

        fun loginRequestStream(): LoginRequestStream

        fun adsStream(): AdsStream

        val pushTokenProvider: PushTokenProvider

        fun paymentSourcesRelay(): PaymentSourcesRelay

        fun favouritesStream(): FavouritesStream

        fun loyaltyStream(): LoyaltyStream

        fun apiClient(): com.brivobex.remote.ApiClient

        fun orderRepository(): com.brivobex.data.order.OrderRepository

        fun firebaseAnalytics(): com.google.firebase.analytics.FirebaseAnalytics

        fun orderPartyInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager

        fun orderPartyRepository(): com.brivobex.data.orderparty.OrderPartyRepository

        fun orderStatusInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor

        fun googlePayCheckout(): wallet.GooglePayCheckout

        fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream

        fun retrieveLoyaltyStream(): retrieval.RetrieveLoyaltyStream

        fun appCompatActivity(): androidx.appcompat.app.AppCompatActivity

        /**
         * Injected into the interactor. Its onDismiss runs when either the orders child or the
         * venues child reports onClose.
         */
        val favoritesListener: FavoritesInteractor.Listener
    }

    interface Component {
        fun getRouter(): FavoritesRouter
    }

    /**
     * The component extends both child dependency interfaces so it can be handed straight to
     * FavouriteOrdersFactory and FavouriteVenuesFeature in createRouter. Every accessor those
     * interfaces declare must therefore be satisfied from this graph or from the parent.
     */
    @dagger.Component(modules = [FavoritesModule::class], dependencies = [FavoritesBuilder.ParentComponent::class])
    interface FavoritesComponent : InteractorBaseComponent<Interactor<*, *>>, Component, FavouriteOrdersFactory.FavouriteOrdersDependencies, FavouriteVenuesFeature.Dependencies {

        @dagger.Component.Builder
        interface Builder {

            @BindsInstance
            fun setView(view: FavoritesView): Builder

            @BindsInstance
            fun setInteractor(interactor: FavoritesInteractor): Builder

            /**
             * Not marked BindsInstance because this is the component dependency, and the parent's
             * services are exposed through its accessors.
             */
            fun setParentComponent(parentComponent: ParentComponent): Builder

            fun build(): FavoritesComponent
        }
    }

    @Module
    abstract class FavoritesModule {

        /**
         * The view implements FavoritesInteractor.Presenter, so the presenter injected into the
         * interactor is the same view object given to setView.
         */
        @Binds
        internal abstract fun bindPresenter(view: FavoritesView): FavoritesInteractor.Presenter

        @Module
        companion object {
            @Provides
            @JvmStatic
            internal fun createOrdersListener(interactor: FavoritesInteractor): FavouriteOrdersInteractor.FavouriteOrdersListener {
                // An inner class instance, so it holds the interactor and forwards onClose to that
                // interactor's listener.
                return interactor.OrdersListener()
            }

            @Provides
            @JvmStatic
            internal fun createVenuesListener(interactor: FavoritesInteractor): FavouriteVenuesInteractor.VenuesListener {
                return interactor.VenuesListener()
            }

            /**
             * fullScreenView is cast to ViewGroup because the router inflates a loading overlay
             * into it for each child. A FullScreenView that is not a ViewGroup makes this cast
             * throw.
             */
            @Provides
            @JvmStatic
            internal fun createRouter(
                view: FavoritesView,
                component: FavoritesComponent,
                interactor: FavoritesInteractor,
                fullScreenView: FullScreenView
            ): FavoritesRouter =
                FavoritesRouter(
                    view,
                    interactor,
                    component,
                    fullScreenView as ViewGroup,
                    FavouriteOrdersFactory(component),
                    FavouriteVenuesFeature(component)
                )
        }
    }
}
