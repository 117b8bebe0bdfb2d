/*
 * Builds DiagnosticsRequestHandler objects from providers of the API client, scheduler provider,
 * request timeout in milliseconds, logger and session handler. get() reads each provider once, in
 * that order, and hands the values to newInstance, which calls the handler's constructor; create
 * wraps the public constructor.
 */
package com.raltetia.roktsdk.internal.requestutils;

import dagger.internal.Factory;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;

import javax.inject.Provider;

public final class DiagnosticsRequestHandler_Factory implements Factory<DiagnosticsRequestHandler> {
  private final Provider<RoktAPI> apiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Supplies a boxed Long that get() unboxes for the long constructor parameter, so a provider
   * returning null makes get() throw NullPointerException, while a value such as 5000L arrives as
   * 5000.
   */
  private final Provider<Long> requestTimeoutMillisProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  public DiagnosticsRequestHandler_Factory(Provider<RoktAPI> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Long> requestTimeoutMillisProvider, Provider<Logger> loggerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestTimeoutMillisProvider = requestTimeoutMillisProvider;
    this.loggerProvider = loggerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public DiagnosticsRequestHandler get() {
    // Each call builds a new handler through newInstance, though the dependencies it receives
    // depend on the providers.
    return newInstance(apiProvider.get(), schedulersProvider.get(), requestTimeoutMillisProvider.get(), loggerProvider.get(), sessionHandlerProvider.get());
  }

  public static DiagnosticsRequestHandler_Factory create(Provider<RoktAPI> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Long> requestTimeoutMillisProvider, Provider<Logger> loggerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    return new DiagnosticsRequestHandler_Factory(apiProvider, schedulersProvider, requestTimeoutMillisProvider, loggerProvider, sessionHandlerProvider);
  }

  public static DiagnosticsRequestHandler newInstance(RoktAPI api,
      SchedulerProvider schedulers, long requestTimeoutMillis, Logger logger,
      SessionHandler sessionHandler) {
    return new DiagnosticsRequestHandler(api, schedulers, requestTimeoutMillis, logger, sessionHandler);
  }
}
