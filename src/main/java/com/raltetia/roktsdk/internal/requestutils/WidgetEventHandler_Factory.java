/*
 * Pairs a session identifier string with an event request handler to build WidgetEventHandler
 * objects. get() reads the session id provider and then the event handler provider, once each, and
 * passes both to newInstance, which calls the constructor.
 */
package com.raltetia.roktsdk.internal.requestutils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating WidgetEventHandler instances.
 */
public final class WidgetEventHandler_Factory implements Factory<WidgetEventHandler> {
  /**
   * A plain String provider, so the session id a handler receives is whatever this provider
   * returns at the moment get() runs.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<EventRequestHandler> eventRequestHandlerProvider;

  public WidgetEventHandler_Factory(Provider<String> sessionIdProvider,
      Provider<EventRequestHandler> eventRequestHandlerProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.eventRequestHandlerProvider = eventRequestHandlerProvider;
  }

  @Override
  public WidgetEventHandler get() {
    return newInstance(sessionIdProvider.get(), eventRequestHandlerProvider.get());
  }

  public static WidgetEventHandler_Factory create(Provider<String> sessionIdProvider,
      Provider<EventRequestHandler> eventRequestHandlerProvider) {
    return new WidgetEventHandler_Factory(sessionIdProvider, eventRequestHandlerProvider);
  }

  public static WidgetEventHandler newInstance(String sessionId,
      EventRequestHandler eventRequestHandler) {
    return new WidgetEventHandler(sessionId, eventRequestHandler);
  }
}
