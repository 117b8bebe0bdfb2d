/*
 * Builds EventRequestHandler objects from six providers: API client, scheduler provider, request
 * timeout, logger, diagnostics handler and session handler. get() reads every provider once, in
 * constructor order, and passes the values to newInstance, which calls the constructor, so each
 * get() yields a new handler. create is a static shorthand for the public constructor.
 */
package com.raltetia.roktsdk.internal.requestutils;

import dagger.internal.Factory;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.Logger;

import javax.inject.Provider;

public final class EventRequestHandler_Factory implements Factory<EventRequestHandler> {
  private final Provider<RoktAPI> apiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * The boxed Long is unboxed in get(); a null from this provider throws NullPointerException and
   * no handler is built.
   */
  private final Provider<Long> requestTimeoutMillisProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Because a Dagger Factory is also a Provider, the DiagnosticsRequestHandler_Factory of this
   * package can be passed here, in which case each get() on this factory also builds a new
   * diagnostics handler.
   */
  private final Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  public EventRequestHandler_Factory(Provider<RoktAPI> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Long> requestTimeoutMillisProvider, Provider<Logger> loggerProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestTimeoutMillisProvider = requestTimeoutMillisProvider;
    this.loggerProvider = loggerProvider;
    this.diagnosticsHandlerProvider = diagnosticsHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public EventRequestHandler get() {
    return newInstance(apiProvider.get(), schedulersProvider.get(), requestTimeoutMillisProvider.get(), loggerProvider.get(), diagnosticsHandlerProvider.get(), sessionHandlerProvider.get());
  }

  public static EventRequestHandler_Factory create(Provider<RoktAPI> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Long> requestTimeoutMillisProvider, Provider<Logger> loggerProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsHandlerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    return new EventRequestHandler_Factory(apiProvider, schedulersProvider, requestTimeoutMillisProvider, loggerProvider, diagnosticsHandlerProvider, sessionHandlerProvider);
  }

  public static EventRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      long requestTimeoutMillis, Logger logger, DiagnosticsRequestHandler diagnosticsHandler,
      SessionHandler sessionHandler) {
    return new EventRequestHandler(api, schedulers, requestTimeoutMillis, logger, diagnosticsHandler, sessionHandler);
  }
}
