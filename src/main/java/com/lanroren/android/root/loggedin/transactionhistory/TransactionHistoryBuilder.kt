/*
 * Wires the transaction history screen from a RIB view builder and a Dagger component.
 * createPresenter inflates the view, creates a new TransactionHistoryFragment, and passes both,
 * along with the parent's dependencies, into the generated component, whose presenter property
 * yields the router. The module builds that router with the component itself as the dependency
 * source for TransactionDetailBuilder and VenueMenuBuilder, so child screens draw their bindings
 * from this component. The two listener providers return inner objects of the same fragment
 * instance that was bound into the component.
 */
package com.lanroren.android.root.loggedin.transactionhistory

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailActivity
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailBuilder
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.transaction.TransactionDataRepository
import com.brivobex.data.transaction.TransactionRemoteSource
import com.brivobex.data.transaction.TransactionRepository
import com.brivobex.remote.ApiClient
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.transaction.TransactionApi
import com.brivobex.remote.transaction.TransactionRemoteSourceImpl
import favourites.FavouritesStream
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import userstatus.UserStatusStream
import loyalty.LoyaltyStream
import orders.RefreshOrdersStream
import com.brivobex.data.venue.VenueRepository
import events.AndroidEventsService
import core.CoreDependencies
import login.LoginRequestStream
import com.uber.rib.core.Interactor

class TransactionHistoryBuilder(dependency: TransactionHistoryBuilder.TransactionHistoryDependencies) : ViewBuilder<TransactionHistoryView, TransactionHistoryRouter, TransactionHistoryBuilder.TransactionHistoryDependencies>(dependency) {

    /**
     * Each call builds a fresh view, interactor and component, and nothing is cached, so two calls
     * produce two independent routers.
     */
    fun createPresenter(parentViewGroup: ViewGroup): TransactionHistoryRouter {
        val view = createView(parentViewGroup)
        val interactor = TransactionHistoryFragment()

        // The generated name follows Dagger's Outer_Inner pattern for a nested component, so
        // renaming either class changes it. Each setter must be called before build, or the
        // generated builder throws at build time.
        val component = DaggerTransactionHistoryBuilder_TransactionHistoryComponent.builder()
            .dependencies(dependency)
            .view(view)
            .interactor(interactor)
            .build()

        return component.presenter
    }

    /**
     * attachToRoot is false so the router's caller decides where to attach the view. The cast
     * throws ClassCastException if the layout's root is not a TransactionHistoryView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TransactionHistoryView =
        inflater.inflate(R.layout.transaction_history_fragment, parentViewGroup, false) as TransactionHistoryView

    @Component(
        dependencies = [TransactionHistoryDependencies::class],
        modules = [TransactionHistoryModule::class]
    )
    /**
     * Extending the child builders' Dependencies interfaces makes Dagger implement their members
     * on this component. That is why the router can hand the component straight to both child
     * builders. Every member they declare must therefore be resolvable here, or the component
     * fails to compile.
     */
    interface TransactionHistoryComponent
        : InteractorBaseComponent<Interactor<*, *>>, TransactionDetailBuilder.Dependencies, VenueMenuBuilder.Dependencies, TransactionHistoryBuilderScope {

        @Component.Builder
        interface TransactionHistoryComponentBuilder {
            fun dependencies(dependencies: TransactionHistoryDependencies): TransactionHistoryComponentBuilder

            @BindsInstance
            fun view(view: TransactionHistoryView): TransactionHistoryComponentBuilder

            /**
             * This instance is the one whose inner TransactionDetailEvents and VenueMenuEvents
             * objects the module provides, so those events reach the fragment that owns this
             * screen.
             */
            @BindsInstance
            fun interactor(interactor: TransactionHistoryFragment): TransactionHistoryComponentBuilder

            fun build(): TransactionHistoryComponent
        }
    }

    /**
     * The parent must implement every member here. Properties and zero-argument functions are
     * equally valid Dagger provision methods, and both kinds become bindings for this component
     * and its children.
     */
    interface TransactionHistoryDependencies : CoreDependencies {
        val transactionHistoryListener: TransactionHistoryFragment.Listener
        val androidEvents: AndroidEventsService
        val venueRepository: VenueRepository
        val loginRequestStream: LoginRequestStream
        val favouritesStream: FavouritesStream
        val userStatusStream: UserStatusStream
        val paymentSourcesRelay: PaymentSourcesRelay
        val adsStream: AdsStream
        val refreshOrdersStream: RefreshOrdersStream
        val fullScreenView: FullScreenView
        val loyaltyStream: LoyaltyStream
        val pushTokenProvider: PushTokenProvider
        val stateRelay: StateRelay
        val apiClient: ApiClient
        val orderRepository: com.brivobex.data.order.OrderRepository
        val firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics
        val orderStatusInteractor: com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
        // What the venue menu asks of the history and detail components beyond the above
        fun orderPartyInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
        fun orderPartyRepository(): com.brivobex.data.orderparty.OrderPartyRepository
        fun googlePayCheckout(): wallet.GooglePayCheckout
        fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream
        fun retrieveLoyaltyStream(): retrieval.RetrieveLoyaltyStream
        fun appCompatActivity(): androidx.appcompat.app.AppCompatActivity
    }

    interface TransactionHistoryBuilderScope {
        /**
         * createPresenter reads this entry point. Dagger satisfies it through providePresenter.
         */
        val presenter: TransactionHistoryRouter
    }

    @Module
    abstract class TransactionHistoryModule {

        companion object {
            @JvmStatic
            @Provides
            fun providePresenter(
                component: TransactionHistoryComponent,
                view: TransactionHistoryView,
                interactor: TransactionHistoryFragment,
                fullScreenView: FullScreenView
            ): TransactionHistoryRouter {
                // The provided FullScreenView must also be a ViewGroup, or this cast throws. The
                // same component is passed both as the router's component and to the two child
                // builders.
                return TransactionHistoryRouter(
                    view,
                    interactor,
                    component,
                    fullScreenView as ViewGroup,
                    TransactionDetailBuilder(component),
                    VenueMenuBuilder(component)
                )
            }

            /**
             * No scope annotation is shown, so each injection creates a new inner object, bound to
             * the single fragment instance supplied to the builder.
             */
            @JvmStatic
            @Provides
            fun provideTransactionDetailEvents(interactor: TransactionHistoryFragment): TransactionDetailActivity.DetailListener =
                interactor.TransactionDetailEvents()

            /**
             * TransactionApi is taken from the parent's ApiClient rather than constructed here.
             */
            @JvmStatic
            @Provides
            fun provideTransactionApi(apiClient: ApiClient): TransactionApi {
                return apiClient.transactionHistory()
            }
            @JvmStatic
            @Provides
            fun provideVenueMenuEvents(interactor: TransactionHistoryFragment): VenueMenuFragment.VenueMenuListener =
                interactor.VenueMenuEvents()
        }
        /**
         * Code that asks for the fragment's presenter interface receives the very view instance
         * passed to the builder.
         */
        @Binds
        abstract fun bindView(view: TransactionHistoryView): TransactionHistoryFragment.TransactionHistoryPresenter

        @Binds
        abstract fun bindRemoteSource(api: TransactionRemoteSourceImpl): TransactionRemoteSource

        /**
         * Likewise, TransactionDataRepository must be injectable for this interface binding to
         * resolve.
         */
        @Binds
        abstract fun bindRepository(api: TransactionDataRepository): TransactionRepository
    }
}
