/*
 * Dagger factory that builds FirebaseAnalytics from a Context through
 * RootComponent.RootModule.provideFirebaseAnalytics. Each get() reads the context from its
 * provider and passes it through, and a null result throws NullPointerException.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class FirebaseAnalyticsProvider implements Factory<FirebaseAnalytics> {
  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FirebaseAnalyticsProvider create(Provider<Context> contextProvider) {
    return new FirebaseAnalyticsProvider(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return (FirebaseAnalytics) Preconditions.checkNotNullFromProvides(
            RootComponent.RootModule.provideFirebaseAnalytics(context));
  }

  @Override
  public FirebaseAnalytics get() {
    // In the component, contextProvider is cached and backed by the builder's activity, so this
    // always passes that activity.
    return provideFirebaseAnalytics(contextProvider.get());
  }
}
