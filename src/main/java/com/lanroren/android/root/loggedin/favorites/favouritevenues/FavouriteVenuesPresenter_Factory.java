/*
 * Builds the favourite-venues router by passing the values of four providers to
 * FavouriteVenuesModule.router. create and the constructor only store the providers, and nothing
 * is resolved until get. get keeps nothing between calls, so any reuse depends on the caller
 * wrapping this factory, as the component does with DoubleCheck.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavouriteVenuesPresenter_Factory implements Factory<FavouriteVenuesRouter> {
  private final Provider<FavouriteVenuesFeature.FavouriteVenuesSubComponent> subComponentProvider;

  private final Provider<FavouriteVenuesView> viewProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  private final Provider<FavouriteVenuesInteractor> interactorProvider;

  public FavouriteVenuesPresenter_Factory(
      Provider<FavouriteVenuesFeature.FavouriteVenuesSubComponent> subComponentProvider,
      Provider<FavouriteVenuesView> viewProvider,
      Provider<FullScreenView> fullScreenViewProvider,
      Provider<FavouriteVenuesInteractor> interactorProvider) {
    this.subComponentProvider = subComponentProvider;
    this.viewProvider = viewProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FavouriteVenuesRouter get() {
    // Providers are read in argument order: component, view, full-screen view, then interactor. A
    // null router ends in NullPointerException from the check in newInstance.
    return newInstance(subComponentProvider.get(), viewProvider.get(), fullScreenViewProvider.get(), interactorProvider.get());
  }

  public static FavouriteVenuesPresenter_Factory create(
      Provider<FavouriteVenuesFeature.FavouriteVenuesSubComponent> subComponentProvider,
      Provider<FavouriteVenuesView> viewProvider,
      Provider<FullScreenView> fullScreenViewProvider,
      Provider<FavouriteVenuesInteractor> interactorProvider) {
    return new FavouriteVenuesPresenter_Factory(subComponentProvider, viewProvider, fullScreenViewProvider, interactorProvider);
  }

  // Static entry for callers that already hold the four values. The result passes through
  // Preconditions.checkNotNullFromProvides before it is returned.
  public static FavouriteVenuesRouter newInstance(FavouriteVenuesFeature.FavouriteVenuesSubComponent subComponent,
      FavouriteVenuesView view, FullScreenView fullscreenView, FavouriteVenuesInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(FavouriteVenuesFeature.FavouriteVenuesModule.router(subComponent, view, fullscreenView, interactor));
  }
}
