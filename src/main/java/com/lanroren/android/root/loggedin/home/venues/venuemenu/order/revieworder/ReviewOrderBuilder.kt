/*
 * Wires the review order screen together with Dagger and returns its router.
 * createReviewOrderRouter inflates the view, makes one new ReviewOrderPresenter as the interactor,
 * and hands both to the ReviewOrderComponentFactory builder, along with the parent dependency, the
 * fromFavourites flag and an optional ActiveOrder; the built component then supplies the router.
 * ReviewOrderModule binds the view and the venue data sources to their interfaces, turns that
 * single interactor into the listeners for each child screen, and takes the order party and venue
 * APIs from the shared ApiClient. Every child builder the router receives is given this component
 * as its parent, which is why ReviewOrderComponent also extends each child's dependency interface.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuStream
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileParent as AddMobileBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationComponent
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.ScheduleOrderBuilder as ScheduleOrderComponent
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.ScheduleOrderFragment as ScheduleOrderInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderFragment as ReviewOrderPresenter
import com.lanroren.android.root.loggedin.redemption.RedemptionBuilder
import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.venue.VenueDataRepository
import com.brivobex.data.venue.VenueLocalSource
import com.brivobex.data.venue.VenueRemoteSource
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.local.venue.VenueLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.orderparty.OrderPartyApi
import com.brivobex.remote.venue.VenueApi
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import userstatus.UserStatusStream
import javax.inject.Named
import login.LoginRequestStream
import menu.MenuStream
import com.uber.rib.core.Interactor

/**
 * Builder class for the review order screen
 */
class ReviewOrderBuilder(dependency: ReviewOrderBuilder.ReviewOrderDependency): ViewBuilder<ReviewOrderView, ReviewOrderRouter, ReviewOrderBuilder.ReviewOrderDependency>(
    dependency
) {

    /**
     * Dependencies required for this builder.
     */
    interface ReviewOrderDependency : CoreDependencies {

        /**
         * As the component's Dagger dependency, each method below becomes something
         * ReviewOrderComponent can inject, even where the method name differs from the type it
         * returns.
         */
        fun getVenueMenuComponent(): VenueMenuStream

        fun getOrderComponent(): AndroidEventsService

        fun getProfileComponent(): UserStatusStream

        fun getInteractorDependency(): ReviewOrderPresenter.ReviewOrderListener

        fun getDeepLinkComponent(): StateRelay

        fun getNavigationDependency(): LoginRequestStream

        fun getResourceProvider(): AdsStream

        fun getPaymentDependency(): PaymentSourcesRelay

        fun getAnalyticsComponent(): MenuStream

        /**
         * The router receives this view as its fullScreenView after a cast to ViewGroup in
         * provideReviewOrderRouter, and child screens place their own views inside it.
         */
        val fullScreenView: FullScreenView

        /**
         * The only source of network APIs in this scope: provideOrderPartyApi and provideVenueApi
         * both read from this client.
         */
        fun apiClient(): ApiClient
        fun firebaseAnalytics(): com.google.firebase.analytics.FirebaseAnalytics
        fun orderStream(): orderstream.OrderStream
        fun orderRepository(): com.brivobex.data.order.OrderRepository
        fun orderPartyRepository(): com.brivobex.data.orderparty.OrderPartyRepository
        fun groupOrderManager(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager

        /**
         * The venue is injected by type, so any class in this scope that asks for a VenueEntity
         * gets this same instance.
         */
        fun venue(): VenueEntity
    }

    /**
     * Creates a new [ReviewOrderRouter] instance.
     */
    fun createReviewOrderRouter(parentViewGroup: ViewGroup, fromFavourites: Boolean, activeOrder: ActiveOrder?): ReviewOrderRouter =
            createView(parentViewGroup).let { view ->
                ReviewOrderPresenter().let { interactor ->
                    ReviewOrderComponentFactory.builder()
                        .setDependency(getDependency())
                        .setView(view)
                        .setFromFavourites(fromFavourites)
                        .setActiveOrder(activeOrder)
                        .setInteractor(interactor)
                        .build()
                        .getRouter()
                }
            }

    /**
     * Inflates the review order view.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ReviewOrderView =
            inflater.inflate(2131558762, parentViewGroup, false) as ReviewOrderView

    @Module
    abstract class ReviewOrderModule {

        /**
         * Code that asks for ReviewOrderPresenter.ReviewOrderPresenter receives the inflated
         * ReviewOrderView passed to setView.
         */
        @Binds
        abstract fun bindReviewOrderView(view: ReviewOrderView) : ReviewOrderPresenter.ReviewOrderPresenter

        /**
         * Dagger builds the implementation on the right and supplies it wherever the interface on
         * the left is requested.
         */
        @Binds
        abstract fun bindVenueLocalSource(impl: VenueLocalSourceImpl) : VenueLocalSource

        @Binds
        abstract fun bindVenueRemoteSource(impl: VenueRemoteSourceImpl) : VenueRemoteSource

        /**
         * This binding relies on the two source bindings above, because the repository is built on
         * top of the venue sources.
         */
        @Binds
        abstract fun bindVenueRepository(impl: VenueDataRepository) : VenueRepository

        companion object {
            /**
             * Each listener provider wraps the single interactor given to setInteractor in one of
             * its inner callback classes, so events from a child screen reach that same
             * interactor; a new callback object is created every time one is requested.
             */
            @Provides
            @JvmStatic
            fun provideRecommendationListener(interactor: ReviewOrderPresenter) : RecommendationInteractor.Listener =
                interactor.RecommendationCallback()

            @Provides
            @JvmStatic
            fun provideScheduleOrderListener(interactor: ReviewOrderPresenter) : ScheduleOrderInteractor.ScheduleOrderListener =
                    interactor.ScheduleCallback()

            /**
             * Mended: this was a fresh RedemptionListener (a class no file defines) that no
             * redemption callback reached; the interactor's RedemptionCallback gets them now.
             */
            @Provides
            @JvmStatic
            fun provideRedemptionListener(interactor: ReviewOrderPresenter) : RedemptionInteractor.RedemptionListener =
                interactor.RedemptionCallback()

            @Provides
            @JvmStatic
            fun provideDeliveryAddressListener(interactor: ReviewOrderPresenter) : DeliveryAddressInteractor.DeliveryAddressListener =
                interactor.DeliveryAddressCallback()

            @Provides
            @JvmStatic
            fun provideAddMobileListener(interactor: ReviewOrderPresenter) : AddMobileInteractor.AddMobileListener =
                interactor.AddMobileCallback()

            /**
             * Both API providers read from the dependency's apiClient(), so the order party and
             * venue calls share one client.
             */
            @Provides
            @JvmStatic
            fun provideOrderPartyApi(apiClient: ApiClient) : OrderPartyApi = apiClient.orderParty()

            @Provides
            @JvmStatic
            fun provideVenueApi(apiClient: ApiClient) : VenueApi = apiClient.venue()

            /**
             * Every child builder gets the component itself as its parent; this compiles because
             * ReviewOrderComponent extends each child's parent or dependency interface.
             */
            @Provides
            @JvmStatic
            fun provideReviewOrderRouter(
                component: ReviewOrderComponent,
                view: ReviewOrderView,
                interactor: ReviewOrderPresenter,
                fullScreenView: FullScreenView) : ReviewOrderRouter =
                ReviewOrderRouter(
                    view,
                    interactor,
                    component,
                    fullScreenView as ViewGroup,
                    ScheduleOrderComponent(component),
                    RecommendationComponent(component),
                    RedemptionBuilder(component),
                    DeliveryAddressBuilder(component),
                    AddMobileBuilder(component)
                )
        }
    }

    /**
     * Component for building [ReviewOrderRouter] instances.
     */
    @dagger.Component(
        dependencies = [ReviewOrderDependency :: class],
        modules = [ReviewOrderModule :: class]
    )
    /**
     * Besides Component.getRouter, which createReviewOrderRouter calls, this interface extends
     * every child's parent interface, so one object can be the dependency for all five child
     * builders.
     */
    interface ReviewOrderComponent : InteractorBaseComponent<Interactor<*, *>>,
        ScheduleOrderComponent.ScheduleOrderParent,
        RecommendationComponent.Dependencies,
        RedemptionBuilder.RedemptionDependencies,
        AddMobileBuilder.AddMobileDependencies,
        Component,
        DeliveryAddressBuilder.ParentComponent {
        /**
         * Overrides the listener() declared by an inherited interface and returns a
         * ReviewOrderChildListener in this scope.
         */
        override fun listener(): ReviewOrderChildListener

        /**
         * Builder for the [ReviewOrderComponent].
         */
        @dagger.Component.Builder
        interface Builder {

            /**
             * @return the current value of fromFavourites
             */
            @BindsInstance
            fun setFromFavourites(@Named("fromFavourites") fromFavourites: Boolean): Builder

            /**
             * Sets the active order for the upcoming scope
             */
            @BindsInstance
            fun setActiveOrder(activeOrder: ActiveOrder?): Builder

            /**
             * @return the ReviewOrderComponent that was set up for the upcoming scope
             */
            fun build(): ReviewOrderComponent

            fun setDependency(dependency: ReviewOrderDependency): Builder

            /**
             * Sets the interactor for the upcoming scope.
             */
            @BindsInstance
            fun setInteractor(interactor: ReviewOrderPresenter): Builder

            /**
             * Sets the view for the upcoming scope.
             */
            @BindsInstance
            fun setView(view: ReviewOrderView): Builder
        }
    }

    /**
     * Exposes the [ReviewOrderRouter] of this scope.
     */
    interface Component {

        /**
         * @return the ReviewOrderRouter that was set up for this scope
         */
        fun getRouter(): ReviewOrderRouter
    }

}
