/*
 * Builds ExecuteRequestHandler objects from ten providers covering the API client, schedulers,
 * init status, application state, logger, Android Context, preferences, and the diagnostics, event
 * and session handlers. get() reads each provider once in constructor order and passes the values
 * to newInstance, which calls the constructor, so each get() yields a new handler. The diagnostics
 * and event handler providers can be the DiagnosticsRequestHandler_Factory and
 * EventRequestHandler_Factory of this package, since a Dagger Factory is a Provider. The event
 * handler then takes its own diagnostics and session handler values from its own providers, which
 * may or may not be the same objects as those read here.
 */
package com.raltetia.roktsdk.internal.requestutils;

import dagger.internal.Factory;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;

import javax.inject.Provider;

public final class ExecuteRequestHandler_Factory implements Factory<ExecuteRequestHandler> {
  private final Provider<RoktAPI> apiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * CloseRequestHandler_Factory and InitRequestHandler_Factory also take an InitStatus provider.
   * InitStatus_Factory builds a new InitStatus on each get(), so these handlers see one status
   * object only if the provider passed in returns the same instance.
   */
  private final Provider<InitStatus> initStatusProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider;

  private final Provider<EventRequestHandler> eventRequestHandlerProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  public ExecuteRequestHandler_Factory(Provider<RoktAPI> apiProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<InitStatus> initStatusProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<Context> contextProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      Provider<EventRequestHandler> eventRequestHandlerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.initStatusProvider = initStatusProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.diagnosticsHandlerProvider = diagnosticsHandlerProvider;
    this.eventRequestHandlerProvider = eventRequestHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public ExecuteRequestHandler get() {
    // The ten provider reads happen in this order on each call; if one provider throws, the later
    // ones are not read and no handler is created.
    return newInstance(apiProvider.get(), schedulersProvider.get(), initStatusProvider.get(), applicationStateRepositoryProvider.get(), loggerProvider.get(), contextProvider.get(), preferenceUtilProvider.get(), diagnosticsHandlerProvider.get(), eventRequestHandlerProvider.get(), sessionHandlerProvider.get());
  }

  public static ExecuteRequestHandler_Factory create(Provider<RoktAPI> apiProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<InitStatus> initStatusProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<Context> contextProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      Provider<EventRequestHandler> eventRequestHandlerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    return new ExecuteRequestHandler_Factory(apiProvider, schedulersProvider, initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider, preferenceUtilProvider, diagnosticsHandlerProvider, eventRequestHandlerProvider, sessionHandlerProvider);
  }

  public static ExecuteRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      InitStatus initStatus, ApplicationStateRepository applicationStateRepository, Logger logger,
      Context context, PreferenceUtil preferenceUtil,
      DiagnosticsRequestHandler diagnosticsHandler, EventRequestHandler eventRequestHandler,
      SessionHandler sessionHandler) {
    return new ExecuteRequestHandler(api, schedulers, initStatus, applicationStateRepository, logger, context, preferenceUtil, diagnosticsHandler, eventRequestHandler, sessionHandler);
  }
}
