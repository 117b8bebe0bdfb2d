/*
 * Produces a FavoritesRouter by reading a view, a component, an interactor and a full screen view
 * from four providers and passing them to FavoritesBuilder.FavoritesModule.provideRouter. The
 * component wraps this factory in DoubleCheck, so in that wiring get() runs only on the first
 * router request.
 */
package com.lanroren.android.root.loggedin.favorites;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesPresenterFactory implements Factory<FavoritesRouter> {
  private final Provider<FavoritesView> viewProvider;

  private final Provider<FavoritesBuilder.FavoritesComponent> componentProvider;

  private final Provider<FavoritesInteractor> interactorProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  public FavoritesPresenterFactory(Provider<FavoritesView> viewProvider,
      Provider<FavoritesBuilder.FavoritesComponent> componentProvider,
      Provider<FavoritesInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    this.viewProvider = viewProvider;
    this.componentProvider = componentProvider;
    this.interactorProvider = interactorProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
  }

  @Override
  public FavoritesRouter get() {
    // Each provider is read when get is called, not when the factory is created. This lets the
    // component build the factory before any of the four values has been requested.
    return providePresenter(viewProvider.get(), componentProvider.get(), interactorProvider.get(), fullScreenViewProvider.get());
  }

  public static FavoritesPresenterFactory create(Provider<FavoritesView> viewProvider,
      Provider<FavoritesBuilder.FavoritesComponent> componentProvider,
      Provider<FavoritesInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    return new FavoritesPresenterFactory(viewProvider, componentProvider, interactorProvider, fullScreenViewProvider);
  }

  /**
   * This static entry skips the providers entirely, for callers that already hold the four values.
   */
  public static FavoritesRouter providePresenter(FavoritesView view,
      FavoritesBuilder.FavoritesComponent component, FavoritesInteractor interactor,
      FullScreenView fullScreenView) {
    // A null router from the module method becomes a NullPointerException here, so callers of get
    // never receive null.
    return Preconditions.checkNotNullFromProvides(FavoritesBuilder.FavoritesModule.provideRouter(view, component, interactor, fullScreenView));
  }
}
