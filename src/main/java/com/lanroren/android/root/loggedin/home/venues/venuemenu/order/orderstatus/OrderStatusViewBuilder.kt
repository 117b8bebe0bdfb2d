/*
 * Builds the order-status screen as a RIB. inflateView inflates the layout as an OrderStatusView.
 * create then feeds a Dagger component the parent's dependencies, that view, the active order, two
 * named flags and a new OrderStatusScreenInteractor, and returns the router the component exposes.
 * The module binds the venue and transaction interfaces to their implementations, builds both APIs
 * from the parent's ApiClient and builds the router. The component also acts as
 * HelpViewDependencies, so the router's HelpComponentImpl draws on this same graph.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpComponentImpl
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpInteractor
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.transaction.TransactionDataRepository
import com.brivobex.data.transaction.TransactionRemoteSource
import com.brivobex.data.transaction.TransactionRepository
import com.brivobex.data.venue.VenueDataRepository
import com.brivobex.data.venue.VenueLocalSource
import com.brivobex.data.venue.VenueRemoteSource
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.local.venue.VenueLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.transaction.TransactionApi
import com.brivobex.remote.transaction.TransactionRemoteSourceImpl
import com.brivobex.remote.venue.VenueApi
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import dagger.BindsInstance
import javax.inject.Named
import ads.AdsStream
import userstatus.UserStatusStream
import core.CoreDependencies
import events.AndroidEventsService
import menu.MenuStream
import com.uber.rib.core.Interactor

class OrderStatusViewBuilder(dependency: OrderStatusDependencies) :
    ViewBuilder<OrderStatusView, OrderStatusRouter, OrderStatusViewBuilder.OrderStatusDependencies>(dependency) {

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): OrderStatusView {
        // attachToRoot is false, so the parent only supplies layout params and the caller attaches
        // the view; the cast throws ClassCastException if the layout's root is not an
        // OrderStatusView.
        return inflater.inflate(R.layout.order_status, parentViewGroup, false) as OrderStatusView
    }

    fun create(parentViewGroup: ViewGroup, activeOrder: ActiveOrder, fromFavourites: Boolean, isCurrentOrder: Boolean): OrderStatusRouter {
        val view = createView(parentViewGroup)
        // A fresh interactor per call, bound as an instance so that providePresenter and
        // provideHelpNavigator both receive this same object.
        val helpState = OrderStatusScreenInteractor()
        // Each call builds a new component; getComponent hands back the router made by
        // providePresenter.
        return DaggerOrderStatusViewBuilder_OrderStatusComponent.builder()
            .dependencies(dependency)
            .view(view)
            .activeOrder(activeOrder)
            .fromFavourites(fromFavourites)
            .isCurrentOrder(isCurrentOrder)
            .helpState(helpState)
            .build()
            .getComponent()
    }

    @dagger.Component(dependencies = [OrderStatusDependencies::class], modules = [OrderStatusModule::class])
    interface OrderStatusComponent :
        InteractorBaseComponent<Interactor<*, *>>,
        HelpComponentImpl.HelpViewDependencies,
        OrderStatusComponentProvider {

        /**
         * Dagger's generated build() throws IllegalStateException if any of these setters,
         * dependencies included, was not called first.
         */
        @dagger.Component.Builder
        interface OrderStatusComponentBuilder {
            fun build(): OrderStatusComponent

            @BindsInstance
            fun view(view: OrderStatusView): OrderStatusComponentBuilder

            @BindsInstance
            fun fromFavourites(@Named("fromFavourites") fromFavourites: Boolean): OrderStatusComponentBuilder

            @BindsInstance
            fun isCurrentOrder(@Named("isCurrentOrder") isCurrentOrder: Boolean): OrderStatusComponentBuilder

            @BindsInstance
            fun helpState(helpState: OrderStatusScreenInteractor): OrderStatusComponentBuilder

            fun dependencies(dependencies: OrderStatusDependencies): OrderStatusComponentBuilder

            @BindsInstance
            fun activeOrder(activeOrder: ActiveOrder): OrderStatusComponentBuilder
        }
    }

    @dagger.Module
    abstract class OrderStatusModule {

        /**
         * The view itself serves as the interactor's Presenter.
         */
        @dagger.Binds
        abstract fun bindView(view: OrderStatusView): OrderStatusScreenInteractor.Presenter

        @dagger.Binds
        abstract fun bindVenueLocalSource(impl: VenueLocalSourceImpl): VenueLocalSource

        @dagger.Binds
        abstract fun bindVenueRemoteSource(impl: VenueRemoteSourceImpl): VenueRemoteSource

        @dagger.Binds
        abstract fun bindVenueRepository(impl: VenueDataRepository): VenueRepository

        @dagger.Binds
        abstract fun bindTransactionRepository(impl: TransactionDataRepository): TransactionRepository

        @dagger.Binds
        abstract fun bindTransactionRemoteSource(impl: TransactionRemoteSourceImpl): TransactionRemoteSource

        companion object {

            @JvmStatic
            @dagger.Provides
            fun providePresenter(component: OrderStatusComponent, view: OrderStatusView, interactor: OrderStatusScreenInteractor, fullScreenView: FullScreenView): OrderStatusRouter {
                return OrderStatusRouter(view, interactor, component, fullScreenView as ViewGroup, HelpComponentImpl(component))
            }

            @JvmStatic
            @dagger.Provides
            fun provideHelpNavigator(interactor: OrderStatusScreenInteractor): HelpInteractor.HelpListener {
                return interactor.HelpListener()
            }

            @JvmStatic
            @dagger.Provides
            fun provideVenueApi(apiClient: ApiClient): VenueApi {
                // Both APIs come from the ApiClient that the parent supplies as httpClient.
                return apiClient.venue()
            }

            @JvmStatic
            @dagger.Provides
            fun provideTransactionApi(
                apiClient: ApiClient
            ): TransactionApi {
                return apiClient.transactionHistory()
            }
        }
    }

    interface OrderStatusComponentProvider {
        fun getComponent(): OrderStatusRouter
    }

    /**
     * Dagger exposes each getter here as a binding of the component, so the module and the
     * screen's classes can inject these values directly.
     */
    interface OrderStatusDependencies : CoreDependencies {
        val navigator: AndroidEventsService
        fun venue(): VenueEntity
        val userStatusStream: UserStatusStream
        val adsStream: AdsStream
        val menuStream: MenuStream
        val helpDependencies: OrderStatusScreenInteractor.Listener
        val fullScreenView: FullScreenView
        // What the screen interactor and the data layers take from the parent as well.
        val ordersRepository: com.brivobex.data.order.OrderRepository
        val orderStatusInteractor: OrderStatusInteractor
        val orderPartyInteractor: GroupOrderManager
        val firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics
        val appCompatActivity: androidx.appcompat.app.AppCompatActivity
        val httpClient: ApiClient
    }
}
