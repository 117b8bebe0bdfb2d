/*
 * Supplies the recommendation module's EmptyPresenter through one shared factory and rejects a
 * null result from the module.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation;

import com.uber.rib.core.EmptyPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsHelperFactory implements Factory {
  @Override
  public EmptyPresenter get() {
    return proxyProvideState();
  }

  public static AdsHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyPresenter proxyProvideState() {
    return Preconditions.checkNotNullFromProvides(RecommendationComponent.RecommendationModule.provideState());
  }

  /**
   * The holder class is initialised on the first create() call, so the JVM makes the single
   * instance lazily and only once.
   */
  private static final class InstanceHolder {
    static final AdsHelperFactory INSTANCE = new AdsHelperFactory();
  }
}
