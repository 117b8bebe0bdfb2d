package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation;

import F6.AdsHelper;

public final class AdsHelperFactory implements V6.b_2 {
  @Override
  public AdsHelper get() {
    return proxyProvideState();
  }

  /**
   * Every call returns one shared instance with no fields, created when InstanceHolder is first
   * loaded.
   */
  public static AdsHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdsHelper proxyProvideState() {
    return V6.d_2.e(RecommendationComponent.RecommendationModule.provideState());
  }

  private static final class InstanceHolder {
    static final AdsHelperFactory INSTANCE = new AdsHelperFactory();
  }
}
