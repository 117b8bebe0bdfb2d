/*
 * Wires the favourites screen's dependencies. The private Builder collects the view, the
 * interactor and the parent component, and build checks that all three are set before creating
 * ComponentImpl. ComponentImpl is then both the router's dependencies and the source that inject
 * uses to fill the favourites interactor. The router is only built on its first request, and that
 * build reads fullScreenView from the parent.
 */
package com.lanroren.android.root.loggedin.favorites

import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersInteractor
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesInteractor
import com.uber.rib.core.Interactor
import com.uber.rib.core.Interactor_MembersInjector
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The favourites component, in the form Dagger generates for [FavoritesBuilder.FavoritesComponent]
 * (written in Kotlin, as its module's providers are internal): the two page listeners and the
 * router made once per component, everything else read from the parent on each call. The
 * component is also the dependencies of both pages.
 */
class DaggerFavoritesBuilder_FavoritesComponent private constructor() {

    /**
     * Each setter rejects null at once and returns the builder, so calls can be chained in any
     * order. If a setter is called twice, the last value wins.
     */
    private class Builder : FavoritesBuilder.FavoritesComponent.Builder {
        private var view: FavoritesView? = null
        private var interactor: FavoritesInteractor? = null
        private var parentComponent: FavoritesBuilder.ParentComponent? = null

        override fun setView(view: FavoritesView): Builder = apply { this.view = Preconditions.checkNotNull(view) }

        override fun setInteractor(interactor: FavoritesInteractor): Builder =
            apply { this.interactor = Preconditions.checkNotNull(interactor) }

        override fun setParentComponent(parentComponent: FavoritesBuilder.ParentComponent): Builder =
            apply { this.parentComponent = Preconditions.checkNotNull(parentComponent) }

        override fun build(): FavoritesBuilder.FavoritesComponent {
            // A missing value fails here with the class it concerns, before the non-null
            // assertions below could throw a bare NullPointerException.
            Preconditions.checkBuilderRequirement(view, FavoritesView::class.java)
            Preconditions.checkBuilderRequirement(interactor, FavoritesInteractor::class.java)
            Preconditions.checkBuilderRequirement(parentComponent, FavoritesBuilder.ParentComponent::class.java)
            return ComponentImpl(parentComponent!!, view!!, interactor!!)
        }
    }

    private class ComponentImpl(
        private val parent: FavoritesBuilder.ParentComponent,
        private val view: FavoritesView,
        private val interactor: FavoritesInteractor
    ) : FavoritesBuilder.FavoritesComponent {

        /**
         * DoubleCheck runs the lambda at most once, on the first get, even when several threads
         * ask. Both listeners are built from the favourites interactor passed to the builder.
         */
        private val ordersListener = DoubleCheck.provider(Provider<FavouriteOrdersInteractor.FavouriteOrdersListener> {
            FavoritesBuilder.FavoritesModule.createOrdersListener(interactor)
        })

        private val venuesListener = DoubleCheck.provider(Provider<FavouriteVenuesInteractor.VenuesListener> {
            FavoritesBuilder.FavoritesModule.createVenuesListener(interactor)
        })

        private val router = DoubleCheck.provider(Provider<FavoritesRouter> {
            // The router gets this component as its dependencies. fullScreenView is read from the
            // parent when the router is first requested, not when the component is built.
            FavoritesBuilder.FavoritesModule.createRouter(view, this, interactor, fullScreenView())
        })

        override fun getRouter(): FavoritesRouter = router.get()

        /**
         * Any interactor other than a FavoritesInteractor throws a ClassCastException at this
         * cast. The presenter is set twice, once through the RIBs members injector and once
         * through the property, both times to this component's view.
         */
        override fun inject(interactor: Interactor<*, *>) {
            val favorites = interactor as FavoritesInteractor
            Interactor_MembersInjector.injectPresenter(favorites, view)
            favorites.presenter = view
            // The listener comes from the parent, not from this component's module. A null from
            // the parent throws instead of leaving the interactor without a listener.
            favorites.listener = Preconditions.checkNotNullFromComponent(parent.favoritesListener)
        }

        /**
         * Returns the memoised orders listener, so every caller gets the same object.
         */
        override fun favouriteOrdersListener(): FavouriteOrdersInteractor.FavouriteOrdersListener = ordersListener.get()

        /**
         * Returns the memoised venues listener, which is built from the favourites interactor.
         */
        override fun profileContract(): FavouriteVenuesInteractor.VenuesListener = venuesListener.get()

        // CoreDependencies
        override fun context() = Preconditions.checkNotNullFromComponent(parent.context())
        /**
         * Each of these forwards to the parent on every call, and a null from the parent throws
         * instead of being returned.
         */
        override fun schedulerProvider() = Preconditions.checkNotNullFromComponent(parent.schedulerProvider())
        override fun configStream() = Preconditions.checkNotNullFromComponent(parent.configStream())
        override fun androidEventsService() = Preconditions.checkNotNullFromComponent(parent.androidEventsService())
        override fun actionQueue() = Preconditions.checkNotNullFromComponent(parent.actionQueue())

        // The parent's provisions, under the names the pages ask for them
        override fun userStatusStream() = Preconditions.checkNotNullFromComponent(parent.userStatusStream())
        /**
         * None of these values is stored here, so if the parent hands out new objects per call,
         * these do too. fullScreenView and pushTokenProvider are read as properties of the parent;
         * the rest go through methods.
         */
        override fun stateRelay() = Preconditions.checkNotNullFromComponent(parent.stateRelay())
        override fun fullScreenView() = Preconditions.checkNotNullFromComponent(parent.fullScreenView)
        override fun loginRequestStream() = Preconditions.checkNotNullFromComponent(parent.loginRequestStream())
        override fun adsStream() = Preconditions.checkNotNullFromComponent(parent.adsStream())
        override fun pushTokenProvider() = Preconditions.checkNotNullFromComponent(parent.pushTokenProvider)
        override fun paymentSourcesRelay() = Preconditions.checkNotNullFromComponent(parent.paymentSourcesRelay())
        override fun favouritesStream() = Preconditions.checkNotNullFromComponent(parent.favouritesStream())
        override fun loyaltyStream() = Preconditions.checkNotNullFromComponent(parent.loyaltyStream())
        override fun apiClient() = Preconditions.checkNotNullFromComponent(parent.apiClient())
        override fun orderRepository() = Preconditions.checkNotNullFromComponent(parent.orderRepository())
        override fun firebaseAnalytics() = Preconditions.checkNotNullFromComponent(parent.firebaseAnalytics())
        override fun orderPartyInteractor() = Preconditions.checkNotNullFromComponent(parent.orderPartyInteractor())
        override fun orderPartyRepository() = Preconditions.checkNotNullFromComponent(parent.orderPartyRepository())
        override fun orderStatusInteractor() = Preconditions.checkNotNullFromComponent(parent.orderStatusInteractor())
        override fun googlePayCheckout() = Preconditions.checkNotNullFromComponent(parent.googlePayCheckout())
        override fun mobileVerificationRequestStream() = Preconditions.checkNotNullFromComponent(parent.mobileVerificationRequestStream())
        override fun retrieveLoyaltyStream() = Preconditions.checkNotNullFromComponent(parent.retrieveLoyaltyStream())
        override fun appCompatActivity() = Preconditions.checkNotNullFromComponent(parent.appCompatActivity())
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach builder() as a static method, and each call starts a
         * fresh Builder.
         */
        @JvmStatic
        fun builder(): FavoritesBuilder.FavoritesComponent.Builder = Builder()
    }
}
