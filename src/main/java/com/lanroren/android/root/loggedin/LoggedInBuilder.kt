/*
 * Assembles the logged-in screen: build2 inflates a LoggedInView, creates a fresh
 * LoggedInInteractor, and hands both to a Dagger component together with the parent's Dependencies
 * and two named flags, then returns the router that component provides. Component also serves as
 * the dependency contract for every child builder, because provideRouter passes the component
 * itself to each of them. LoggedInModule binds the view as the interactor's presenter and creates
 * the streams and relays. It also turns inner classes of the bound interactor into the listeners
 * the children call, so child events flow back into that one interactor. None of the providers
 * carries a scope annotation, so Dagger calls them again on every injection request.
 */
package com.lanroren.android.root.loggedin

import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import app.ads.home.MutableAdsStream
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.favorites.FavoritesBuilder
import com.lanroren.android.root.loggedin.favorites.FavoritesInteractor
import com.lanroren.android.root.loggedin.home.HomeInteractor
import com.lanroren.android.root.loggedin.home.HomeScreenBuilder
import com.lanroren.android.root.loggedin.loyalty.LoyaltyBuilder
import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor
import com.lanroren.android.root.loggedin.menu.MenuBuilder
import com.lanroren.android.root.loggedin.menu.MenuInteractor
import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationBuilder
import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationFragment
import userstatus.MutableUserStatusStream
import userstatus.UserStatusStream
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryBuilder
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryFragment
import com.lanroren.android.root.splash.SplashBuilder
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.authentication.AuthApi
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.user.UserRepository
import com.brivobex.remote.PushTokenProvider
import events.AndroidEventsService
import core.CoreDependencies
import dagger.BindsInstance
import events.LoggedInEventStream
import favourites.FavouritesStream
import feature.FeatureBuilder
import feature.FeatureProvider
import javax.inject.Named
import login.LoginRequestStream
import loyalty.LoyaltyStream
import orders.RefreshOrdersStream
import session.SessionStream
import verification.MobileVerificationRequestStream
import com.uber.rib.core.Interactor
import androidx.appcompat.app.AppCompatActivity
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.orderparty.OrderPartyRepository
import com.brivobex.data.venue.VenueDataRepository
import com.brivobex.data.venue.VenueRepository
import com.brivobex.local.venue.VenueLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import retrieval.RetrieveLoyaltyStream
import wallet.GooglePayCheckout

class LoggedInBuilder(dependency: Dependencies) :
    ViewBuilder<LoggedInView, LoggedInRouter, LoggedInBuilder.Dependencies>(dependency) {

    /**
     * Needs a parent ViewGroup so that createView can inflate through inflateView. The interactor
     * is created here rather than by Dagger and is bound as an instance, so the same object
     * reaches the router and every listener provider in the module.
     */
    fun build2(
        parentView: ViewGroup,
        shouldVerifyMobile: Boolean,
        isFromMainScreen: Boolean
    ): LoggedInRouter {
        val view: LoggedInView = createView(parentView) as LoggedInView
        val interactor = LoggedInInteractor()

        // Sets each input declared on ComponentBuilder before build(). getRouter() comes from the
        // Parent interface that Component extends, and provideRouter supplies it.
        return LoggedInComponentFactory.builder().dependency(getDependency()).view(view)
            .shouldVerifyMobile(shouldVerifyMobile)
            .isFromMainScreen(isFromMainScreen)
            .interactor(interactor).build()
            .getRouter()
    }

    /**
     * attachToRoot is false, so the inflated root itself is returned. The cast throws at runtime
     * if the root of view_logged_in is not a LoggedInView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LoggedInView =
        inflater.inflate(R.layout.view_logged_in, parentViewGroup, false) as LoggedInView

    /**
     * Component extends this, which is how build2 reaches the router after build().
     */
    interface Parent{
        fun getRouter(): LoggedInRouter
    }

    /**
     * Provisions that the enclosing scope must supply. Dagger matches them by return type, not by
     * name, so getHomeDependency is simply where StateRelay comes from. Anything injected by these
     * types comes from the parent, not from this component.
     */
    interface Dependencies : CoreDependencies{

        fun getInteractorDependency(): LoggedInInteractor.VerificationListener
        fun getHomeDependency(): StateRelay
        val loyaltyDependency: AndroidEventsService
        fun getInteractionDependency(): LoginRequestStream
        /**
         * bindUserStatusStream also exposes this instance as UserStatusStream, so readers and
         * writers share the parent's object.
         */
        fun getUserStatusStream(): MutableUserStatusStream
        fun getUserLocationStream(): UserLocationStream
        fun getPushTokenProvider(): PushTokenProvider
        /**
         * provideRouter casts this to ViewGroup, and the cast throws if the parent's instance is
         * not one.
         */
        fun getFullScreenView(): FullScreenView
        fun getUserRepository(): UserRepository
        fun getAuthApi(): AuthApi
        /**
         * This ApiClient feeds provideVenueRepository.
         */
        fun getApiClient(): ApiClient
        fun getGooglePayCheckout(): GooglePayCheckout
        fun getOrderStatusInteractor(): OrderStatusInteractor
        fun getFirebaseAnalytics(): FirebaseAnalytics
        fun getOrderPartyInteractor(): OrderPartyInteractor
        fun getOrderPartyRepository(): OrderPartyRepository
        fun getActivity(): AppCompatActivity
        fun getOrderRepository(): OrderRepository
    }

    /**
     * Dependencies is a component dependency, and LoggedInModule supplies the remaining bindings.
     */
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [LoggedInModule::class])
    /**
     * Implementing each child builder's dependency interface lets provideRouter pass this
     * component straight into every child. Any method those interfaces add must be resolvable from
     * Dependencies, LoggedInModule or the bound instances, or Dagger fails at compile time.
     */
    interface Component :
        InteractorBaseComponent<Interactor<*, *>>,
        MobileVerificationBuilder.ParentComponent,
        HomeScreenBuilder.HomeDependencies,
        FavoritesBuilder.FavoritesDependencies,
        TransactionHistoryBuilder.TransactionHistoryDependencies,
        MenuBuilder.MenuDependencies,
        SplashBuilder.SplashDependencies,
        FeatureBuilder.FeatureDependencies,
        LoyaltyBuilder.LoyaltyDependencies,
        Parent{
        @dagger.Component.Builder
        interface ComponentBuilder {

            @BindsInstance
            fun view(view: LoggedInView): ComponentBuilder

            @BindsInstance
            fun shouldVerifyMobile(@Named("shouldVerifyMobile") shouldVerifyMobile: Boolean): ComponentBuilder

            @BindsInstance
            fun isFromMainScreen(@Named("isFromMainScreen")isFromMainScreen: Boolean): ComponentBuilder

            /**
             * Every request for LoggedInInteractor in this graph, including the listener
             * providers, resolves to this caller-made object.
             */
            @BindsInstance
            fun interactor(interactor: LoggedInInteractor): ComponentBuilder

            fun dependency(dependency: Dependencies): ComponentBuilder
            fun build(): Component
        }
    }

    @dagger.Module
    abstract class LoggedInModule {

        /**
         * The presenter the interactor talks to is the view itself, so tab events and UI calls
         * pass directly between the two.
         */
        @dagger.Binds
        abstract fun bindPresenter(view: LoggedInView): LoggedInInteractor.LoggedInPresenter

        /**
         * Requests for the read-only UserStatusStream get the parent's MutableUserStatusStream.
         */
        @dagger.Binds
        abstract fun bindUserStatusStream(userStatustStream: MutableUserStatusStream): UserStatusStream

        /**
         * Requests for AdsStream are satisfied through provideMutableAdsStream.
         */
        @dagger.Binds
        abstract fun bindAdsStream(adsStream: MutableAdsStream): AdsStream

        @dagger.Module
        companion object ModuleProviders {
            /**
             * Unscoped, so two consumers of RefreshOrdersStream receive separate instances. The
             * same holds for every stream and relay provider below.
             */
            @JvmStatic
            @dagger.Provides
            fun provideOrderStatusStream(): RefreshOrdersStream = RefreshOrdersStream()

            @JvmStatic
            @dagger.Provides
            fun provideMobileVerificationRequestStream(): MobileVerificationRequestStream =
                MobileVerificationRequestStream()

            @JvmStatic
            @dagger.Provides
            fun provideRetrieveLoyaltyStream(): RetrieveLoyaltyStream = RetrieveLoyaltyStream()

            /**
             * The logged-in tabs (history, menu) share one venue repository built on the parent's
             * ApiClient, as the home screen builds its own.
             */
            @JvmStatic
            @dagger.Provides
            fun provideVenueRepository(apiClient: ApiClient): VenueRepository =
                VenueDataRepository(VenueRemoteSourceImpl(apiClient.venue()), VenueLocalSourceImpl())

            @JvmStatic
            @dagger.Provides
            fun provideLoyaltyStream(): LoyaltyStream {
                return LoyaltyStream()
            }

            @JvmStatic
            @dagger.Provides
            fun provideMutableAdsStream(): MutableAdsStream {
                return MutableAdsStream()
            }

            @JvmStatic
            @dagger.Provides
            fun providePaymentSourcesRelay(): PaymentSourcesRelay {
                return PaymentSourcesRelay()
            }

            @JvmStatic
            @dagger.Provides
            fun provideFavouritesStream(): FavouritesStream {
                return FavouritesStream()
            }


            /**
             * Each child's listener is the logged-in interactor's own inner listener.
             */
            @JvmStatic
            @dagger.Provides
            fun provideLoyaltyListener(interactor: LoggedInInteractor): LoyaltyInteractor.LoyaltyListener = interactor.LoyaltyListener()

            /**
             * Each injection makes a new inner listener object, but every one of them calls back
             * into the single bound interactor.
             */
            @JvmStatic
            @dagger.Provides
            fun provideFavoritesListener(interactor: LoggedInInteractor): FavoritesInteractor.Listener =
                interactor.FavoritesListener()

            @JvmStatic
            @dagger.Provides
            fun provideHistoryListener(interactor: LoggedInInteractor): TransactionHistoryFragment.Listener =
                interactor.TransactionHistoryListener()

            /**
             * This is MobileVerificationFragment.VerificationListener. It is separate from
             * LoggedInInteractor.VerificationListener, which the parent supplies through
             * Dependencies.
             */
            @JvmStatic
            @dagger.Provides
            fun provideVerificationListener(interactor: LoggedInInteractor): MobileVerificationFragment.VerificationListener =
                interactor.MobileVerificationCallback()

            @JvmStatic
            @dagger.Provides
            fun provideFeatureProvider(): FeatureProvider = FeatureProvider()

            @JvmStatic
            @dagger.Provides
            fun provideLoggedInEventStream(): LoggedInEventStream = LoggedInEventStream()

            @JvmStatic
            @dagger.Provides
            fun provideSessionStream(): SessionStream = SessionStream()

            @JvmStatic
            @dagger.Provides
            fun provideMenuListener(interactor: LoggedInInteractor): MenuInteractor.MenuListener = interactor.MenuListener()

            @JvmStatic
            @dagger.Provides
            fun provideHomeListener(interactor: LoggedInInteractor): HomeInteractor.HomeListener = interactor.HomeListener()

            /**
             * Dagger can inject a component into its own bindings, so the component arrives here
             * and is handed to each child builder as that child's dependency interface. The
             * argument order must match LoggedInRouter's constructor.
             */
            @JvmStatic
            @dagger.Provides
            fun provideRouter(
                view: LoggedInView,
                component: Component,
                interactor: LoggedInInteractor,
                fullScreenView: FullScreenView
            ): LoggedInRouter = LoggedInRouter(
                view,
                interactor,
                component,
                fullScreenView as ViewGroup,
                MobileVerificationBuilder(component),
                HomeScreenBuilder(component),
                FavoritesBuilder(component),
                TransactionHistoryBuilder(component),
                MenuBuilder(component),
                SplashBuilder(component),
                FeatureBuilder(component),
                LoyaltyBuilder(component)
            )
        }
    }
}
