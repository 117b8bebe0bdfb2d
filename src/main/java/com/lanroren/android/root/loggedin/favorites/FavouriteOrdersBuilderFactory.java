/*
 * Turns a FavoritesInteractor provider into a FavouriteOrdersListener by passing the interactor to
 * FavoritesBuilder.FavoritesModule.provideOrdersListener. The interactor is read on each get, and
 * a null result throws NullPointerException.
 */
package com.lanroren.android.root.loggedin.favorites;

import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouriteOrdersBuilderFactory implements Factory<FavouriteOrdersInteractor.FavouriteOrdersListener> {
  private final Provider<FavoritesInteractor> provider;

  public FavouriteOrdersBuilderFactory(Provider<FavoritesInteractor> provider) {
    this.provider = provider;
  }

  @Override
  public FavouriteOrdersInteractor.FavouriteOrdersListener get() {
    return provideOrdersListener(provider.get());
  }

  public static FavouriteOrdersBuilderFactory create(Provider<FavoritesInteractor> provider) {
    return new FavouriteOrdersBuilderFactory(provider);
  }

  /**
   * This static form is for callers that already hold the interactor and need no provider.
   */
  public static FavouriteOrdersInteractor.FavouriteOrdersListener provideOrdersListener(FavoritesInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(FavoritesBuilder.FavoritesModule.provideOrdersListener(interactor));
  }
}
