/*
 * Turns a FavoritesInteractor provider into a ProfileContract by passing the interactor to
 * FavoritesBuilder.FavoritesModule.provideVenuesListener. The interactor is read on each get, and
 * a null result throws NullPointerException.
 */
package com.lanroren.android.root.loggedin.favorites;

import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouriteVenuesBuilderFactory implements Factory<FavouriteVenuesInteractor.ProfileContract> {
  private final Provider<FavoritesInteractor> provider;

  public FavouriteVenuesBuilderFactory(Provider<FavoritesInteractor> provider) {
    this.provider = provider;
  }

  @Override
  public FavouriteVenuesInteractor.ProfileContract get() {
    return provideVenuesListener(provider.get());
  }

  public static FavouriteVenuesBuilderFactory create(Provider<FavoritesInteractor> provider) {
    return new FavouriteVenuesBuilderFactory(provider);
  }

  /**
   * This static form is for callers that already hold the interactor and need no provider.
   */
  public static FavouriteVenuesInteractor.ProfileContract provideVenuesListener(FavoritesInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(FavoritesBuilder.FavoritesModule.provideVenuesListener(interactor));
  }
}
