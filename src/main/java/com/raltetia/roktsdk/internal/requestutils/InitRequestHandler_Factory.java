/*
 * Builds InitRequestHandler objects from eight providers: API client, schedulers, preferences,
 * logger, Android Context, diagnostics handler, font manager and init status. get() reads each
 * provider once, in constructor order, then newInstance calls the constructor, so each get()
 * returns a new handler. create is a static shorthand for the public constructor.
 */
package com.raltetia.roktsdk.internal.requestutils;

import dagger.internal.Factory;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.util.FontManager;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;

import javax.inject.Provider;

public final class InitRequestHandler_Factory implements Factory<InitRequestHandler> {
  private final Provider<RoktAPI> apiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  /**
   * Named preferenceProvider here, while the matching newInstance parameter is preferenceUtil;
   * both carry the same PreferenceUtil value in the same position.
   */
  private final Provider<PreferenceUtil> preferenceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  /**
   * This can be a DiagnosticsRequestHandler_Factory, since a Dagger Factory is a Provider. Unlike
   * the event and execute handler factories, this factory takes no session handler or event
   * handler provider.
   */
  private final Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider;

  private final Provider<FontManager> fontManagerProvider;

  /**
   * CloseRequestHandler and ExecuteRequestHandler also receive an InitStatus. Whether they share
   * one depends on this provider returning the same object, since InitStatus_Factory.get() builds
   * a new one per call.
   */
  private final Provider<InitStatus> initStatusProvider;

  public InitRequestHandler_Factory(Provider<RoktAPI> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<PreferenceUtil> preferenceProvider, Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<FontManager> fontManagerProvider, Provider<InitStatus> initStatusProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferenceProvider = preferenceProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.initStatusProvider = initStatusProvider;
  }

  @Override
  public InitRequestHandler get() {
    return newInstance(apiProvider.get(), schedulersProvider.get(), preferenceProvider.get(), loggerProvider.get(), contextProvider.get(), diagnosticsRequestHandlerProvider.get(), fontManagerProvider.get(), initStatusProvider.get());
  }

  public static InitRequestHandler_Factory create(Provider<RoktAPI> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<PreferenceUtil> preferenceProvider, Provider<Logger> loggerProvider,
      Provider<Context> contextProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<FontManager> fontManagerProvider, Provider<InitStatus> initStatusProvider) {
    return new InitRequestHandler_Factory(apiProvider, schedulersProvider, preferenceProvider, loggerProvider, contextProvider, diagnosticsRequestHandlerProvider, fontManagerProvider, initStatusProvider);
  }

  public static InitRequestHandler newInstance(RoktAPI api, SchedulerProvider schedulers,
      PreferenceUtil preferenceUtil, Logger logger, Context context,
      DiagnosticsRequestHandler diagnosticsRequestHandler, FontManager fontManager,
      InitStatus initStatus) {
    return new InitRequestHandler(api, schedulers, preferenceUtil, logger, context, diagnosticsRequestHandler, fontManager, initStatus);
  }
}
