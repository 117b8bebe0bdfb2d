/*
 * Assembles the transaction detail screen: buildRouter inflates the view, creates a fresh
 * TransactionDetailActivity as the interactor, and hands both, along with the chosen
 * TransactionEntity and the parent's Dependencies, to a Dagger component that yields the router.
 * The component also implements the dependency interfaces of the venue menu and history help
 * children, so the router's child builders receive it directly. The module binds the view as the
 * interactor's presenter. It also supplies the children's listener callbacks as inner instances of
 * that same interactor, so events from either child reach this screen's interactor.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpBuilder
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpInteractor
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.transaction.TransactionRepository
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.remote.PushTokenProvider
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

class TransactionDetailBuilder(dependency: TransactionDetailBuilder.Dependencies) : ViewBuilder<TransactionDetailView, TransactionDetailRouter, TransactionDetailBuilder.Dependencies>(dependency) {

    /**
     * Each call builds a new view, interactor and component and caches nothing, so two calls give
     * two independent screens. The transaction is bound as an instance, so any class in this graph
     * can inject it.
     */
    fun buildRouter(parentViewGroup: ViewGroup, transaction: TransactionEntity): TransactionDetailRouter {
        val view = createView(parentViewGroup)
        // Created by hand rather than by Dagger so the same instance can be bound into the
        // component and then reused by the listener providers in the module.
        val interactor = TransactionDetailActivity()
        // Dagger's generated builder checks that every setter was called before build(), and
        // throws IllegalStateException if one is missing.
        val component: TransactionDetailComponent = DaggerTransactionDetailBuilder_TransactionDetailComponent.builder()
            .dependencies(dependency)
            .view(view)
            .transaction(transaction)
            .interactor(interactor)
            .build()
        return component.getRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TransactionDetailView {
        // Passing attachToRoot as false leaves adding the view to the router; the cast throws
        // ClassCastException if the layout's root is not a TransactionDetailView.
        return inflater.inflate(R.layout.transaction_detail_view, parentViewGroup, false) as TransactionDetailView
    }

    /**
     * Because this component implements the children's dependency interfaces, it can be passed
     * straight into VenueMenuBuilder and HistoryHelpBuilder. Every method those interfaces declare
     * must be satisfiable from Dependencies or the module, or Dagger code generation fails.
     */
    @Component(dependencies = [Dependencies::class], modules = [TransactionDetailModule::class])
    interface TransactionDetailComponent : InteractorBaseComponent<Interactor<*, *>>, VenueMenuBuilder.Dependencies, HistoryHelpBuilder.HistoryHelpDependencies, ParentComponent {
        @Component.Builder
        interface Builder {
            fun build(): TransactionDetailComponent
            fun dependencies(dependencies: Dependencies): Builder

            @BindsInstance
            fun transaction(transaction: TransactionEntity): Builder

            @BindsInstance
            fun view(view: TransactionDetailView): Builder

            @BindsInstance
            fun interactor(interactor: TransactionDetailActivity): Builder
        }
    }

    @Module
    abstract class TransactionDetailModule {
        /**
         * Lets the interactor inject its presenter interface and receive the inflated view without
         * a hand-written provider.
         */
        @Binds
        abstract fun bindViewContract(view: TransactionDetailView): TransactionDetailActivity.TransactionDetailPresenter

        @Module
        companion object {
            @JvmStatic
            @Provides
            fun provideRouter(
                component: TransactionDetailComponent,
                view: TransactionDetailView,
                interactor: TransactionDetailActivity,
                fullScreenView: FullScreenView
            ): TransactionDetailRouter {
                // The cast throws at provision time if the parent's FullScreenView is not a
                // ViewGroup. Passing the component itself to both child builders means the
                // children draw from this same graph, including the listeners provided below.
                return TransactionDetailRouter(
                    view, interactor, component, fullScreenView as ViewGroup,
                    VenueMenuBuilder(component),
                    HistoryHelpBuilder(component)
                )
            }

            @JvmStatic
            @Provides
            fun provideHelperComponent(interactor: TransactionDetailActivity): VenueMenuFragment.VenueMenuListener {
                // Returns an inner-class instance, so the listener keeps a reference to this
                // interactor and forwards venue menu callbacks to it. The provider is unscoped, so
                // each injection gets a new listener.
                return interactor.VenueMenuListenerImpl()
            }

            @JvmStatic
            @Provides
            fun provideHistoryHelpComponent(interactor: TransactionDetailActivity): HistoryHelpInteractor.HistoryHelpListener {
                // Same arrangement as the venue menu listener: each injection gets a new inner
                // instance bound to this screen's interactor.
                return interactor.HistoryHelpListenerImpl()
            }
        }
    }

    /**
     * The parent component must implement every member here; the ones marked override re-declare
     * members of CoreDependencies.
     */
    interface Dependencies : CoreDependencies {
        fun interactorBuilder(): TransactionDetailActivity.DetailListener
        override fun androidEventsService(): AndroidEventsService
        fun userStatusStream(): UserStatusStream
        fun stateRelay(): StateRelay
        fun transactionRepository(): TransactionRepository
        fun fullScreenView(): FullScreenView
        fun loginRequestStream(): LoginRequestStream
        /**
         * Nullable, so anything in this graph that consumes it must handle a missing ads stream.
         */
        fun adsStream(): AdsStream?
        fun pushTokenProvider(): PushTokenProvider
        fun paymentSourcesRelay(): PaymentSourcesRelay
        fun favouritesStream(): FavouritesStream
        fun loyaltyStream(): LoyaltyStream
        fun firebaseAnalytics(): com.google.firebase.analytics.FirebaseAnalytics
        fun orderStatusInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
        // What the venue menu (reorder) asks of this component beyond the above
        fun apiClient(): com.brivobex.remote.ApiClient
        fun orderRepository(): com.brivobex.data.order.OrderRepository
        fun orderPartyInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
        fun orderPartyRepository(): com.brivobex.data.orderparty.OrderPartyRepository
        fun googlePayCheckout(): wallet.GooglePayCheckout
        fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream
        fun retrieveLoyaltyStream(): retrieval.RetrieveLoyaltyStream
        fun appCompatActivity(): androidx.appcompat.app.AppCompatActivity
    }

    /**
     * Gives buildRouter a way to pull the router out of the finished component; Dagger implements
     * getRouter through provideRouter.
     */
    interface ParentComponent {
        fun getRouter(): TransactionDetailRouter
    }
}
