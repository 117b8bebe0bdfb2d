/*
 * Supplies the request timeout in milliseconds by passing PreferenceUtil to
 * WidgetModule.provideRequestTimeoutMillis().
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import dagger.internal.Factory;

import com.raltetia.roktsdk.internal.util.PreferenceUtil;

import javax.inject.Provider;

/**
 * Boxes the module's primitive long timeout as a Long to satisfy dagger.internal.Factory. DaggerWidgetComponent
 * never creates this factory.
 */
public final class WidgetModule_ProvideRequestTimeoutMillisFactory implements Factory<Long> {
  private final WidgetModule module;

  /**
   * Resolved on every get(), so each call reads from whatever PreferenceUtil the provider returns
   * at that moment.
   */
  private final Provider<PreferenceUtil> preferenceUtilProvider;

  public WidgetModule_ProvideRequestTimeoutMillisFactory(WidgetModule module,
      Provider<PreferenceUtil> preferenceUtilProvider) {
    this.module = module;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public Long get() {
    // The long from the static method is auto-boxed into a Long here. No null check is needed
    // because a primitive cannot be null.
    return provideRequestTimeoutMillis(module, preferenceUtilProvider.get());
  }

  public static WidgetModule_ProvideRequestTimeoutMillisFactory create(WidgetModule module,
      Provider<PreferenceUtil> preferenceUtilProvider) {
    return new WidgetModule_ProvideRequestTimeoutMillisFactory(module, preferenceUtilProvider);
  }

  /**
   * Returns the primitive, so callers that want a long avoid the boxing done by get().
   */
  public static long provideRequestTimeoutMillis(WidgetModule instance,
      PreferenceUtil preferenceUtil) {
    return instance.provideRequestTimeoutMillis(preferenceUtil);
  }
}
