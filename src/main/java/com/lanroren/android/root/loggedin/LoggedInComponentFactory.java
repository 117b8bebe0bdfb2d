/*
 * Builds the logged-in dependency graph with Dagger's runtime helpers. builder() returns a
 * ComponentBuilder that collects the interactor, the view, two boolean flags and the parent's
 * Dependencies; build() checks that all five were set and constructs ComponentImpl. The
 * constructor stores the parent and the flags, then initialize() wires the providers. Values from
 * the module factories are wrapped in DoubleCheck, so each is created once per component. Values
 * owned by the parent are read again from Dependencies on each request and rejected if null.
 * inject() fills a LoggedInInteractor's fields through LoggedInInjector, and getRouter() returns
 * the cached LoggedInRouter.
 */
package com.lanroren.android.root.loggedin;

import android.content.Context;

import ads.AdsStream;
import app.ads.home.MutableAdsStream;

import com.lanroren.android.root.loggedin.home.HomeInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.root.loggedin.favorites.FavoritesInteractor;
import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor;
import com.lanroren.android.root.loggedin.menu.MenuInteractor;
import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationFragment;
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryFragment;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.authentication.AuthApi;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.user.UserRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;

import app.core.ActionQueue;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;
import wallet.GooglePayCheckout;

import config.ConfigStream;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;
import retrieval.RetrieveLoyaltyStream;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import orders.RefreshOrdersStream;
import scheduler.SchedulerProvider;
import userstatus.MutableUserStatusStream;
import userstatus.UserStatusStream;
import verification.MobileVerificationRequestStream;
import com.brivobex.data.venue.VenueRepository;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds only a static entry point; the private constructor keeps it from being instantiated.
 */
public final class LoggedInComponentFactory {

    private LoggedInComponentFactory() {
    }

    /**
     * Each call returns a new, empty builder, so state from one build never carries into another
     * component.
     */
    public static LoggedInBuilder.Component.ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Fields start null and the fluent setters may be called in any order; build() is what
     * enforces that each one was supplied.
     */
    private static final class ComponentBuilder implements LoggedInBuilder.Component.ComponentBuilder {
        private LoggedInInteractor interactor;

        private LoggedInView view;

        /**
         * Boxed so that null can mean "not yet set"; the setters take primitive booleans, so once
         * set the value is never null.
         */
        private Boolean isVerifyMobile;

        private Boolean isFromMainScreen;

        private LoggedInBuilder.Dependencies parentComponent;

        @Override
        public LoggedInBuilder.Component build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type, so a
            // builder that skipped view(), for example, fails here and not later inside the graph.
            Preconditions.checkBuilderRequirement(interactor, LoggedInInteractor.class);
            Preconditions.checkBuilderRequirement(view, LoggedInView.class);
            Preconditions.checkBuilderRequirement(isVerifyMobile, Boolean.class);
            Preconditions.checkBuilderRequirement(isFromMainScreen, Boolean.class);
            Preconditions.checkBuilderRequirement(parentComponent, LoggedInBuilder.Dependencies.class);
            // The builder keeps its references after build(), so calling build() twice gives two
            // separate components that share the same interactor, view and parent.
            return new ComponentImpl(parentComponent, interactor, view, isVerifyMobile, isFromMainScreen);
        }

        @Override
        public ComponentBuilder interactor(LoggedInInteractor interactor) {
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public ComponentBuilder isFromMainScreen(boolean isFromMainScreen) {
            // The boolean is autoboxed before checkNotNull, so this check cannot fail; the
            // assignment only marks the flag as set for build().
            this.isFromMainScreen = Preconditions.checkNotNull(isFromMainScreen);
            return this;
        }

        @Override
        public ComponentBuilder dependency(LoggedInBuilder.Dependencies parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        @Override
        public ComponentBuilder shouldVerifyMobile(boolean isVerifyMobile) {
            this.isVerifyMobile = Preconditions.checkNotNull(isVerifyMobile);
            return this;
        }

        @Override
        public ComponentBuilder view(LoggedInView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Implements the accessors of LoggedInBuilder.Component. The provider fields are not final but
     * are assigned only in initialize(), which the constructor runs. Most values owned by the
     * parent have no field and are fetched from dependencies on each call.
     */
    private static final class ComponentImpl implements LoggedInBuilder.Component {
        private Provider<LoggedInView> viewProvider;

        /**
         * Reads the user status stream from the parent on each get(); userStatusStreamProvider is
         * its cached wrapper.
         */
        private Provider<MutableUserStatusStream> sessionProvider;

        private Provider<LoggedInInteractor.LoggedInPresenter> presenterProvider;

        private Provider<RefreshOrdersStream> orderStatusStreamProvider;

        private Provider<MobileVerificationRequestStream> mobileVerificationRequestStreamProvider;

        private Provider<MutableUserStatusStream> userStatusStreamProvider;

        /**
         * Holds the interactor passed to the builder. Each listener factory and the router factory
         * read the interactor from here, so they all receive that one instance.
         */
        private Provider<LoggedInInteractor> interactorProvider;

        private Provider<MobileVerificationFragment.VerificationListener> mobileVerificationListenerProvider;

        /**
         * Typed as MutableAdsStream; the accessors that return the read-only AdsStream hand out
         * this same cached object.
         */
        private Provider<MutableAdsStream> adsStreamProvider;

        private Provider<RetrieveLoyaltyStream> retrieveLoyaltyStreamProvider;

        private Provider<VenueRepository> venueRepositoryProvider;

        private Provider<FavouritesStream> favouritesStreamProvider;

        private Provider<LoyaltyStream> loyaltyStreamProvider;

        /**
         * getPaymentSourcesRelay() and paymentSourcesRelay() both read this provider, so they
         * share one relay.
         */
        private Provider<PaymentSourcesRelay> paymentSourcesRelayProvider;

        private Provider<HomeInteractor.HomeListener> homeListenerProvider;

        private Provider<FavoritesInteractor.Listener> favoritesListenerProvider;

        private Provider<TransactionHistoryFragment.Listener> transactionHistoryListenerProvider;

        private Provider<MenuInteractor.MenuListener> menuListenerProvider;

        private Provider<LoyaltyInteractor.LoyaltyListener> loyaltyListenerProvider;

        private Provider<LoggedInBuilder.Component> componentProvider;

        private Provider<FullScreenView> fullScreenViewProvider;

        private Provider<LoggedInRouter> routerProvider;

        /**
         * A field initializer, so it is already set when the constructor body calls initialize();
         * componentProvider wraps it, so the router receives this very component.
         */
        private final ComponentImpl component = this;

        /**
         * The parent component; accessors that return values owned by the parent call into it each
         * time instead of caching.
         */
        private final LoggedInBuilder.Dependencies dependencies;

        private final Boolean isVerifyMobile;

        private final Boolean isFromMainScreen;

        /**
         * Order matters here. Each factory's create() captures the provider fields as they stand
         * at that moment, so a provider must be assigned before any line that passes it on. If
         * routerProvider were moved above viewProvider, for example, PresenterFactory would hold
         * null and the first getRouter() would throw.
         */
        private void initialize(LoggedInBuilder.Dependencies parentComponentParameter, LoggedInInteractor interactorParameter, LoggedInView viewParameter, Boolean isVerifyMobileParameter, Boolean isFromMainScreenParameter) {
            // InstanceFactory wraps an existing object and returns it on every get(); no
            // DoubleCheck is needed because nothing is created.
            this.viewProvider = InstanceFactory.create(viewParameter);
            // The raw cast lets the view provider double as the presenter provider, so the
            // presenter is the very LoggedInView given to the builder. That view must also be a
            // LoggedInPresenter, or the field injection will fail.
            this.presenterProvider = DoubleCheck.provider((Provider) this.viewProvider);
            // DoubleCheck caches the first result. getRefreshOrdersStream(), refreshOrdersStream()
            // and the interactor injection therefore share one RefreshOrdersStream for the life of
            // this component.
            this.orderStatusStreamProvider = DoubleCheck.provider(ViewFactory.create());
            this.mobileVerificationRequestStreamProvider = DoubleCheck.provider(ConfigFactory.create());
            this.sessionProvider = new SessionProvider(parentComponentParameter);
            // Cached once here, so getUserStatusStream() and userStatusStream() keep returning the
            // first stream read. getMutableUserStatusStream() and the interactor injection call
            // dependencies.getUserStatusStream() afresh each time.
            this.userStatusStreamProvider = DoubleCheck.provider(this.sessionProvider);
            this.interactorProvider = InstanceFactory.create(interactorParameter);
            // The listener factories run lazily: the module method is called on the first get() of
            // each DoubleCheck, and every later request reuses that listener.
            this.mobileVerificationListenerProvider = DoubleCheck.provider(VerificationFactory.create(this.interactorProvider));
            this.adsStreamProvider = DoubleCheck.provider(WalletFactory.create());
            this.retrieveLoyaltyStreamProvider = DoubleCheck.provider(RetrieveLoyaltyFactory.create());
            // The ApiClient is read from the parent only when the VenueRepository is first
            // requested, not during wiring; after that the repository is cached.
            this.venueRepositoryProvider = DoubleCheck.provider(VenueRepositoryFactory.create(new ApiClientProvider(parentComponentParameter)));
            this.favouritesStreamProvider = DoubleCheck.provider(RepositoryFactory.create());
            this.loyaltyStreamProvider = DoubleCheck.provider(ServiceFactory.create());
            this.paymentSourcesRelayProvider = DoubleCheck.provider(PartyRepositoryFactory.create());
            this.homeListenerProvider = DoubleCheck.provider(HomeStateFactory.create(this.interactorProvider));
            this.favoritesListenerProvider = DoubleCheck.provider(FavoritesFactory.create(this.interactorProvider));
            this.transactionHistoryListenerProvider = DoubleCheck.provider(HistoryFactory.create(this.interactorProvider));
            this.menuListenerProvider = DoubleCheck.provider(MenuFactory.create(this.interactorProvider));
            this.loyaltyListenerProvider = DoubleCheck.provider(LoyaltyFactory.create(this.interactorProvider));
            // Hands this component to the router factory as a provider.
            this.componentProvider = InstanceFactory.create(component);
            // Not cached: each get() asks the parent again. The router below reads it only once,
            // because the router itself is cached.
            this.fullScreenViewProvider = new ViewProvider(parentComponentParameter);
            // Comes last because it depends on four providers set above; DoubleCheck makes
            // getRouter() return one router per component.
            this.routerProvider = DoubleCheck.provider(PresenterFactory.create(this.viewProvider, this.componentProvider, this.interactorProvider, this.fullScreenViewProvider));
        }

        /**
         * Sets fields on an interactor the caller created; it does not construct one. Values owned
         * by the parent pass through checkNotNullFromComponent, which throws NullPointerException
         * if the parent returns null, so a partly wired parent fails here.
         */
        private LoggedInInteractor injectInteractorFields(LoggedInInteractor instance) {
            // The same cached presenter goes to the base Interactor's field here and, two lines
            // down, to LoggedInInteractor's own presenter field.
            Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
            // Read straight from the parent and not from userStatusStreamProvider. If the parent
            // hands out a new stream per call, this can differ from what getUserStatusStream()
            // returns.
            LoggedInInjector.setSessionProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream()));
            LoggedInInjector.setInteractorListener(instance, presenterProvider.get());
            LoggedInInjector.setUserRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getUserRepository()));
            LoggedInInjector.setMenuHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getHomeDependency()));
            // The same cached instance that getRefreshOrdersStream() hands to children.
            LoggedInInjector.setNavigator(instance, orderStatusStreamProvider.get());
            LoggedInInjector.setWalletListener(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
            LoggedInInjector.setPresenter(instance, mobileVerificationRequestStreamProvider.get());
            LoggedInInjector.setRouterListener(instance, Preconditions.checkNotNullFromComponent(dependencies.getInteractorDependency()));
            LoggedInInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics()));
            LoggedInInjector.setContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
            // These flags are unboxed here; the null checks in build() guarantee that unboxing
            // cannot throw.
            LoggedInInjector.setShouldVerifyMobile(instance, isVerifyMobile);
            LoggedInInjector.setFromMainScreen(instance, isFromMainScreen);
            return instance;
        }

        /**
         * Built lazily on the first call through PresenterFactory, then cached for this component.
         */
        @Override
        public LoggedInRouter getRouter() {
            return routerProvider.get();
        }

        @Override
        public ActionQueue actionQueue() {
            // Owned by the parent: each call reads the parent again and throws
            // NullPointerException if it returns null. The other accessors that call dependencies
            // behave the same way.
            return Preconditions.checkNotNullFromComponent(dependencies.actionQueue());
        }

        @Override
        public LoyaltyInteractor.LoyaltyListener getLoyaltyListener() {
            // The listener accessors return instances cached in initialize(), each built from the
            // interactor passed to the builder.
            return loyaltyListenerProvider.get();
        }

        @Override
        public ApiClient getApiClient() {
            return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
        }

        @Override
        public GooglePayCheckout getGooglePayCheckout() {
            return Preconditions.checkNotNullFromComponent(dependencies.getGooglePayCheckout());
        }

        public void injectInteractor(LoggedInInteractor interactor) {
            injectInteractorFields(interactor);
        }

        @Override
        public OrderStatusInteractor getOrderStatusInteractor() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
        }

        @Override
        public RefreshOrdersStream getRefreshOrdersStream() {
            return orderStatusStreamProvider.get();
        }

        /**
         * Backed by the parent's getLoyaltyDependency(); androidEventsService(),
         * getAndroidEvents() and navigator() call that same parent method.
         */
        @Override
        public AndroidEventsService getAndroidEventsService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyDependency());
        }

        @Override
        public FirebaseAnalytics getFirebaseAnalytics() {
            return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
        }

        @Override
        public UserStatusStream getUserStatusStream() {
            return userStatusStreamProvider.get();
        }

        /**
         * Backed by getHomeDependency(), as are refreshUserStream(), stateRelay() and the
         * interactor's refreshUserStream field.
         */
        @Override
        public StateRelay getStateRelay() {
            return Preconditions.checkNotNullFromComponent(dependencies.getHomeDependency());
        }

        @Override
        public Context context() {
            return Preconditions.checkNotNullFromComponent(dependencies.context());
        }

        @Override
        public FullScreenView getFullScreenView() {
            // Reads the parent directly instead of going through fullScreenViewProvider; both end
            // in getFullScreenView().
            return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
        }

        @Override
        public ConfigStream configStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.configStream());
        }

        @Override
        public LoginRequestStream getLoginRequestStream() {
            // Backed by the parent's getInteractionDependency(); loginRequestStream() calls the
            // same method.
            return Preconditions.checkNotNullFromComponent(dependencies.getInteractionDependency());
        }

        @Override
        public AdsStream getAdsStream() {
            // Returns the cached MutableAdsStream typed as AdsStream, so getMutableAdsStream() and
            // adsStream() return the same object.
            return adsStreamProvider.get();
        }

        @Override
        public PushTokenProvider getPushTokenProvider() {
            return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenProvider());
        }

        @Override
        public PaymentSourcesRelay getPaymentSourcesRelay() {
            return paymentSourcesRelayProvider.get();
        }

        @Override
        public MobileVerificationRequestStream mobileVerificationRequestStream() {
            return mobileVerificationRequestStreamProvider.get();
        }

        @Override
        public RetrieveLoyaltyStream getRetrieveLoyaltyStream() {
            return retrieveLoyaltyStreamProvider.get();
        }

        /**
         * Accepts any Interactor, but anything that is not a LoggedInInteractor throws a
         * ClassCastException.
         */
        @Override
        public void inject(Interactor interactor) {
            injectInteractor((LoggedInInteractor) interactor);
        }

        @Override
        public FavouritesStream getFavouritesStream() {
            return favouritesStreamProvider.get();
        }

        @Override
        public OrderPartyInteractor getOrderPartyInteractor() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
        }

        @Override
        public UserRepository getUserRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.getUserRepository());
        }

        @Override
        public OrderPartyRepository getOrderPartyRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository());
        }

        @Override
        public UserLocationStream getUserLocationStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.getUserLocationStream());
        }

        @Override
        public LoyaltyStream getLoyaltyStream() {
            // getLoyaltyStream() and loyaltyStream() share one cached LoyaltyStream.
            return loyaltyStreamProvider.get();
        }

        @Override
        public FavoritesInteractor.Listener getFavoritesListener() {
            return favoritesListenerProvider.get();
        }

        @Override
        public LoyaltyStream loyaltyStream() {
            return loyaltyStreamProvider.get();
        }

        /**
         * Unlike getUserStatusStream(), this is not cached and reads the parent again on every
         * call.
         */
        @Override
        public MutableUserStatusStream getMutableUserStatusStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream());
        }

        @Override
        public AuthApi authApi() {
            return Preconditions.checkNotNullFromComponent(dependencies.getAuthApi());
        }

        @Override
        public MenuInteractor.MenuListener menuListener() {
            return menuListenerProvider.get();
        }

        @Override
        public AppCompatActivity getActivity() {
            return Preconditions.checkNotNullFromComponent(dependencies.getActivity());
        }

        @Override
        public SchedulerProvider schedulerProvider() {
            return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
        }

        @Override
        public OrderRepository getOrderRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
        }

        @Override
        public TransactionHistoryFragment.Listener getTransactionHistoryListener() {
            return transactionHistoryListenerProvider.get();
        }

        @Override
        public HomeInteractor.HomeListener getHomeListener() {
            return homeListenerProvider.get();
        }

        @Override
        public MutableAdsStream getMutableAdsStream() {
            return adsStreamProvider.get();
        }

        @Override
        public MobileVerificationFragment.VerificationListener verificationListener() {
            // Returns the cached listener built by VerificationFactory from the builder's
            // interactor.
            return mobileVerificationListenerProvider.get();
        }

        // The same values under the names the children's dependency interfaces ask for.

        @Override
        public AndroidEventsService androidEventsService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyDependency());
        }

        @Override
        public AndroidEventsService getAndroidEvents() {
            return Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyDependency());
        }

        @Override
        public AndroidEventsService navigator() {
            return Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyDependency());
        }

        @Override
        public UserRepository userRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.getUserRepository());
        }

        @Override
        public StateRelay refreshUserStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.getHomeDependency());
        }

        @Override
        public StateRelay stateRelay() {
            return Preconditions.checkNotNullFromComponent(dependencies.getHomeDependency());
        }

        /**
         * The cached stream, the same object that getUserStatusStream() returns.
         */
        @Override
        public UserStatusStream userStatusStream() {
            return userStatusStreamProvider.get();
        }

        @Override
        public MutableUserStatusStream mutableUserStatusStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream());
        }

        @Override
        public FirebaseAnalytics firebaseAnalytics() {
            return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
        }

        @Override
        public FirebaseAnalytics analytics() {
            return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
        }

        @Override
        public LoginRequestStream loginRequestStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.getInteractionDependency());
        }

        @Override
        public AdsStream adsStream() {
            return adsStreamProvider.get();
        }

        @Override
        public PaymentSourcesRelay paymentSourcesRelay() {
            return paymentSourcesRelayProvider.get();
        }

        @Override
        public FavouritesStream favouritesStream() {
            return favouritesStreamProvider.get();
        }

        @Override
        public FullScreenView fullScreenView() {
            return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
        }

        @Override
        public PushTokenProvider pushTokenProvider() {
            return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenProvider());
        }

        @Override
        public ApiClient apiClient() {
            return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
        }

        @Override
        public GooglePayCheckout googlePayCheckout() {
            return Preconditions.checkNotNullFromComponent(dependencies.getGooglePayCheckout());
        }

        @Override
        public AppCompatActivity activity() {
            return Preconditions.checkNotNullFromComponent(dependencies.getActivity());
        }

        @Override
        public AppCompatActivity appCompatActivity() {
            return Preconditions.checkNotNullFromComponent(dependencies.getActivity());
        }

        @Override
        public OrderRepository orderRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
        }

        @Override
        public OrderPartyRepository orderPartyRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository());
        }

        @Override
        public OrderStatusInteractor orderStatusInteractor() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
        }

        @Override
        public OrderPartyInteractor orderPartyInteractor() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
        }

        @Override
        public RefreshOrdersStream refreshOrdersStream() {
            return orderStatusStreamProvider.get();
        }

        @Override
        public RetrieveLoyaltyStream retrieveLoyaltyStream() {
            return retrieveLoyaltyStreamProvider.get();
        }

        @Override
        public VenueRepository getVenueRepository() {
            // getVenueRepository() and venueRepository() share one cached repository; the first
            // call to either one triggers reading the ApiClient from the parent.
            return venueRepositoryProvider.get();
        }

        @Override
        public VenueRepository venueRepository() {
            return venueRepositoryProvider.get();
        }

        /**
         * Stores the parent and the flags before initialize() runs, so later accessors and
         * injection can reach them. initialize() itself reads only its parameters and the
         * component field.
         */
        private ComponentImpl(LoggedInBuilder.Dependencies parentComponentParameter, LoggedInInteractor interactorParameter, LoggedInView viewParameter, Boolean isVerifyMobileParameter, Boolean isFromMainScreenParameter) {
            this.dependencies = parentComponentParameter;
            this.isVerifyMobile = isVerifyMobileParameter;
            this.isFromMainScreen = isFromMainScreenParameter;
            initialize(parentComponentParameter, interactorParameter, viewParameter, isVerifyMobileParameter, isFromMainScreenParameter);
        }

        /**
         * Adapts the parent's getUserStatusStream() to a Provider so DoubleCheck can wrap it. On
         * its own it reads the parent again on each get() and throws on null.
         */
        private static final class SessionProvider implements Provider<MutableUserStatusStream> {
            private final LoggedInBuilder.Dependencies dependencies;

            SessionProvider(LoggedInBuilder.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MutableUserStatusStream get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream());
            }
        }

        /**
         * The same adapter pattern for the FullScreenView; it is left uncached and feeds only the
         * router factory.
         */
        private static final class ViewProvider implements Provider<FullScreenView> {
            private final LoggedInBuilder.Dependencies dependencies;

            ViewProvider(LoggedInBuilder.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FullScreenView get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
            }
        }

        /**
         * Reads the ApiClient from the parent on each get(); a null result throws.
         */
        private static final class ApiClientProvider implements Provider<ApiClient> {
            private final LoggedInBuilder.Dependencies dependencies;

            ApiClientProvider(LoggedInBuilder.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
            }
        }
    }
}
