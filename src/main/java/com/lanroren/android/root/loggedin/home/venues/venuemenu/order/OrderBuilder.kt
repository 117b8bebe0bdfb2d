/*
 * Builds the order screen: createOrderScreen inflates an OrderView, makes a fresh OrderInteractor
 * and feeds both, with the venue, optional order data and three flags, into a Dagger component
 * whose getOrderPresenter returns the OrderRouter. The component also implements the dependency
 * interfaces of the review, status, refinement, payments and click-to-pay builders, so the router
 * can hand that same component to each child builder. Every listener a child asks for is an
 * inner-class wrapper over the one OrderInteractor bound in the builder, so all child callbacks
 * reach the same interactor. The setters may be called in any order, but build() must come last.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ActionQueue
import events.AndroidEventsService
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import core.CoreDependencies
import app.state.StateRelay
import ads.AdsStream
import menu.MenuStream
import com.brivobex.data.order.OrderRepository
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuStream
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayScreenFactory
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusScreenInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusViewBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderFragment
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementFactory
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementInteractor
import com.lanroren.android.root.loggedin.payments.PaymentsBuilder
import com.lanroren.android.root.loggedin.payments.PaymentsFragment
import orderstream.MutableOrderStream as AnalyticsTracker
import orderstream.OrderStream as AnalyticsTrackerContract
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.remote.ApiClient
import com.brivobex.remote.PushTokenProvider
import wallet.GooglePayCheckout
import com.brivobex.remote.order.OrderApi
import com.brivobex.remote.orderparty.OrderPartyApi
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import app.payments.sources.PaymentSourcesRelay
import login.LoginRequestStream
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

/**
 * The generic arguments make OrderView the inflated view and OrderRouter the product; the
 * constructor argument is held by ViewBuilder and read back in createOrderScreen.
 */
class OrderBuilder(
    dependency: OrderDependencies
) : ViewBuilder<OrderView, OrderRouter, OrderBuilder.OrderDependencies>(dependency) {
    /**
     * Dagger keys each member here by its return type, not its name, so these types are what the
     * component and its children can inject; for example ApiClient comes from httpClient and feeds
     * both provideOrderApi and provideOrderPartyApi.
     */
    interface OrderDependencies : CoreDependencies {
        val parentRouter: VenueMenuStream
        fun getAndroidEvents(): AndroidEventsService
        val fullScreenView: FullScreenView
        val orderRepository: UserStatusStream
        val analyticsLogger: LoginRequestStream
        val venueRepository: StateRelay
        val preferences: AdsStream
        val pushTokenProvider: PushTokenProvider
        val sessionManager: PaymentSourcesRelay
        val httpClient: ApiClient
        val navigator: AndroidEventsService
        val deepLinks: MenuStream
        val interactorFactory: OrderInteractor.OrderInteractorListener
        // What the order screen and its children need beyond the names above.
        val ordersRepository: OrderRepository
        val orderStatusInteractor: OrderStatusInteractor
        val orderPartyInteractor: com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
        val googlePayCheckout: GooglePayCheckout
        val firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics
        val mobileVerificationRequestStream: verification.MobileVerificationRequestStream
        val retrieveLoyaltyStream: retrieval.RetrieveLoyaltyStream
        val appCompatActivity: androidx.appcompat.app.AppCompatActivity
        fun getOrderPartyRepository(): com.brivobex.data.orderparty.OrderPartyRepository
    }

    @Component(
        modules = [OrderModule::class],
        dependencies = [OrderDependencies::class])
    /**
     * Because the component extends the child builders' dependency interfaces, Dagger must satisfy
     * every member of those interfaces from OrderModule, the bound instances or OrderDependencies;
     * a new member in any child interface needs a binding reachable here.
     */
    interface OrderComponent : InteractorBaseComponent<Interactor<*, *>>, ReviewOrderBuilder.ReviewOrderDependency,
        OrderStatusViewBuilder.OrderStatusDependencies, OrderRefinementFactory.Dependencies,
        PaymentsBuilder.ParentComponent, OrderPresenterProvider,
        ClickToPayScreenFactory.ClickToPayDependencies {

        @Component.Builder
        interface OrderComponentBuilder {

            fun setDependencies(dependencies: OrderDependencies)
                : OrderComponentBuilder

            /**
             * Null is accepted, so every injection site of OrderEntity, and likewise of
             * ActiveOrder below, has to take a nullable type.
             */
            @BindsInstance
            fun setOrderEntity(order: OrderEntity?)
                : OrderComponentBuilder

            @BindsInstance
            fun setShowExistingOrder(@Named("showExistingOrder")
                                     updateOnButton: Boolean)
                : OrderComponentBuilder

            @BindsInstance
            fun setFromFavourites(@Named("fromFavourites")
                                  fromFavourites: Boolean): OrderComponentBuilder

            @BindsInstance
            fun setActiveOrder(activeOrder: ActiveOrder?): OrderComponentBuilder

            /**
             * Binds the instance made in createOrderScreen, so the listener providers in
             * OrderModule and the router all share this one object.
             */
            @BindsInstance
            fun setInteractor(interactor: OrderInteractor)
                : OrderComponentBuilder

            @BindsInstance
            fun setVenue(venue: VenueEntity)
                : OrderComponentBuilder

            @BindsInstance
            fun setFromActiveOrdersTab(@Named("isFromActiveOrdersTab")
                                       fromMyOrdersTab: Boolean): OrderComponentBuilder

            /**
             * The same OrderView instance is bound both as itself and, through bindOrderView, as
             * OrderInteractor.OrderViewContract.
             */
            @BindsInstance
            fun setView(view: OrderView)
                : OrderComponentBuilder

            fun build(): OrderComponent
        }
    }

    @Module
    abstract class OrderModule {

        @Binds
        internal abstract fun bindOrderView(view: OrderView)
            : OrderInteractor.OrderViewContract

        /**
         * Makes the contract resolve to provideAnalyticsTracker; that provider has no scope, so
         * each injection point gets its own new tracker.
         */
        @Binds
        internal abstract fun bindAnalyticsTracker(tracker: AnalyticsTracker)
            : AnalyticsTrackerContract

        @Module
        companion object {
            /**
             * Each listener provider in this module returns a new inner-class object of the bound
             * OrderInteractor; none is scoped, so repeated requests give distinct wrappers over
             * the same interactor.
             */
            @JvmStatic
            @Provides
            fun provideRefinementInteractor(interactor: OrderInteractor)
                : OrderRefinementInteractor.Listener {
                return interactor.OrderRefinementListenerImpl()
            }

            @JvmStatic
            @Provides
            fun provideReviewInteractor(interactor: OrderInteractor)
                : ReviewOrderFragment.ReviewOrderListener {
                return interactor.ReviewOrderListenerImpl()
            }

            @JvmStatic
            @Provides
            fun provideOrderPartyApi(apiClient: ApiClient): OrderPartyApi {
                return apiClient.orderParty()
            }

            @JvmStatic
            @Provides
            fun provideOrderPaymentInteractor(interactor: OrderInteractor)
                : PaymentsFragment.Listener {
                return interactor.PaymentsListenerImpl()
            }

            @JvmStatic
            @Provides
            fun provideActiveOrderInteractor(interactor: OrderInteractor)
                : OrderStatusScreenInteractor.Listener {
                return interactor.OrderStatusListenerImpl()
            }

            /**
             * Supplies getOrderPresenter. fullScreenView is cast to ViewGroup, so a FullScreenView
             * that is not a ViewGroup throws ClassCastException when the screen is built.
             */
            @JvmStatic
            @Provides
            fun createOrderPresenter(
                component: OrderComponent,
                view: OrderView,
                interactor: OrderInteractor,
                fullScreenView: FullScreenView,
                minimizeActionQueue: ActionQueue,
                activeOrderManager: OrderStatusInteractor) =
                OrderRouter(
                    view, fullScreenView as ViewGroup,
                    interactor, component,
                    OrderRefinementFactory(component),
                    ReviewOrderBuilder(component),
                    OrderStatusViewBuilder(component),
                    PaymentsBuilder(component),
                    minimizeActionQueue,
                    activeOrderManager,
                    ClickToPayScreenFactory(component))

            @JvmStatic
            @Provides
            fun provideOrderApi(apiClient: ApiClient): OrderApi {
                return apiClient.order()
            }

            @JvmStatic
            @Provides
            fun provideAnalyticsTracker(): AnalyticsTracker {
                return AnalyticsTracker()
            }

            @JvmStatic
            @Provides
            fun provideClickToPayInteractor(interactor: OrderInteractor)
                : ClickToPayInteractor.ClickToPayListener {
                return interactor.ClickToPayListenerImpl()
            }
        }
    }

    interface OrderPresenterProvider {
        fun getOrderPresenter(): OrderRouter
    }

    /**
     * Each call makes a new view, interactor and component, so two calls give two independent
     * screens; updateExistingOrder is bound under the "showExistingOrder" name.
     */
    fun createOrderScreen(
        viewGroup: ViewGroup,
        venue: VenueEntity,
        orderEntity: OrderEntity?,
        updateExistingOrder: Boolean,
        activeOrder: ActiveOrder?,
        fromFavourites: Boolean,
        isFromActiveOrdersTab: Boolean
    ): OrderRouter {
        // createView comes from ViewBuilder and ends in inflateView below.
        val view: OrderView = createView(viewGroup)
        val interactor = OrderInteractor()
        return DaggerOrderBuilder_OrderComponent
            .builder()
            .setDependencies(dependency as OrderDependencies)
            .setView(view)
            .setVenue(venue)
            .setActiveOrder(activeOrder)
            .setOrderEntity(orderEntity)
            .setShowExistingOrder(updateExistingOrder)
            .setFromFavourites(fromFavourites)
            .setFromActiveOrdersTab(isFromActiveOrdersTab)
            .setInteractor(interactor)
            .build()
            .getOrderPresenter()
    }

    /**
     * The root of view_venue_order must be an OrderView or the cast throws ClassCastException;
     * attachToRoot is false, so viewGroup only supplies layout params and the view is not added to
     * it here.
     */
    override fun inflateView(inflater: LayoutInflater, viewGroup: ViewGroup)
        : OrderView {
        val view = inflater.inflate(
            R.layout.view_venue_order, viewGroup, false)
        return view as OrderView
    }
}
