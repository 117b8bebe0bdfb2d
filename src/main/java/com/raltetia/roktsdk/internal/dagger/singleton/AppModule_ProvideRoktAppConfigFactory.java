/*
 * Supplies the RoktAppConfig from AppModule on each call, with no caching here.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRoktAppConfigFactory implements Factory<RoktAppConfig> {
  private final AppModule module;

  public AppModule_ProvideRoktAppConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RoktAppConfig get() {
    return provideRoktAppConfig(module);
  }

  public static AppModule_ProvideRoktAppConfigFactory create(AppModule module) {
    return new AppModule_ProvideRoktAppConfigFactory(module);
  }

  /**
   * Called both through get() and directly by the component's getRoktAppConfig(). Either way, a
   * null config from the module raises a NullPointerException.
   */
  public static RoktAppConfig provideRoktAppConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoktAppConfig());
  }
}
