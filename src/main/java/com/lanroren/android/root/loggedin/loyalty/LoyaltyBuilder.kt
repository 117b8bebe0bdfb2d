/*
 * Assembles the loyalty screen as a RIB. createLoyaltyRouter inflates LoyaltyView, creates a bare
 * LoyaltyInteractor and hands both, with the parent's LoyaltyDependencies, to the Dagger-generated
 * LoyaltyComponent, which then builds the LoyaltyRouter. The module binds the view as the
 * interactor's presenter and supplies the sort-setting stream, the loyalty API, the repository and
 * the remote source. It also gives the router its two child builders. LoyaltyComponent implements
 * the child builders' dependency interfaces, so the same graph is passed down to the venue-loyalty
 * and sort-selector children.
 */
package com.lanroren.android.root.loggedin.loyalty

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorBuilder
import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorInteractor
import com.lanroren.android.root.loggedin.loyalty.venueloyalty.VenueLoyaltyBuilder
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.loyalty.LoyaltyDataRepository
import com.brivobex.data.loyalty.LoyaltyRemoteSource
import com.brivobex.data.loyalty.LoyaltyRepository
import com.brivobex.remote.ApiClient
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.loyalty.LoyaltyApi
import com.brivobex.remote.loyalty.LoyaltyRemoteSourceImpl
import favourites.FavouritesStream
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import userstatus.MutableUserStatusStream
import userstatus.UserStatusStream
import loyalty.LoyaltyStream
import sortsetting.MutableSortSettingStream
import sortsetting.SortSettingStream
import retrieval.RetrieveLoyaltyStream
import login.LoginRequestStream
import com.uber.rib.core.Interactor
import androidx.appcompat.app.AppCompatActivity
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.orderparty.OrderPartyRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import wallet.GooglePayCheckout

class LoyaltyBuilder(dependency: LoyaltyDependencies) : ViewBuilder<LoyaltyView, LoyaltyRouter, LoyaltyBuilder.LoyaltyDependencies>(dependency) {

    /**
     * The view and interactor are created here, not by Dagger, and are handed in as instances. As
     * a result the router, the presenter binding and the sort listener all share these exact
     * objects.
     */
    fun createLoyaltyRouter(parentViewGroup: ViewGroup) : LoyaltyRouter {
        val view = createView(parentViewGroup)
        val interactor = LoyaltyInteractor()
        val component = DaggerLoyaltyComponent.builder()
            .setDependencies(dependency)
            .setView(view)
            .setInteractor(interactor)
            .build()
        return component.buildRouter()
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): LoyaltyView {
        // attachToRoot is false, so the caller decides where the view goes. The layout's root
        // element must be a LoyaltyView, or the cast throws ClassCastException.
        return inflater.inflate(R.layout.loyalty, parentViewGroup, false) as LoyaltyView
    }

    /**
     * These are the values the parent graph must provide. As a component dependency, each of these
     * getters can be injected inside LoyaltyComponent and, through it, reaches the children.
     */
    interface LoyaltyDependencies: CoreDependencies {
        fun getLoyaltyListener(): LoyaltyInteractor.LoyaltyListener

        val androidEventsService: AndroidEventsService
        val orderRepository: OrderRepository
        val stateRelay: StateRelay
        val fullScreenView: FullScreenView
        val loginRequestStream: LoginRequestStream
        val adsStream: AdsStream
        val pushTokenProvider: PushTokenProvider
        val paymentSourcesRelay: PaymentSourcesRelay
        fun getRetrieveLoyaltyStream(): RetrieveLoyaltyStream
        val favouritesStream: FavouritesStream
        val loyaltyStream: LoyaltyStream
        val userStatusStream: UserStatusStream
        fun getMutableUserStatusStream(): MutableUserStatusStream
        val apiClient: ApiClient
        fun getActivity(): AppCompatActivity
        fun getGooglePayCheckout(): GooglePayCheckout
        val orderStatusInteractor: OrderStatusInteractor
        val orderPartyInteractor: OrderPartyInteractor
        val firebaseAnalytics: FirebaseAnalytics
        val orderPartyRepository: OrderPartyRepository
        fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream
    }

    @Module
    abstract class LoyaltyModule {

        /**
         * LoyaltyView is the presenter, so injecting LoyaltyPresenter yields the same view
         * instance that was passed to setView.
         */
        @Binds
        abstract fun bindPresenter(view: LoyaltyView): LoyaltyInteractor.LoyaltyPresenter

        /**
         * Children that ask for the read-only SortSettingStream receive the
         * MutableSortSettingStream made by provideMutableSortSettingStream.
         */
        @Binds
        abstract fun bindSortSettingStream(stream: MutableSortSettingStream): SortSettingStream

        /**
         * Requests for LoyaltyRepository, such as the one in LoyaltyInteractor, are served by
         * LoyaltyDataRepository.
         */
        @Binds
        abstract fun bindLoyaltyRepository(dataRepository: LoyaltyDataRepository): LoyaltyRepository

        @Binds
        internal abstract fun bindLoyaltyRemoteSource(impl: LoyaltyRemoteSourceImpl): LoyaltyRemoteSource

        @Module
        companion object {
            @Provides
            @JvmStatic
            fun provideLoyaltyApi(apiClient: ApiClient): LoyaltyApi {
                // The API is taken from the shared ApiClient in LoyaltyDependencies rather than
                // built here.
                return apiClient.loyalty()
            }

            @Provides
            @JvmStatic
            fun provideMutableSortSettingStream(): MutableSortSettingStream {
                // No scope annotation is applied, so Dagger calls this once for each place that
                // requests the stream.
                return MutableSortSettingStream()
            }

            @Provides
            @JvmStatic
            fun provideLoyaltyRouter(
                component: LoyaltyComponent,
                view: LoyaltyView,
                interactor: LoyaltyInteractor,
                fullScreenView: FullScreenView
            ): LoyaltyRouter {
                // fullScreenView must be a ViewGroup, or this cast throws; the sort selector's
                // view is later added to it. The component itself is passed as the dependencies of
                // both child builders.
                return LoyaltyRouter(
                    view,
                    interactor,
                    component,
                    fullScreenView as ViewGroup,
                    VenueLoyaltyBuilder(component),
                    SortSettingSelectorBuilder(component)
                )
            }

            @Provides
            @JvmStatic
            fun provideSortSettingListener(interactor: LoyaltyInteractor): SortSettingSelectorInteractor.Listener {
                // This is an inner-class instance, so selector callbacks update this same
                // interactor's sortSetting and use its router.
                return interactor.SortSettingCallback()
            }
        }
    }

    interface RouterProvider {
        /**
         * Lets createLoyaltyRouter pull the fully wired router out of the component.
         */
        fun buildRouter(): LoyaltyRouter
    }

    @Component(
        modules = [LoyaltyModule::class],
        dependencies = [LoyaltyDependencies::class]
    )
    interface LoyaltyComponent: InteractorBaseComponent<Interactor<*, *>>, VenueLoyaltyBuilder.Dependencies,
        SortSettingSelectorBuilder.SortSettingSelectorDependencies,
        RouterProvider {

        @Component.Builder
        interface LoyaltyComponentBuilder {
            fun setDependencies(dependencies: LoyaltyBuilder.LoyaltyDependencies): LoyaltyComponentBuilder

            @BindsInstance
            fun setView(view: LoyaltyView): LoyaltyComponentBuilder

            @BindsInstance
            fun setInteractor(interactor: LoyaltyInteractor): LoyaltyComponentBuilder

            fun build(): LoyaltyComponent
        }
    }
}
