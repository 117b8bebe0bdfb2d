/*
 * Builds CloseRequestHandler objects from four providers: init status, application state
 * repository, logger and Android Context. get() pulls one value from each provider and passes them
 * to newInstance, which calls the constructor. create is a static shorthand for the constructor,
 * and newInstance also lets a caller build a handler from ready values without any providers.
 */
package com.raltetia.roktsdk.internal.requestutils;

import dagger.internal.Factory;

import android.content.Context;

import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;

import javax.inject.Provider;

public final class CloseRequestHandler_Factory implements Factory<CloseRequestHandler> {
  private final Provider<InitStatus> initStatusProvider;

  private final Provider<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  public CloseRequestHandler_Factory(Provider<InitStatus> initStatusProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    this.initStatusProvider = initStatusProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloseRequestHandler get() {
    // Providers are read in parameter order, left to right, once per get() call, so whether two
    // handlers share a dependency depends on what each provider returns.
    return newInstance(initStatusProvider.get(), applicationStateRepositoryProvider.get(), loggerProvider.get(), contextProvider.get());
  }

  public static CloseRequestHandler_Factory create(
      Provider<InitStatus> initStatusProvider,
      Provider<ApplicationStateRepository> applicationStateRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    return new CloseRequestHandler_Factory(initStatusProvider, applicationStateRepositoryProvider, loggerProvider, contextProvider);
  }

  public static CloseRequestHandler newInstance(InitStatus initStatus,
      ApplicationStateRepository applicationStateRepository, Logger logger, Context context) {
    return new CloseRequestHandler(initStatus, applicationStateRepository, logger, context);
  }
}
