/*
 * Supplies the Context held by AppModule. It asks the module again on every get() and rejects a
 * null result.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class AppModule_ContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static AppModule_ContextFactory create(AppModule module) {
    return new AppModule_ContextFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
   * never receive a null Context.
   */
  public static Context context(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
