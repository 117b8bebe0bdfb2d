/*
 * Creates ViewErrorHandler objects from a DiagnosticsRequestHandler and a session id string, both
 * fetched from providers only when get() runs; create() and the constructor just store the
 * providers.
 */
package com.raltetia.roktsdk.internal.util;

import dagger.internal.Factory;

import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;

import javax.inject.Provider;

public final class ViewErrorHandler_Factory implements Factory {
  private final Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider;

  /**
   * The session id is read on every get(), so a handler built later receives whatever string the
   * provider returns then, not a value fixed when the factory was created.
   */
  private final Provider<String> sessionIdProvider;

  public ViewErrorHandler_Factory(
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<String> sessionIdProvider) {
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public ViewErrorHandler get() {
    return newInstance(diagnosticsRequestHandlerProvider.get(), sessionIdProvider.get());
  }

  public static ViewErrorHandler_Factory create(
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<String> sessionIdProvider) {
    return new ViewErrorHandler_Factory(diagnosticsRequestHandlerProvider, sessionIdProvider);
  }

  public static ViewErrorHandler newInstance(
      DiagnosticsRequestHandler diagnosticsRequestHandler, String sessionId) {
    return new ViewErrorHandler(diagnosticsRequestHandler, sessionId);
  }
}
