/*
 * Static setters that write the listener and presenter fields of a FavoritesInteractor directly.
 * The component calls them during injection, and they check nothing, so a null argument is stored
 * as is.
 */
package com.lanroren.android.root.loggedin.favorites;

import dagger.MembersInjector;

public abstract class FavoritesMembersInjector implements MembersInjector<FavoritesInteractor> {
  public static void injectListener(FavoritesInteractor instance,
      FavoritesInteractor.Listener listener) {
    instance.listener = listener;
  }

  public static void injectPresenter(FavoritesInteractor instance,
      FavoritesInteractor.Presenter presenter) {
    instance.presenter = presenter;
  }
}
