/*
 * Builds the review order component by hand. builder() returns a ComponentBuilder that collects
 * the favourites flag, an optional active order, the parent dependency, the ReviewOrderFragment
 * interactor and the ReviewOrderView. Its build() checks them and makes a ComponentImpl.
 * ComponentImpl creates the router and the venue repository lazily, once each, and keeps one child
 * listener that forwards to the listeners ReviewOrderModule provides for the interactor. inject
 * copies parent values and that repository onto the fragment. The rest passes parent values
 * through, so child builders can use this component as their dependency.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.venue.VenueDataRepository
import com.brivobex.data.venue.VenueRepository
import com.brivobex.local.venue.VenueLocalSourceImpl
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderBuilder.ReviewOrderModule
import com.uber.rib.core.Interactor

/**
 * Hand-written in place of the Dagger-generated review order component (no annotation processor
 * runs here): it joins ReviewOrderBuilder.ReviewOrderComponent from the builder's inputs, the
 * parent's ReviewOrderDependency and ReviewOrderModule's provider functions, and serves as the
 * dependency of every child builder.
 */
object ReviewOrderComponentFactory {

    /**
     * Each call starts a fresh builder, and a builder's values go only into the components it
     * builds.
     */
    fun builder(): ReviewOrderBuilder.ReviewOrderComponent.Builder = ComponentBuilder()

    private class ComponentBuilder : ReviewOrderBuilder.ReviewOrderComponent.Builder {
        // Every field starts null so build() can tell which setters ran. fromFavourites is a
        // Boolean? because false is a real value and cannot mark "unset".
        private var fromFavourites: Boolean? = null
        private var activeOrder: ActiveOrder? = null
        private var dependency: ReviewOrderBuilder.ReviewOrderDependency? = null
        private var interactor: ReviewOrderFragment? = null
        private var view: ReviewOrderView? = null

        // Each setter returns this builder through apply, so calls chain; calling one twice keeps
        // the last value.
        override fun setFromFavourites(fromFavourites: Boolean) = apply { this.fromFavourites = fromFavourites }

        override fun setActiveOrder(activeOrder: ActiveOrder?) = apply { this.activeOrder = activeOrder }

        override fun setDependency(dependency: ReviewOrderBuilder.ReviewOrderDependency) = apply { this.dependency = dependency }

        override fun setInteractor(interactor: ReviewOrderFragment) = apply { this.interactor = interactor }

        override fun setView(view: ReviewOrderView) = apply { this.view = view }

        /** Every setter but setActiveOrder must have been called. */
        override fun build(): ReviewOrderBuilder.ReviewOrderComponent = ComponentImpl(
            checkNotNull(dependency) { "dependency not set" },
            checkNotNull(view) { "view not set" },
            checkNotNull(interactor) { "interactor not set" },
            checkNotNull(fromFavourites) { "fromFavourites not set" },
            activeOrder
        )
    }

    private class ComponentImpl(
        private val dependency: ReviewOrderBuilder.ReviewOrderDependency,
        private val view: ReviewOrderView,
        private val interactor: ReviewOrderFragment,
        private val fromFavourites: Boolean,
        private val activeOrder: ActiveOrder?
    ) : ReviewOrderBuilder.ReviewOrderComponent {

        /**
         * Made on first use and reused afterwards, so every inject call on this component hands
         * out the same repository. It sits over the venue API taken from the parent's apiClient
         * and a local source.
         */
        private val venueRepository: VenueRepository by lazy {
            VenueDataRepository(VenueRemoteSourceImpl(ReviewOrderModule.provideVenueApi(dependency.apiClient())), VenueLocalSourceImpl())
        }

        /**
         * Both listeners are made once, with the component, from the interactor. childListener
         * forwards to them rather than calling the module again.
         */
        private val addMobileListener = ReviewOrderModule.provideAddMobileListener(interactor)
        private val deliveryAddressListener = ReviewOrderModule.provideDeliveryAddressListener(interactor)
        /**
         * onClose and onMobileAdded go to the add mobile listener, and onBack and
         * onAddressSelected go to the delivery address listener. listener() returns this one
         * object to both children.
         */
        private val childListener = object : ReviewOrderChildListener {
            override fun onClose() = addMobileListener.onClose()
            override fun onMobileAdded() = addMobileListener.onMobileAdded()
            override fun onBack() = deliveryAddressListener.onBack()
            override fun onAddressSelected(address: DeliveryAddressEntity) = deliveryAddressListener.onAddressSelected(address)
        }

        /**
         * Lazy, so this component is fully constructed before it is handed to the router's
         * provider; getRouter returns the same router every time.
         */
        private val reviewOrderRouter: ReviewOrderRouter by lazy {
            ReviewOrderModule.provideReviewOrderRouter(this, view, interactor, dependency.fullScreenView)
        }

        override fun getRouter(): ReviewOrderRouter = reviewOrderRouter

        override fun inject(interactor: Interactor<*, *>) {
            // The cast throws for any interactor other than a ReviewOrderFragment.
            val fragment = interactor as ReviewOrderFragment
            // The RIB's own presenter, which attaching reads (mended: it was never set, so the
            // review order couldn't be attached).
            com.uber.rib.core.Interactor_MembersInjector.injectPresenter(fragment, view)
            // These values are read from the parent at inject time and not cached here;
            // venueRepository is the one value this component owns.
            fragment.context = dependency.context()
            fragment.presenter = view
            fragment.orderStream = dependency.orderStream()
            fragment.listener = dependency.getInteractorDependency()
            fragment.adsStream = dependency.getResourceProvider()
            fragment.venue = dependency.venue()
            fragment.configStream = dependency.configStream()
            fragment.orderRepository = dependency.orderRepository()
            fragment.schedulerProvider = dependency.schedulerProvider()
            fragment.androidEventsService = dependency.getOrderComponent()
            fragment.paymentSourcesStream = dependency.getPaymentDependency()
            fragment.userStatusStream = dependency.getProfileComponent()
            fragment.venueStream = dependency.getVenueMenuComponent()
            fragment.venueRepository = venueRepository
            fragment.menuStream = dependency.getAnalyticsComponent()
            fragment.firebaseAnalytics = dependency.firebaseAnalytics()
            // Nullable in the builder: the field stays unset when no active order is given.
            activeOrder?.let { fragment.activeOrder = it }
            fragment.orderPartyRepository = dependency.orderPartyRepository()
            fragment.groupOrderManager = dependency.groupOrderManager()
            fragment.loginRequestStream = dependency.getNavigationDependency()
            // Always set, since build() refuses to run without fromFavourites.
            fragment.fromFavourites = fromFavourites
        }

        // CoreDependencies, passed through from the parent
        override fun context() = dependency.context()
        /**
         * These CoreDependencies calls read the parent on each call and keep nothing.
         */
        override fun schedulerProvider() = dependency.schedulerProvider()
        override fun configStream() = dependency.configStream()
        override fun androidEventsService() = dependency.androidEventsService()
        override fun actionQueue() = dependency.actionQueue()

        // The children's dependencies
        override val listener get() = ReviewOrderModule.provideScheduleOrderListener(interactor)
        override fun venue() = dependency.venue()
        override val orderStream get() = dependency.orderStream()
        override val menuStream get() = dependency.getAnalyticsComponent()
        override val listener3 get() = ReviewOrderModule.provideRecommendationListener(interactor)
        override val orderRepository get() = dependency.orderRepository()
        /**
         * The API client is offered both as a property and as a function. Both read
         * dependency.apiClient(), so children that ask either way get the parent's client.
         */
        override val apiClient get() = dependency.apiClient()
        override fun apiClient() = dependency.apiClient()
        override fun redemptionListener() = ReviewOrderModule.provideRedemptionListener(interactor)
        override fun stateRelay() = dependency.getDeepLinkComponent()
        override fun userStatusStream() = dependency.getProfileComponent()
        override fun listener(): ReviewOrderChildListener = childListener
        /**
         * Exposed as a function here, while the parent offers it as a property; it reads the
         * parent on each call.
         */
        override fun fullScreenView() = dependency.fullScreenView
    }
}
