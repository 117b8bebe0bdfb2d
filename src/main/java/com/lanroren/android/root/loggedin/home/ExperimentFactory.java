/*
 * Supplies the TrendState from HomeModule.provideTrendState and throws if that returns null. It
 * takes no inputs, so create() always returns the one instance kept in InstanceHolder.
 */
package com.lanroren.android.root.loggedin.home;

import trendstate.TrendState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperimentFactory implements Factory<TrendState> {
  @Override
  public TrendState get() {
    return provideExperiment();
  }

  public static ExperimentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrendState provideExperiment() {
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideTrendState());
  }

  // The holder class is loaded on the first call to create(), so the shared instance is built
  // lazily.
  private static final class InstanceHolder {
    private static final ExperimentFactory INSTANCE = new ExperimentFactory();
  }
}
