/*
 * Creates a FavouriteOrdersPresenter by reading the component, view, full screen view and
 * interactor from their providers and passing them to
 * FavouriteOrdersBuilder.Module.providePresenter. The component wraps this factory in DoubleCheck,
 * so in that wiring get() runs only on the first presenter request.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouriteOrdersPresenterFactory implements Factory<FavouriteOrdersPresenter> {
  private final Provider<FavouriteOrdersBuilder.FavouriteOrdersComponent> componentProvider;

  private final Provider<FavouriteOrdersView> viewProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  private final Provider<FavouriteOrdersInteractor> interactorProvider;

  public FavouriteOrdersPresenterFactory(
      Provider<FavouriteOrdersBuilder.FavouriteOrdersComponent> componentProvider,
      Provider<FavouriteOrdersView> viewProvider,
      Provider<FullScreenView> fullScreenViewProvider,
      Provider<FavouriteOrdersInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FavouriteOrdersPresenter get() {
    // Providers are read when get is called, not when the factory is created, so the factory can
    // be built before any of the values exists.
    return providePresenter(componentProvider.get(), viewProvider.get(), fullScreenViewProvider.get(), interactorProvider.get());
  }

  public static FavouriteOrdersPresenterFactory create(
      Provider<FavouriteOrdersBuilder.FavouriteOrdersComponent> componentProvider,
      Provider<FavouriteOrdersView> viewProvider, Provider<FullScreenView> fullScreenViewProvider,
      Provider<FavouriteOrdersInteractor> interactorProvider) {
    return new FavouriteOrdersPresenterFactory(componentProvider, viewProvider, fullScreenViewProvider, interactorProvider);
  }

  /**
   * This static path skips providers entirely, for callers that already hold the four values.
   */
  public static FavouriteOrdersPresenter providePresenter(
      FavouriteOrdersBuilder.FavouriteOrdersComponent component, FavouriteOrdersView view,
      FullScreenView fullScreenView, FavouriteOrdersInteractor interactor) {
    // A null presenter from the module method becomes a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(FavouriteOrdersBuilder.Module.providePresenter(component, view, fullScreenView, interactor));
  }
}
