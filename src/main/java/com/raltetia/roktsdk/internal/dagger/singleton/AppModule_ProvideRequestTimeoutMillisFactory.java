/*
 * Exposes the module's request timeout in milliseconds as a boxed Long and re-reads it from
 * AppModule on every get().
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import dagger.internal.Factory;

public final class AppModule_ProvideRequestTimeoutMillisFactory implements Factory<Long> {
  private final AppModule module;

  public AppModule_ProvideRequestTimeoutMillisFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideRequestTimeoutMillis(module);
  }

  public static AppModule_ProvideRequestTimeoutMillisFactory create(AppModule module) {
    return new AppModule_ProvideRequestTimeoutMillisFactory(module);
  }

  /**
   * The return type is a primitive long, so the value can never be null and no precondition check
   * is applied.
   */
  public static long provideRequestTimeoutMillis(AppModule instance) {
    return instance.provideRequestTimeoutMillis();
  }
}
