package com.lanroren.android.root.loggedin.home.carousels;

import base.AdsHelper;

import inject.Factory;
import inject.Preconditions;

public final class CarouselModuleFactory implements Factory<AdsHelper> {

  /**
   * The holder class is initialised on the first create call, so INSTANCE is built once and only
   * when first needed.
   */
  private static final class ModuleHolder {
    private static final CarouselModuleFactory INSTANCE = new CarouselModuleFactory();

    static CarouselModuleFactory instance() {
      return INSTANCE;
    }
  }

  public static CarouselModuleFactory create() {
    return ModuleHolder.instance();
  }

  public static AdsHelper provide() {
    return (AdsHelper) Preconditions.e(CarouselsScreen.CarouselsModule.provideDelegate());
  }

  @Override // javax.inject.Provider
  public AdsHelper get() {
    return provide();
  }
}
