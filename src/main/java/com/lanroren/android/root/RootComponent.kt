/*
 * Builds the root screen and the dependency graph shared by every screen under it.
 * `createComponent` inflates a `RootView`, creates a `RootInteractor` and passes both, with the
 * activity and the event, push-token and Google Pay objects, into the `DaggerRootComponent`
 * builder. It then asks the built component for a `RootRouter`. `RootModule` maps repository,
 * source and API-client interfaces to their implementations and provides each API, stream,
 * listener and interactor from them, all scoped `@Singleton`, so one built component holds one of
 * each. The component also implements the child builders' dependency interfaces, so the
 * logged-out, logged-in, splash, free-coffee and order-party screens all draw on the same
 * instances.
 */
package com.lanroren.android.root

import airship.AirshipDependencies
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.LoggedInBuilder
import com.lanroren.android.root.loggedin.LoggedInBuilder.Dependencies as LoggedInDependencies
import com.lanroren.android.root.loggedin.LoggedInInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.root.loggedout.LoggedOutBuilder
import com.lanroren.android.root.loggedout.LoggedOutBuilder.LoggedOutDependencies
import com.lanroren.android.root.loggedout.LoginFragment
import com.lanroren.android.root.splash.SplashBuilder
import com.lanroren.android.root.splash.SplashBuilder.SplashDependencies
import com.lanroren.android.util.views.FullScreenView
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.config.ConfigDataRepository
import com.brivobex.data.config.ConfigLocalSource
import com.brivobex.data.config.ConfigRemoteSource
import com.brivobex.data.config.ConfigRepository
import com.brivobex.data.order.OrderDataRepository
import com.brivobex.data.order.OrderLocalSource
import com.brivobex.data.order.OrderRemoteSource
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.orderparty.OrderPartyDataRepository
import com.brivobex.data.orderparty.OrderPartyLocalSource
import com.brivobex.data.orderparty.OrderPartyRemoteSource
import com.brivobex.data.orderparty.OrderPartyRepository
import com.brivobex.data.token.TokenDataRepository
import com.brivobex.data.token.TokenInterceptor
import com.brivobex.data.token.TokenLocalSource
import com.brivobex.data.token.TokenRepository
import com.brivobex.data.user.UserDataRepository
import com.brivobex.data.user.UserLocalSource
import com.brivobex.data.user.UserRemoteSource
import com.brivobex.data.user.UserRepository
import com.brivobex.local.config.ConfigLocalSourceImpl
import com.brivobex.local.order.OrderLocalSourceImpl
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl
import com.brivobex.local.token.TokenLocalSourceImpl
import com.brivobex.local.user.UserLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.ApiClientImpl
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.config.ConfigApi
import com.brivobex.remote.config.ConfigRemoteSourceImpl
import com.brivobex.remote.config.VersionProvider
import com.brivobex.remote.order.OrderApi
import com.brivobex.remote.order.OrderRemoteSourceImpl
import com.brivobex.remote.orderparty.OrderPartyApi
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl
import com.brivobex.remote.user.UserApi
import com.brivobex.remote.user.UserRemoteSourceImpl
import config.ConfigStream
import app.config.data.MutableConfigStream
import app.core.ActionQueue
import app.core.TokenRefreshInterceptor
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import login.LoginRequestStream
import logout.LogoutStream
import app.orderstatus.inject.FreeCoffeeBuilder
import app.orderstatus.inject.FreeCoffeeBuilder.Dependencies as FreeCoffeeDependencies
import app.orderstatus.inject.OrderPartyBuilder
import app.orderstatus.inject.OrderPartyBuilder.Dependencies as OrderPartyDependencies
import events.AndroidEventsService
import app.state.StateRelay
import userstatus.MutableUserStatusStream
import wallet.GooglePayCheckout
import com.uber.rib.core.Interactor

class RootComponent(dependency: RootDependency) : ViewBuilder<RootView, RootRouter, RootComponent.RootDependency>(dependency) {
    fun createComponent(
        parentViewGroup: ViewGroup,
        rootActivity: AppCompatActivity,
        androidEventsService: AndroidEventsService,
        pushTokenStream: AirshipDependencies,
        googlePayStream: GooglePayCheckout
    ): RootRouter {
        // `createView` calls `inflateView` below with this parent, so the returned view is not yet
        // attached to `parentViewGroup`.
        val view = createView(parentViewGroup)
        // The interactor is created before the graph so it can be bound as an instance; the router
        // and both listener providers then receive this same object.
        val interactor = RootInteractor()
        val component = DaggerRootComponent.builder()
            .dependency(dependency)
            .rootActivity(rootActivity)
            .androidEventsService(androidEventsService)
            .view(view)
            .googlePayStream(googlePayStream)
            .pushTokenStream(pushTokenStream)
            .interactor(interactor)
            .build()
        // `buildRouter` resolves through `provideRootScreen`, so the router is built only once per
        // component.
        return component.buildRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RootView {
        // `attachToRoot` is false, leaving attachment to the caller; if the layout's root element
        // is not a `RootView`, the cast throws `ClassCastException`.
        return inflater.inflate(R.layout.root_view, parentViewGroup, false) as RootView
    }

    /**
     * The component implements this interface, which is how `createComponent` gets the router out
     * of the graph.
     */
    interface ComponentFactory {
        fun buildRouter(): RootRouter
    }

    /**
     * Declares no members, so the graph takes nothing from the parent through it, yet the builder
     * still requires an instance because it is listed under `dependencies`.
     */
    interface RootDependency {
    }

    @Component(
        dependencies = [RootDependency::class],
        modules = [RootModule::class]
    )
    @Singleton
    internal interface RootSubcomponent : InteractorBaseComponent<Interactor<*, *>>, LoggedOutDependencies, LoggedInDependencies, SplashDependencies,
        FreeCoffeeDependencies, OrderPartyDependencies, ComponentFactory{

        @Component.Builder
        interface Builder {
            fun dependency(dependency: RootDependency): Builder

            /**
             * The activity is also exposed as `Context` through `bindContext`, so preferences and
             * analytics are created from the activity.
             */
            @BindsInstance
            fun rootActivity(activity: AppCompatActivity): Builder

            @BindsInstance
            fun androidEventsService(androidEvents: AndroidEventsService): Builder

            @BindsInstance
            fun view(view: RootView): Builder

            /**
             * The interactor bound here is the one the router drives and the one whose inner
             * listener classes are created by the providers below.
             */
            @BindsInstance
            fun interactor(interactor: RootInteractor): Builder

            /**
             * This object is read only when `PushTokenProvider` methods are called, not when the
             * graph is built.
             */
            @BindsInstance
            fun pushTokenStream(pushTokenStream: AirshipDependencies): Builder

            @BindsInstance
            fun googlePayStream(googlePayStream: GooglePayCheckout): Builder

            fun build(): RootSubcomponent
        }
    }

    @Module
    internal abstract class RootModule {
        /**
         * `MutableConfigStream` comes from `provideCartState`, so `ConfigStream` and
         * `MutableConfigStream` requests get the same object.
         */
        @Binds @Singleton
        abstract fun bindStateHolder(stateHolder: MutableConfigStream): ConfigStream
        /**
         * `RootView` is bound both as the presenter and as `FullScreenView`, so both resolve to
         * the single view passed to `view()`.
         */
        @Binds @Singleton
        abstract fun bindRootContract(rootView: RootView): RootInteractor.RootPresenter
        @Binds @Singleton
        abstract fun bindLoadingView(rootView: RootView): FullScreenView
        @Binds
        @Singleton
        abstract fun bindContext(activity: AppCompatActivity): Context

        @Binds
        @Singleton
        abstract fun bindConfigRepository(repository: ConfigDataRepository): ConfigRepository

        @Binds
        @Singleton
        abstract fun bindConfigRemoteSource(remoteSource: ConfigRemoteSourceImpl): ConfigRemoteSource

        @Binds
        @Singleton
        abstract fun bindConfigLocalSource(localSource: ConfigLocalSourceImpl): ConfigLocalSource

        /**
         * Every API below is taken from this one client, so they share its setup, including
         * whatever interceptor it is built with.
         */
        @Binds
        @Singleton
        abstract fun bindApiClient(impl: ApiClientImpl): ApiClient

        @Binds
        @Singleton
        abstract fun bindUserRepository(repository: UserDataRepository): UserRepository

        @Binds
        @Singleton
        abstract fun bindUserRemoteSource(remoteSource: UserRemoteSourceImpl): UserRemoteSource

        @Binds
        @Singleton
        abstract fun bindUserLocalSource(localSource: UserLocalSourceImpl): UserLocalSource

        @Binds @Singleton
        abstract fun bindTokenRepository(repository: TokenDataRepository): TokenRepository

        @Binds @Singleton
        abstract fun bindTokenLocalSource(localSource: TokenLocalSourceImpl): TokenLocalSource

        /**
         * Requests for `TokenInterceptor` are served by `TokenRefreshInterceptor`.
         */
        @Binds @Singleton
        abstract fun bindTokenInterceptor(interceptor: TokenRefreshInterceptor): TokenInterceptor

        @Binds @Singleton
        abstract fun bindOrderRepository(repository: OrderDataRepository): OrderRepository

        @Binds @Singleton
        abstract fun bindOrderRemoteSource(remoteSource: OrderRemoteSourceImpl): OrderRemoteSource

        @Binds @Singleton
        abstract fun bindOrderLocalSource(localSource: OrderLocalSourceImpl): OrderLocalSource

        @Binds @Singleton
        abstract fun bindOrderPartyRepository(repository: OrderPartyDataRepository): OrderPartyRepository

        @Binds @Singleton
        abstract fun bindOrderPartyRemoteSource(remoteSource: OrderPartyRemoteSourceImpl): OrderPartyRemoteSource

        @Binds @Singleton
        abstract fun bindOrderPartyLocalSource(localSource: OrderPartyLocalSourceImpl): OrderPartyLocalSource

        companion object Providers {
            @Provides
            @Singleton
            @JvmStatic
            fun provideUserApi(apiClient: ApiClient): UserApi {
                // Being `@Singleton`, each API accessor on the client runs at most once per
                // component.
                return apiClient.user()
            }

            @Provides @Singleton @JvmStatic
            fun provideOrderPartyApi(apiClient: ApiClient): OrderPartyApi {
                return apiClient.orderParty()
            }

            @Provides @Singleton @JvmStatic
            fun provideConfigApi(apiClient: ApiClient): ConfigApi {
                return apiClient.config()
            }

            @Provides
            @Singleton
            @JvmStatic
            fun provideOrderApi(apiClient: ApiClient): OrderApi {
                return apiClient.order()
            }

            @Provides @Singleton @JvmStatic
            fun provideVersionProvider(): VersionProvider {
                // The version is a fixed string returned on every call rather than a value read at
                // runtime.
                return object : VersionProvider {
                    override fun provideVersion(): String {
                        return "5.20"
                    }
                }
            }
            @Provides
            @Singleton
            @JvmStatic
            fun provideSharedPreferences(context: Context): SharedPreferences {
                // One private preferences file, named here, is shared by everything in the graph
                // that injects `SharedPreferences`.
                return context.getSharedPreferences("hey_you_preference", Context.MODE_PRIVATE)
            }

            @Provides
            @Singleton
            @JvmStatic
            fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
                // `getInstance` returns the process-wide analytics instance, so the activity
                // context only serves to obtain it.
                return FirebaseAnalytics.getInstance(context)
            }

            @Provides @Singleton @JvmStatic
            fun providePushTokenProvider(tokenStream: AirshipDependencies): PushTokenProvider {
                // Both values are read from `tokenStream.push` at call time, so callers see the
                // current channel and token rather than those present when the graph was built.
                return object : PushTokenProvider {
                    override fun getChannelId(): String {
                        return tokenStream.push.channelId
                    }

                    override fun getPushToken(): String {
                        return tokenStream.push.pushToken
                    }
                }
            }

            @Provides @Singleton @JvmStatic
            fun provideAnalyticsTracker(): StateRelay {
                 return StateRelay()
            }

            @Provides
            @Singleton
            @JvmStatic
            fun provideLoggedOutInteractor(interactor: RootInteractor): LoginFragment.Listener {
                // `LoginListenerImpl` is an inner class of `RootInteractor`, so login events reach
                // the bound interactor instance.
                return interactor.LoginListenerImpl()
            }

            @Provides
            @Singleton
            @JvmStatic
            fun provideLoggedInInteractor(interactor: RootInteractor): LoggedInInteractor.VerificationListener {
                // Verification events from the logged-in screen reach the same bound interactor
                // through its inner class.
                return interactor.VerificationListenerImpl()
            }

            /**
             * A single stream per component is shared by the root and all child screens that
             * inject it.
             */
            @Provides @Singleton @JvmStatic
            fun provideSessionTracker(): LoginRequestStream {
                return LoginRequestStream()
            }

            @Provides @Singleton @JvmStatic
            fun provideNetworkState(): LogoutStream {
                return LogoutStream()
            }

            @Provides @Singleton @JvmStatic
            fun provideLocationState(): ActionQueue {
                return ActionQueue()
            }

            /**
             * This one instance also serves `ConfigStream` through `bindStateHolder`.
             */
            @Provides@Singleton @JvmStatic
            fun provideCartState(): MutableConfigStream {
                return MutableConfigStream()
            }

            @Provides @Singleton @JvmStatic
            fun provideMenuState(): MutableUserStatusStream {
                return MutableUserStatusStream()
            }

            @Provides
            @Singleton
            @JvmStatic
            fun provideOrderStatusInteractor(orderRepository: OrderRepository): OrderStatusInteractor {
                // Kept as a singleton, so every child that injects it shares one interactor and
                // one order repository.
                return OrderStatusInteractor(orderRepository)
            }

            @Provides
            @Singleton
            @JvmStatic
            fun provideOrderPartyStatusInteractor(orderPartyRepository: OrderPartyRepository): OrderPartyInteractor {
                return OrderPartyInteractor(orderPartyRepository)
            }

            @Provides
            @Singleton
            @JvmStatic
            fun provideRootScreen(component: RootSubcomponent,
                                       view: RootView,
                                       interactor: RootInteractor): RootRouter {
                // The component is passed as `dependencies` and to every child builder, so
                // children resolve their needs from this graph's singletons instead of creating
                // their own.
                return RootRouter(
                    view = view,
                    interactor = interactor,
                    dependencies = component,
                    loggedOutBuilder = LoggedOutBuilder(component),
                    loggedInBuilder = LoggedInBuilder(component),
                    splashBuilder = SplashBuilder(component),
                    freeCoffeeBuilder = FreeCoffeeBuilder(component),
                    orderPartyBuilder = OrderPartyBuilder(component)
                )
            }
        }
    }
}
