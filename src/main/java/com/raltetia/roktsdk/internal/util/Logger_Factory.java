/*
 * Builds Logger objects whose only input is a debug-build flag, read from a provider each time
 * get() is called.
 */
package com.raltetia.roktsdk.internal.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Logger_Factory implements Factory {
  private final Provider<Boolean> debugBuildProvider;

  public Logger_Factory(Provider<Boolean> debugBuildProvider) {
    this.debugBuildProvider = debugBuildProvider;
  }

  @Override
  public Logger get() {
    return newInstance(debugBuildProvider.get());
  }

  public static Logger_Factory create(Provider<Boolean> debugBuildProvider) {
    return new Logger_Factory(debugBuildProvider);
  }

  /**
   * The Boolean from the provider is unboxed here, so a null from debugBuildProvider throws
   * NullPointerException before any Logger is built.
   */
  public static Logger newInstance(boolean debugBuild) {
    return new Logger(debugBuild);
  }
}
