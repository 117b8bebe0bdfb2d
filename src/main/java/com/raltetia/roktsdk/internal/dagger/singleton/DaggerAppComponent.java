/*
 * Wires the SDK's singleton object graph. A Builder collects a required AppModule and an optional
 * NetworkModule, and build() passes them to AppComponentImpl, whose constructor creates every
 * provider once. Most providers are wrapped in DoubleCheck, so each object is created on first
 * request and then reused. The logger, scheduler, session handler and API client are therefore
 * shared by all the request handlers. RoktImplementation gets its handlers through inject(), and
 * the accessor methods expose single objects from the same graph.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.requestutils.CloseRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.CloseRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler_Factory;
import com.raltetia.roktsdk.internal.requestutils.InitStatus;
import com.raltetia.roktsdk.internal.requestutils.InitStatus_Factory;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider_Factory;
import com.raltetia.roktsdk.internal.requestutils.SessionHandler;
import com.raltetia.roktsdk.internal.requestutils.SessionHandler_Factory;
import com.raltetia.roktsdk.internal.util.AssetUtil;
import com.raltetia.roktsdk.internal.util.AssetUtil_Factory;
import com.raltetia.roktsdk.internal.util.DebugUtilsImpl_Factory;
import com.raltetia.roktsdk.internal.util.FontManager;
import com.raltetia.roktsdk.internal.util.FontManager_Factory;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.Logger_Factory;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.PreferenceUtil_Factory;
import com.raltetia.roktsdk.internal.util.TimeProvider_Factory;
import com.raltetia.roktsdk.internal.widget.ActivityObserver;
import com.raltetia.roktsdk.internal.widget.ActivityObserver_Factory;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository_Factory;
import com.raltetia.roktsdk.internal.widget.RoktImplementation;
import com.raltetia.roktsdk.internal.widget.RoktImplementation_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new, empty Builder. Every build() produces a separate component whose
   * cached instances are not shared with other components.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException, so a missing module is caught at the
      // setter rather than later.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Optional, but passing null still throws here. Leaving it unset lets build() create a
      // default.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppComponent build() {
      // AppModule has no default, so build() throws an IllegalStateException if appModule(...) was
      // never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Without a supplied module, a NetworkModule is made with its no-argument constructor. The
      // Builder field is assigned, so a later build() on the same Builder reuses that instance.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(appModule, networkModule);
    }
  }

  /**
   * Holds the providers for one component. All are assigned in initialize() and never reassigned,
   * so every getter and injection draws on the same caches.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private final AppModule appModule;

    private Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

    private Provider<OkHttpClient> provideNetworkClientProvider;

    /**
     * Not cached, so every get() asks AppModule for the URL again. The cached RoktAPI uses it only
     * once, when that API is first built.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<RoktAPI> provideRoktApiProvider;

    private Provider<Logger> loggerProvider;

    private Provider<Boolean> provideDebugBuildStatusProvider;

    private Provider<Long> provideRequestTimeoutMillisProvider;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<Context> contextProvider;

    private Provider<SessionHandler> sessionHandlerProvider;

    private Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider;

    private Provider<EventRequestHandler> eventRequestHandlerProvider;

    private Provider<ActivityObserver> activityObserverProvider;

    private Provider<AssetUtil> assetUtilProvider;

    private Provider<InitStatus> initStatusProvider;

    /**
     * Has no DoubleCheck wrapper, so this component does not memoise it. In this class it is
     * passed only to the InitRequestHandler factory, whose own provider is cached.
     */
    private Provider<FontManager> fontManagerProvider;

    private Provider<InitRequestHandler> initRequestHandlerProvider;

    private Provider<PreferenceUtil> preferenceUtilProvider;

    private Provider<ExecuteRequestHandler> executeRequestHandlerProvider;

    private Provider<CloseRequestHandler> closeRequestHandlerProvider;

    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam, networkModuleParam);
    }

    /**
     * Order matters because each factory keeps the provider objects it receives at create time. A
     * field read before it is assigned would pass null into the factory, and the failure would
     * show only when that object is first requested. For example, the logger needs the
     * debug-status provider, and the network client needs the logger.
     */
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
      // The DoubleCheck provider calls the wrapped factory on the first get() and then returns the
      // cached result. It synchronises, so concurrent first calls still share one instance.
      this.provideDebugBuildStatusProvider = DoubleCheck.provider(AppModule_ProvideDebugBuildStatusFactory.create(appModuleParam));
      this.loggerProvider = DoubleCheck.provider(Logger_Factory.create(provideDebugBuildStatusProvider));
      // DebugUtilsImpl_Factory is passed unwrapped. Because the client is cached, its DebugUtils
      // is resolved only when the client is first built.
      this.provideNetworkClientProvider = DoubleCheck.provider(AppModule_ProvideNetworkClientFactory.create(appModuleParam, DebugUtilsImpl_Factory.create(), loggerProvider));
      this.provideBaseUrlProvider = AppModule_ProvideBaseUrlFactory.create(appModuleParam);
      // The cached API combines the cached OkHttpClient with the base URL as read on its first
      // use, and it keeps that URL for the life of this component.
      this.provideRoktApiProvider = DoubleCheck.provider(NetworkModule_ProvideRoktApiFactory.create(networkModuleParam, provideNetworkClientProvider, provideBaseUrlProvider));
      this.contextProvider = AppModule_ContextFactory.create(appModuleParam);
      this.preferenceUtilProvider = DoubleCheck.provider(PreferenceUtil_Factory.create(contextProvider));
      this.applicationStateRepositoryProvider = DoubleCheck.provider(ApplicationStateRepository_Factory.create());
      this.schedulerProvider = DoubleCheck.provider(SchedulerProvider_Factory.create());
      this.provideRequestTimeoutMillisProvider = AppModule_ProvideRequestTimeoutMillisFactory.create(appModuleParam);
      this.sessionHandlerProvider = DoubleCheck.provider(SessionHandler_Factory.create(preferenceUtilProvider, TimeProvider_Factory.create()));
      // Diagnostics comes before the event handler because the event handler takes it as a
      // dependency. Both use the same API, scheduler, timeout, logger and session objects.
      this.diagnosticsRequestHandlerProvider = DoubleCheck.provider(DiagnosticsRequestHandler_Factory.create(provideRoktApiProvider, schedulerProvider, provideRequestTimeoutMillisProvider, loggerProvider, sessionHandlerProvider));
      this.eventRequestHandlerProvider = DoubleCheck.provider(EventRequestHandler_Factory.create(provideRoktApiProvider, schedulerProvider, provideRequestTimeoutMillisProvider, loggerProvider, diagnosticsRequestHandlerProvider, sessionHandlerProvider));
      this.activityObserverProvider = DoubleCheck.provider(ActivityObserver_Factory.create(applicationStateRepositoryProvider));
      this.assetUtilProvider = DoubleCheck.provider(AssetUtil_Factory.create(contextProvider));
      // One cached InitStatus is passed to FontManager and to the init, execute and close
      // handlers, so they all hold the same status object.
      this.initStatusProvider = DoubleCheck.provider(InitStatus_Factory.create());
      this.fontManagerProvider = FontManager_Factory.create(provideRoktApiProvider, diagnosticsRequestHandlerProvider, schedulerProvider, contextProvider, assetUtilProvider, preferenceUtilProvider, TimeProvider_Factory.create(), loggerProvider, initStatusProvider);
      this.initRequestHandlerProvider = DoubleCheck.provider(InitRequestHandler_Factory.create(provideRoktApiProvider, schedulerProvider, preferenceUtilProvider, loggerProvider, contextProvider, diagnosticsRequestHandlerProvider, fontManagerProvider, initStatusProvider));
      // The execute handler depends on both the event and the diagnostics handlers, so it must
      // follow both in this sequence.
      this.executeRequestHandlerProvider = DoubleCheck.provider(ExecuteRequestHandler_Factory.create(provideRoktApiProvider, schedulerProvider, initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider, preferenceUtilProvider, diagnosticsRequestHandlerProvider, eventRequestHandlerProvider, sessionHandlerProvider));
      this.closeRequestHandlerProvider = DoubleCheck.provider(CloseRequestHandler_Factory.create(initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider));
    }

    /**
     * Fills the fields of a RoktImplementation created elsewhere. All five values come from cached
     * providers, so repeated injection hands out the same objects.
     */
    @Override
    public void inject(RoktImplementation roktImplementation) {
      injectRoktImplementation(roktImplementation);
    }

    private RoktImplementation injectRoktImplementation(RoktImplementation instance) {
      RoktImplementation_MembersInjector.injectActivityObserver(instance, activityObserverProvider.get());
      RoktImplementation_MembersInjector.injectInitRequestHandler(instance, initRequestHandlerProvider.get());
      RoktImplementation_MembersInjector.injectExecuteRequestHandler(instance, executeRequestHandlerProvider.get());
      RoktImplementation_MembersInjector.injectCloseRequestHandler(instance, closeRequestHandlerProvider.get());
      // This is the same repository instance given to ActivityObserver, ExecuteRequestHandler and
      // CloseRequestHandler, so all four refer to one object.
      RoktImplementation_MembersInjector.injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
      return instance;
    }

    @Override
    public ApplicationStateRepository getApplicationStateBagRepository() {
      return applicationStateRepositoryProvider.get();
    }

    @Override
    public RoktAPI roktApi() {
      return provideRoktApiProvider.get();
    }

    @Override
    public Logger getLogger() {
      return loggerProvider.get();
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      return schedulerProvider.get();
    }

    @Override
    public PreferenceUtil getPreferenceUtil() {
      return preferenceUtilProvider.get();
    }

    @Override
    public Context context() {
      return AppModule_ContextFactory.context(appModule);
    }

    @Override
    public DiagnosticsRequestHandler getDiagnosticRequestHandler() {
      return diagnosticsRequestHandlerProvider.get();
    }

    @Override
    public EventRequestHandler getEventRequestHandler() {
      return eventRequestHandlerProvider.get();
    }

    @Override
    public RoktAppConfig getRoktAppConfig() {
      return AppModule_ProvideRoktAppConfigFactory.provideRoktAppConfig(appModule);
    }
  }
}
