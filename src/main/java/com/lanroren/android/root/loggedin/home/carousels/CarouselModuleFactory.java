/*
 * Supplies the EmptyPresenter through one shared, stateless factory instance. The holder class
 * loads on the first create(), so that instance is made lazily. get() calls provideDelegate each
 * time and throws on a null result, leaving any caching to the caller.
 */
package com.lanroren.android.root.loggedin.home.carousels;

import com.uber.rib.core.EmptyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarouselModuleFactory implements Factory<EmptyPresenter> {

  private static final class ModuleHolder {
    private static final CarouselModuleFactory INSTANCE = new CarouselModuleFactory();

    static CarouselModuleFactory instance() {
      return INSTANCE;
    }
  }

  public static CarouselModuleFactory create() {
    return ModuleHolder.instance();
  }

  public static EmptyPresenter provide() {
    return (EmptyPresenter) Preconditions.checkNotNullFromProvides(CarouselsScreen.CarouselsModule.provideDelegate());
  }

  @Override // javax.inject.Provider
  public EmptyPresenter get() {
    return provide();
  }
}
