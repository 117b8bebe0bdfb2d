/*
 * Builds the root dependency graph. A builder collects seven objects from the caller, checks that
 * each one was set and passes them to RootComponentImpl. Its initialize method then wires every
 * Provider in dependency order: storage and token handling, the HTTP stack, and the user, config,
 * order-party and order repositories. Most providers are wrapped in DoubleCheck, so each one
 * creates a single shared instance on its first get() and keeps it for the component's lifetime.
 * Accessors and inject(Interactor) read from these providers, and the constructor runs initialize
 * before returning, so they work as soon as build() returns.
 */
package com.lanroren.android.root;

import com.uber.rib.core.Interactor_MembersInjector;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.lanroren.android.di.ClientIdInterceptorFactory;
import com.lanroren.android.di.GsonFactory;
import com.lanroren.android.di.HttpLoggingInterceptorFactory;
import com.lanroren.android.di.OkHttpClientFactory;
import com.lanroren.android.di.RetrofitFactory;
import com.lanroren.android.di.ServiceFactory;
import com.lanroren.android.root.loggedin.LoggedInInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.root.loggedout.LoginFragment;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.authentication.AuthApi;
import com.brivobex.authentication.BrivoBexAuthenticator;
import com.brivobex.authentication.BrivoBexAuthenticatorImpl_Factory;
import com.brivobex.authentication.di.AuthenticationModule_AuthApiFactory;
import com.brivobex.authentication.provider.EmailLoginProvider;
import com.brivobex.authentication.provider.FacebookLoginProvider;
import com.brivobex.authentication.provider.GoogleLoginProvider;
import com.brivobex.data.config.ConfigDataRepository_Factory;
import com.brivobex.data.config.ConfigRepository;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.order.OrderDataRepository_Factory;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyDataRepository_Factory;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.token.TokenDataRepository_Factory;
import com.brivobex.data.user.UserDataRepository_Factory;
import com.brivobex.data.user.UserRepository;
import com.brivobex.local.config.ConfigLocalSourceImpl_Factory;
import com.brivobex.local.order.OrderLocalSourceImpl_Factory;
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl_Factory;
import com.brivobex.local.token.TokenLocalSourceImpl_Factory;
import com.brivobex.local.user.UserLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.ApiClientImpl_Factory;
import com.brivobex.remote.LocationInterceptor_Factory;
import com.brivobex.remote.PushTokenInterceptor_Factory;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.config.ConfigRemoteSourceImpl_Factory;
import com.brivobex.remote.order.OrderRemoteSourceImpl_Factory;
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl_Factory;
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory;

import scheduler.SchedulerProvider;
import events.AndroidEventsService;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import userstatus.MutableUserStatusStream;
import app.state.StateRelay;
import logout.LogoutStream;
import config.ConfigStream;
import app.config.data.MutableConfigStream;
import login.LoginRequestStream;
import airship.AirshipDependencies;
import wallet.GooglePayCheckout;
import location.UserLocationStreamFactory;
import app.core.ActionQueue;
import app.core.TokenRefreshInterceptor_Factory;

import javax.inject.Provider;
import com.uber.rib.core.Interactor;

/**
 * Holds only the static builder() entry point; the private constructor prevents instantiation.
 */
public final class DaggerRootComponent {
  private DaggerRootComponent() {
  }

  /**
   * Each call returns a new, empty builder, so separate builds produce separate graphs with their
   * own cached instances.
   */
  public static RootComponent.RootSubcomponent.Builder builder() {
    return new RootComponentBuilder();
  }

  /**
   * Mutable holder for the seven inputs. Setters may be called in any order and repeated, and the
   * last value wins, but build() needs every one of them.
   */
  private static final class RootComponentBuilder implements RootComponent.RootSubcomponent.Builder {
    private RootInteractor rootInteractor;

    private RootView rootView;

    private AppCompatActivity activity;

    private AndroidEventsService androidEventsService;

    private AirshipDependencies airshipDependencies;

    private GooglePayCheckout googlePayCheckout;

    private RootComponent.RootDependency rootDependency;

    @Override
    public RootComponent.RootSubcomponent build() {
      // Each check throws IllegalStateException naming the missing type when its setter was never
      // called, so a half-configured builder fails here rather than later inside a provider.
      Preconditions.checkBuilderRequirement(rootInteractor, RootInteractor.class);
      Preconditions.checkBuilderRequirement(rootView, RootView.class);
      Preconditions.checkBuilderRequirement(activity, AppCompatActivity.class);
      Preconditions.checkBuilderRequirement(androidEventsService, AndroidEventsService.class);
      Preconditions.checkBuilderRequirement(airshipDependencies, AirshipDependencies.class);
      Preconditions.checkBuilderRequirement(googlePayCheckout, GooglePayCheckout.class);
      Preconditions.checkBuilderRequirement(rootDependency, RootComponent.RootDependency.class);
      // The builder's fields are not cleared, so a second build() gives a new component with the
      // same inputs but its own separately cached singletons.
      return new RootComponentImpl(rootDependency, rootInteractor, rootView, activity, androidEventsService, airshipDependencies, googlePayCheckout);
    }

    /**
     * The name does not match the stored type; this setter supplies the AndroidEventsService,
     * which the interactor receives through RootInjector.setAndroidEventsService.
     */
    @Override
    public RootComponentBuilder androidEventsService(
        AndroidEventsService androidEventsService) {
      // Null arguments are rejected at once with NullPointerException, as in every setter below.
      this.androidEventsService = (AndroidEventsService) Preconditions.checkNotNull(androidEventsService);
      return this;
    }

    @Override
    public RootComponentBuilder googlePayStream(GooglePayCheckout googlePayCheckout) {
      // Stored as given; the component returns this exact object from getGooglePayCheckout without
      // any provider around it.
      this.googlePayCheckout = (GooglePayCheckout) Preconditions.checkNotNull(googlePayCheckout);
      return this;
    }

    @Override
    public RootComponentBuilder interactor(RootInteractor rootInteractor) {
      this.rootInteractor = (RootInteractor) Preconditions.checkNotNull(rootInteractor);
      return this;
    }

    @Override
    public RootComponentBuilder dependency(RootComponent.RootDependency rootDependency) {
      this.rootDependency = (RootComponent.RootDependency) Preconditions.checkNotNull(rootDependency);
      return this;
    }

    @Override
    public RootComponentBuilder pushTokenStream(AirshipDependencies airshipDependencies) {
      // This same object reaches RootInteractor through setPushTokenStream and also feeds the
      // push-token provider built in initialize.
      this.airshipDependencies = (AirshipDependencies) Preconditions.checkNotNull(airshipDependencies);
      return this;
    }

    @Override
    public RootComponentBuilder rootActivity(AppCompatActivity activity) {
      // The activity is used both as the Context for preferences, analytics and the login
      // providers and as the activity given to the location stream.
      this.activity = (AppCompatActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public RootComponentBuilder view(RootView rootView) {
      this.rootView = (RootView) Preconditions.checkNotNull(rootView);
      return this;
    }
  }

  /**
   * Component implementation. Its Provider fields are raw types, so each accessor casts the result
   * of get() to the type it returns.
   */
  private static final class RootComponentImpl implements RootComponent.RootSubcomponent {
    /**
     * The four inputs kept as plain fields are the ones returned directly by accessors or injected
     * without a provider; the other inputs are reachable only through InstanceFactory wrappers.
     */
    private final AndroidEventsService androidEventsService;

    private final AirshipDependencies airshipDependencies;

    private final GooglePayCheckout googlePayCheckout;

    private final AppCompatActivity activity;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize wraps it in componentProvider for the router.
     */
    private final RootComponentImpl rootComponentImpl = this;

    /**
     * Every Provider field is assigned once, in initialize. Fields wrapped in DoubleCheck cache
     * their first result. Bare factory providers such as tokenLocalSourceImplProvider create a new
     * object on each get() and are read only through their DoubleCheck wrapper or by another
     * factory.
     */
    private Provider rootViewProvider;

    private Provider rootPresenterProvider;

    private Provider dispatchersProvider;

    private Provider activityProvider;

    private Provider contextProvider;

    private Provider sharedPreferencesProvider;

    private Provider logoutStreamProvider;

    private Provider sessionManagerProvider;

    private Provider tokenLocalSourceImplProvider;

    private Provider tokenLocalSourceProvider;

    private Provider tokenDataRepositoryProvider;

    private Provider tokenRepositoryProvider;

    private Provider httpLoggingInterceptorProvider;

    private Provider clientIdInterceptorProvider;

    private Provider locationInterceptorProvider;

    private Provider airshipDependenciesProvider;

    private Provider pushTokenProvider;

    private Provider pushTokenInterceptorProvider;

    private Provider okHttpClientProvider;

    private Provider gsonProvider;

    private Provider retrofitProvider;

    private Provider authApiProvider;

    private Provider brivoBexAuthenticatorImplProvider;

    private Provider brivoBexAuthenticatorProvider;

    private Provider apiClientImplProvider;

    private Provider apiClientProvider;

    private Provider userApiProvider;

    private Provider userRemoteSourceImplProvider;

    private Provider userRemoteSourceProvider;

    private Provider userLocalSourceProvider;

    private Provider userDataRepositoryProvider;

    private Provider userRepositoryProvider;

    private Provider mutableUserStatusStreamProvider;

    private Provider loginRequestStreamProvider;

    private Provider stateRelayProvider;

    private Provider configStreamProvider;

    private Provider configApiProvider;

    private Provider versionProvider;

    private Provider configRemoteSourceImplProvider;

    private Provider configRemoteSourceProvider;

    private Provider configLocalSourceProvider;

    private Provider configDataRepositoryProvider;

    private Provider configRepositoryProvider;

    private Provider orderPartyApiProvider;

    private Provider orderPartyRemoteSourceImplProvider;

    private Provider orderPartyRemoteSourceProvider;

    private Provider orderPartyLocalSourceProvider;

    private Provider orderPartyDataRepositoryProvider;

    private Provider orderPartyRepositoryProvider;

    private Provider orderPartyInteractorProvider;

    private Provider orderLocalSourceProvider;

    private Provider orderApiProvider;

    private Provider orderRemoteSourceImplProvider;

    private Provider orderRemoteSourceProvider;

    private Provider orderDataRepositoryProvider;

    private Provider orderRepositoryProvider;

    private Provider orderStatusInteractorProvider;

    private Provider firebaseAnalyticsProvider;

    private Provider actionQueueProvider;

    private Provider fullScreenViewProvider;

    private Provider rootInteractorProvider;

    private Provider loggedOutBuilderProvider;

    private Provider userLocationStreamFactoryProvider;

    private Provider userLocationStreamProvider;

    private Provider verificationListenerProvider;

    private Provider componentProvider;

    private Provider rootRouterProvider;

    private RootComponentImpl(RootComponent.RootDependency rootDependencyParam,
        RootInteractor rootInteractorParam, RootView rootViewParam, AppCompatActivity activityParam,
        AndroidEventsService androidEventsServiceParam, AirshipDependencies airshipDependenciesParam,
        GooglePayCheckout googlePayCheckoutParam) {
      this.androidEventsService = androidEventsServiceParam;
      this.airshipDependencies = airshipDependenciesParam;
      this.googlePayCheckout = googlePayCheckoutParam;
      this.activity = activityParam;
      // Every provider field stays null until initialize assigns it, so it must finish before any
      // accessor or injection call.
      initialize(rootDependencyParam, rootInteractorParam, rootViewParam, activityParam, androidEventsServiceParam, airshipDependenciesParam, googlePayCheckoutParam);

    }

    /**
     * Performs field injection on an interactor that already exists. The same scoped presenter
     * instance is written through both injectPresenter and setPresenter, so the two fields
     * always refer to one object.
     */
    private RootInteractor injectRootInteractor(RootInteractor instance) {
      // Both presenter writes resolve to the RootView given to the builder, because
      // rootPresenterProvider wraps rootViewProvider. The cast throws ClassCastException unless
      // that view implements RootPresenter.
      Interactor_MembersInjector.injectPresenter(instance, (RootInteractor.RootPresenter) rootPresenterProvider.get());
      RootInjector.setPresenter(instance, (RootInteractor.RootPresenter) rootPresenterProvider.get());
      RootInjector.setAndroidEventsService(instance, androidEventsService);
      RootInjector.setSchedulerProvider(instance, (SchedulerProvider) dispatchersProvider.get());
      RootInjector.setContext(instance, (Context) contextProvider.get());
      RootInjector.setSharedPreferences(instance, (SharedPreferences) sharedPreferencesProvider.get());
      // DoubleCheck builds lazily, so if nothing has requested the authenticator yet, this get()
      // is where it is created; later calls return the cached one.
      RootInjector.setAuthenticator(instance, (BrivoBexAuthenticator) brivoBexAuthenticatorProvider.get());
      RootInjector.setUserRepository(instance, (UserRepository) userRepositoryProvider.get());
      RootInjector.setMutableUserStatusStream(instance, (MutableUserStatusStream) mutableUserStatusStreamProvider.get());
      RootInjector.setLoginRequestStream(instance, (LoginRequestStream) loginRequestStreamProvider.get());
      // The push-token object is injected from the raw builder input rather than through
      // airshipDependenciesProvider; both paths give the same instance.
      RootInjector.setPushTokenStream(instance, airshipDependencies);
      RootInjector.setRefreshUserStream(instance, (StateRelay) stateRelayProvider.get());
      // configStreamProvider yields a MutableConfigStream, and configStream() hands out the same
      // instance typed as a ConfigStream.
      RootInjector.setMutableConfigStream(instance, (MutableConfigStream) configStreamProvider.get());
      RootInjector.setConfigRepository(instance, (ConfigRepository) configRepositoryProvider.get());
      RootInjector.setGroupOrderManager(instance, (OrderPartyInteractor) orderPartyInteractorProvider.get());
      RootInjector.setActiveOrderManager(instance, (OrderStatusInteractor) orderStatusInteractorProvider.get());
      RootInjector.setLogoutStream(instance, (LogoutStream) logoutStreamProvider.get());
      // The same instance comes back so the call can be chained; injection never replaces it.
      return instance;
    }

    private void initialize(final RootComponent.RootDependency rootDependencyParam,
        final RootInteractor rootInteractorParam, final RootView rootViewParam, final AppCompatActivity activityParam,
        final AndroidEventsService androidEventsServiceParam, final AirshipDependencies airshipDependenciesParam,
        final GooglePayCheckout googlePayCheckoutParam) {

      // Order matters here. Each factory keeps the provider objects passed to create, so a
      // provider must be assigned before it is used as an argument; otherwise the factory holds
      // null and fails on its first get().
      this.rootViewProvider = InstanceFactory.create(rootViewParam);
      // The presenter is the RootView itself, cached once. fullScreenViewProvider below wraps the
      // same view, so the presenter and the full-screen view are one object.
      this.rootPresenterProvider = DoubleCheck.provider(rootViewProvider);
      this.dispatchersProvider = DoubleCheck.provider(ServiceFactory.create());
      this.activityProvider = InstanceFactory.create(activityParam);
      // The activity serves as the Context for every provider below that needs one.
      this.contextProvider = DoubleCheck.provider(activityProvider);
      this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(contextProvider));
      this.logoutStreamProvider = DoubleCheck.provider(SettingsProvider.create());
      // The session-manager instance built from the logout stream is wrapped in DoubleCheck before
      // anything uses it, so the token repository and the OkHttp client share one instance.
      this.sessionManagerProvider = DoubleCheck.provider(TokenRefreshInterceptor_Factory.create(logoutStreamProvider));
      // The bare implementation factory creates a new object on every get(). It is read only
      // through the DoubleCheck wrapper on the next line, which keeps the token local source to
      // one instance; the repository and source pairs below follow the same pattern.
      this.tokenLocalSourceImplProvider = TokenLocalSourceImpl_Factory.create(sharedPreferencesProvider);
      this.tokenLocalSourceProvider = DoubleCheck.provider(tokenLocalSourceImplProvider);
      this.tokenDataRepositoryProvider = TokenDataRepository_Factory.create(sessionManagerProvider, tokenLocalSourceProvider);
      this.tokenRepositoryProvider = DoubleCheck.provider(tokenDataRepositoryProvider);
      this.httpLoggingInterceptorProvider = DoubleCheck.provider(HttpLoggingInterceptorFactory.create());
      this.clientIdInterceptorProvider = DoubleCheck.provider(ClientIdInterceptorFactory.create());
      this.locationInterceptorProvider = DoubleCheck.provider(LocationInterceptor_Factory.create());
      this.airshipDependenciesProvider = InstanceFactory.create(airshipDependenciesParam);
      this.pushTokenProvider = DoubleCheck.provider(PushTokenProviderFactory.create(airshipDependenciesProvider));
      // Left unscoped, so each get() builds a new interceptor. It is read only when the cached
      // OkHttp client is first created, so one interceptor exists per component.
      this.pushTokenInterceptorProvider = PushTokenInterceptor_Factory.create(pushTokenProvider);
      // The client is built from the logging, client-id, session-manager, location and push-token
      // interceptors plus the context. Retrofit, and through it AuthApi and ApiClient, all share
      // this one cached client.
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(httpLoggingInterceptorProvider, clientIdInterceptorProvider, sessionManagerProvider, locationInterceptorProvider, pushTokenInterceptorProvider, contextProvider));
      this.gsonProvider = DoubleCheck.provider(GsonFactory.create());
      this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(okHttpClientProvider, gsonProvider));
      this.authApiProvider = DoubleCheck.provider(AuthenticationModule_AuthApiFactory.create(retrofitProvider));
      // The authenticator combines the schedulers, the token repository and AuthApi.
      this.brivoBexAuthenticatorImplProvider = BrivoBexAuthenticatorImpl_Factory.create(dispatchersProvider, tokenRepositoryProvider, authApiProvider);
      this.brivoBexAuthenticatorProvider = DoubleCheck.provider(brivoBexAuthenticatorImplProvider);
      this.apiClientImplProvider = ApiClientImpl_Factory.create(retrofitProvider);
      this.apiClientProvider = DoubleCheck.provider(apiClientImplProvider);
      // ApiClient is the single input for the user, config, order-party and order APIs created
      // below.
      this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(apiClientProvider));
      this.userRemoteSourceImplProvider = UserRemoteSourceImpl_Factory.create(userApiProvider);
      this.userRemoteSourceProvider = DoubleCheck.provider(userRemoteSourceImplProvider);
      this.userLocalSourceProvider = DoubleCheck.provider(UserLocalSourceImpl_Factory.create());
      this.userDataRepositoryProvider = UserDataRepository_Factory.create(userRemoteSourceProvider, userLocalSourceProvider);
      this.userRepositoryProvider = DoubleCheck.provider(userDataRepositoryProvider);
      this.mutableUserStatusStreamProvider = DoubleCheck.provider(EventTrackerProvider.create());
      this.loginRequestStreamProvider = DoubleCheck.provider(SessionTrackerProvider.create());
      this.stateRelayProvider = DoubleCheck.provider(StateFactory.create());
      this.configStreamProvider = DoubleCheck.provider(DeepLinkHandlerProvider.create());
      // ConfigApi is cached here, so ConfigApiProvider's get() runs at most once per component.
      this.configApiProvider = DoubleCheck.provider(ConfigApiProvider.create(apiClientProvider));
      this.versionProvider = DoubleCheck.provider(VersionProviderFactory.create());
      this.configRemoteSourceImplProvider = ConfigRemoteSourceImpl_Factory.create(configApiProvider, versionProvider);
      this.configRemoteSourceProvider = DoubleCheck.provider(configRemoteSourceImplProvider);
      this.configLocalSourceProvider = DoubleCheck.provider(ConfigLocalSourceImpl_Factory.create());
      this.configDataRepositoryProvider = ConfigDataRepository_Factory.create(configRemoteSourceProvider, configLocalSourceProvider);
      this.configRepositoryProvider = DoubleCheck.provider(configDataRepositoryProvider);
      this.orderPartyApiProvider = DoubleCheck.provider(OrderPartyApiProvider.create(apiClientProvider));
      this.orderPartyRemoteSourceImplProvider = OrderPartyRemoteSourceImpl_Factory.create(orderPartyApiProvider);
      this.orderPartyRemoteSourceProvider = DoubleCheck.provider(orderPartyRemoteSourceImplProvider);
      this.orderPartyLocalSourceProvider = DoubleCheck.provider(OrderPartyLocalSourceImpl_Factory.create());
      this.orderPartyDataRepositoryProvider = OrderPartyDataRepository_Factory.create(orderPartyRemoteSourceProvider, orderPartyLocalSourceProvider);
      this.orderPartyRepositoryProvider = DoubleCheck.provider(orderPartyDataRepositoryProvider);
      // Built from the order-party repository alone; the getOrderPartyInteractor and
      // getGroupOrderManager accessors and injection into RootInteractor all share this instance.
      this.orderPartyInteractorProvider = DoubleCheck.provider(OrderStatusFactory.create(orderPartyRepositoryProvider));
      this.orderLocalSourceProvider = DoubleCheck.provider(OrderLocalSourceImpl_Factory.create());
      this.orderApiProvider = DoubleCheck.provider(OrderApiProvider.create(apiClientProvider));
      // The order remote source also reuses the shared Gson instance and the push-token provider.
      this.orderRemoteSourceImplProvider = OrderRemoteSourceImpl_Factory.create(orderApiProvider, gsonProvider, pushTokenProvider);
      this.orderRemoteSourceProvider = DoubleCheck.provider(orderRemoteSourceImplProvider);
      this.orderDataRepositoryProvider = OrderDataRepository_Factory.create(orderLocalSourceProvider, orderRemoteSourceProvider);
      this.orderRepositoryProvider = DoubleCheck.provider(orderDataRepositoryProvider);
      // Built from the order repository; getOrderStatusInteractor, getActiveOrderManager and
      // RootInteractor injection share this instance.
      this.orderStatusInteractorProvider = DoubleCheck.provider(OrderFactory.create(orderRepositoryProvider));
      this.firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsProvider.create(contextProvider));
      this.actionQueueProvider = DoubleCheck.provider(OnboardingStateProvider.create());
      this.fullScreenViewProvider = DoubleCheck.provider(rootViewProvider);
      // The interactor passed to the builder is fixed. The login and verification listeners below
      // are derived from it through RootComponent.RootModule.
      this.rootInteractorProvider = InstanceFactory.create(rootInteractorParam);
      this.loggedOutBuilderProvider = DoubleCheck.provider(LoggedOutBuilderProvider.create(rootInteractorProvider));
      // The location stream takes the same cached location interceptor that the OkHttp client
      // receives.
      this.userLocationStreamFactoryProvider = UserLocationStreamFactory.create(locationInterceptorProvider, activityProvider);
      this.userLocationStreamProvider = DoubleCheck.provider(userLocationStreamFactoryProvider);
      this.verificationListenerProvider = DoubleCheck.provider(LoggedInBuilderProvider.create(rootInteractorProvider));
      // The component passes itself to the router factory, so the router can reach every accessor
      // of this component.
      this.componentProvider = InstanceFactory.create(rootComponentImpl);
      // The router is created on the first buildRouter call and cached, so later calls return the
      // same RootRouter.
      this.rootRouterProvider = DoubleCheck.provider(RootPresenterFactory.create(componentProvider, rootViewProvider, rootInteractorProvider));
    }

    @Override
    public BrivoBexAuthenticator authenticator() {
      return (BrivoBexAuthenticator) brivoBexAuthenticatorProvider.get();
    }

    @Override
    public MutableUserStatusStream mutableUserStatusStream() {
      return (MutableUserStatusStream) mutableUserStatusStreamProvider.get();
    }

    @Override
    public UserRepository userRepository() {
      return (UserRepository) userRepositoryProvider.get();
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return androidEventsService;
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return (FirebaseAnalytics) firebaseAnalyticsProvider.get();
    }

    @Override
    public FacebookLoginProvider facebookLoginProvider() {
      // Unlike most accessors, this creates a new login provider on every call, built from the
      // cached context and AuthApi.
      return new FacebookLoginProvider((Context) contextProvider.get(), (AuthApi) authApiProvider.get());
    }

    @Override
    public LoginFragment.Listener loginListener() {
      return (LoginFragment.Listener) loggedOutBuilderProvider.get();
    }

    @Override
    public RootRouter buildRouter() {
      return (RootRouter) rootRouterProvider.get();
    }

    @Override
    public ActionQueue actionQueue() {
      return (ActionQueue) actionQueueProvider.get();
    }

    @Override
    public ApiClient getApiClient() {
      // Shared ApiClient from which every API provider in this component was built.
      return (ApiClient) apiClientProvider.get();
    }

    @Override
    public GoogleLoginProvider googleLoginProvider() {
      // Also uncached: each call creates a new GoogleLoginProvider.
      return new GoogleLoginProvider((Context) contextProvider.get(), (AuthApi) authApiProvider.get());
    }

    @Override
    public GooglePayCheckout getGooglePayCheckout() {
      return googlePayCheckout;
    }

    @Override
    public void inject(Interactor interactor) {
      // Only RootInteractor is supported; any other Interactor fails the cast with
      // ClassCastException before injection starts.
      injectRootInteractor((RootInteractor) interactor);
    }

    @Override
    public OrderStatusInteractor getOrderStatusInteractor() {
      return (OrderStatusInteractor) orderStatusInteractorProvider.get();
    }

    @Override
    public AndroidEventsService getLoyaltyDependency() {
      // Returns the same events service as androidEventsService().
      return androidEventsService;
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      // Same cached instance as firebaseAnalytics().
      return (FirebaseAnalytics) firebaseAnalyticsProvider.get();
    }

    @Override
    public StateRelay getHomeDependency() {
      // This StateRelay is the same one RootInteractor receives as its refresh-user stream.
      return (StateRelay) stateRelayProvider.get();
    }

    @Override
    public Context context() {
      return (Context) contextProvider.get();
    }

    @Override
    public FullScreenView getFullScreenView() {
      // Returns the RootView supplied to the builder, cast to FullScreenView.
      return (FullScreenView) fullScreenViewProvider.get();
    }

    @Override
    public ConfigStream configStream() {
      // This is the same object the interactor receives as its MutableConfigStream.
      return (ConfigStream) configStreamProvider.get();
    }

    @Override
    public LoginRequestStream getInteractionDependency() {
      // This is the same login request stream injected into RootInteractor.
      return (LoginRequestStream) loginRequestStreamProvider.get();
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      // Cached push-token provider, the same one used by the push-token interceptor and the order
      // remote source.
      return (PushTokenProvider) pushTokenProvider.get();
    }

    @Override
    public EmailLoginProvider.Builder emailLoginProviderBuilder() {
      // Each call creates a new builder, and all of them share the cached AuthApi.
      return new EmailLoginProvider.Builder((AuthApi) authApiProvider.get());
    }

    @Override
    public OrderPartyInteractor getOrderPartyInteractor() {
      return (OrderPartyInteractor) orderPartyInteractorProvider.get();
    }

    @Override
    public UserRepository getUserRepository() {
      // Same repository instance as userRepository().
      return (UserRepository) userRepositoryProvider.get();
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return (OrderPartyRepository) orderPartyRepositoryProvider.get();
    }

    @Override
    public UserLocationStream getUserLocationStream() {
      // Cached location stream, created on the first call.
      return (UserLocationStream) userLocationStreamProvider.get();
    }

    @Override
    public LoggedInInteractor.VerificationListener getInteractorDependency() {
      // Cached listener derived from the root interactor.
      return (LoggedInInteractor.VerificationListener) verificationListenerProvider.get();
    }

    @Override
    public MutableUserStatusStream getUserStatusStream() {
      // Same cached instance as mutableUserStatusStream().
      return (MutableUserStatusStream) mutableUserStatusStreamProvider.get();
    }

    @Override
    public AuthApi getAuthApi() {
      return (AuthApi) authApiProvider.get();
    }

    @Override
    public AppCompatActivity getActivity() {
      // Returned straight from the field; this is the same activity that backs context().
      return activity;
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      // Same cached scheduler provider that is injected into RootInteractor.
      return (SchedulerProvider) dispatchersProvider.get();
    }

    @Override
    public OrderPartyInteractor getGroupOrderManager() {
      // Reads the same provider as getOrderPartyInteractor.
      return (OrderPartyInteractor) orderPartyInteractorProvider.get();
    }

    @Override
    public OrderStatusInteractor getActiveOrderManager() {
      // Reads the same provider as getOrderStatusInteractor.
      return (OrderStatusInteractor) orderStatusInteractorProvider.get();
    }

    @Override
    public OrderRepository getOrderRepository() {
      // Cached order repository, the one the order-status interactor was built from.
      return (OrderRepository) orderRepositoryProvider.get();
    }
  }
}
