/*
 * Produces the carousel presenter: get() reads the component and the interactor from its two
 * providers and passes them to CarouselsModule.providePresenter, throwing if the result is null.
 * The factory caches nothing; the caller's DoubleCheck wrapper is what keeps one presenter per
 * component.
 */
package com.lanroren.android.root.loggedin.home.carousels;

import com.lanroren.android.root.loggedin.home.carousels.CarouselsScreen.CarouselsComponent;
import com.lanroren.android.root.loggedin.home.carousels.CarouselsScreen.CarouselsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarouselInteractorFactory implements Factory<CarouselPresenter> {
  private final Provider<CarouselsComponent> componentProvider;
  private final Provider<CarouselsInteractor> fragmentProvider;

  /**
   * The first provider must yield the component and the second the interactor; the differing type
   * arguments stop them from being swapped.
   */
  public CarouselInteractorFactory(Provider<CarouselsComponent> provider, Provider<CarouselsInteractor> provider2) {
    this.componentProvider = provider;
    this.fragmentProvider = provider2;
  }

  public static CarouselInteractorFactory create(Provider<CarouselsComponent> provider, Provider<CarouselsInteractor> provider2) {
    return new CarouselInteractorFactory(provider, provider2);
  }

  public static CarouselPresenter provideInteractor(CarouselsComponent component, CarouselsInteractor fragment) {
    return (CarouselPresenter) Preconditions.checkNotNullFromProvides(CarouselsModule.providePresenter(component, fragment));
  }

  @Override // javax.inject.Provider
  public CarouselPresenter get() {
    return provideInteractor(this.componentProvider.get(), this.fragmentProvider.get());
  }
}
