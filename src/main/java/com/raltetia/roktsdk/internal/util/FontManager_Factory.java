/*
 * Wires the nine dependencies of FontManager for dependency injection. The constructor and
 * create() only store the providers, and nothing is resolved until get(). get() asks each provider
 * for a value and hands the nine values to newInstance, which calls the FontManager constructor.
 * Because each get() resolves the providers again and constructs anew, repeated calls yield
 * separate FontManager objects, though those objects may share dependencies if the providers
 * return the same ones.
 */
package com.raltetia.roktsdk.internal.util;

import dagger.internal.Factory;

import android.content.Context;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.InitStatus;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider;

import javax.inject.Provider;

public final class FontManager_Factory implements Factory {
  /**
   * Providers are held rather than values, so building this factory does not touch the API,
   * schedulers, Context or preferences.
   */
  private final Provider<RoktAPI> apiProvider;

  private final Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AssetUtil> assetUtilProvider;

  private final Provider<PreferenceUtil> preferenceProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<InitStatus> initStatusProvider;

  public FontManager_Factory(Provider<RoktAPI> apiProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<Context> contextProvider,
      Provider<AssetUtil> assetUtilProvider, Provider<PreferenceUtil> preferenceProvider,
      Provider<TimeProvider> timeProvider, Provider<Logger> loggerProvider,
      Provider<InitStatus> initStatusProvider) {
    this.apiProvider = apiProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
    this.assetUtilProvider = assetUtilProvider;
    this.preferenceProvider = preferenceProvider;
    this.timeProvider = timeProvider;
    this.loggerProvider = loggerProvider;
    this.initStatusProvider = initStatusProvider;
  }

  @Override
  public FontManager get() {
    // Java evaluates arguments left to right, so providers are resolved in field order from api to
    // initStatus; if one throws, the later ones are not asked and no FontManager is built.
    return newInstance(apiProvider.get(), diagnosticsRequestHandlerProvider.get(), schedulersProvider.get(), contextProvider.get(), assetUtilProvider.get(), preferenceProvider.get(), timeProvider.get(), loggerProvider.get(), initStatusProvider.get());
  }

  public static FontManager_Factory create(Provider<RoktAPI> apiProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<Context> contextProvider,
      Provider<AssetUtil> assetUtilProvider, Provider<PreferenceUtil> preferenceProvider,
      Provider<TimeProvider> timeProvider, Provider<Logger> loggerProvider,
      Provider<InitStatus> initStatusProvider) {
    return new FontManager_Factory(apiProvider, diagnosticsRequestHandlerProvider, schedulersProvider, contextProvider, assetUtilProvider, preferenceProvider, timeProvider, loggerProvider, initStatusProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding them can build a FontManager without
   * providers; argument order matches the constructor's nine parameters one to one.
   */
  public static FontManager newInstance(RoktAPI api,
      DiagnosticsRequestHandler diagnosticsRequestHandler, SchedulerProvider schedulers,
      Context context, AssetUtil assetUtil, PreferenceUtil preference, TimeProvider timeProvider,
      Logger logger, InitStatus initStatus) {
    return new FontManager(api, diagnosticsRequestHandler, schedulers, context, assetUtil, preference, timeProvider, logger, initStatus);
  }
}
