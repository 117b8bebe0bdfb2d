/*
 * Supplies MenuDataRepository objects through Dagger's Factory interface. The two providers are
 * stored at construction, and each get asks both for a source and passes them to newInstance,
 * which calls the repository constructor with the local source first and the remote second.
 */
package com.brivobex.data.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuDataRepository_Factory implements Factory {
  private final Provider<MenuLocalSource> menuLocalSourceProvider;

  private final Provider<MenuRemoteSource> menuRemoteSourceProvider;

  public MenuDataRepository_Factory(Provider<MenuLocalSource> menuLocalSourceProvider,
      Provider<MenuRemoteSource> menuRemoteSourceProvider) {
    this.menuLocalSourceProvider = menuLocalSourceProvider;
    this.menuRemoteSourceProvider = menuRemoteSourceProvider;
  }

  @Override
  public MenuDataRepository get() {
    // The local provider is queried before the remote one, matching the constructor's parameter
    // order, and every call yields a new repository.
    return newInstance(menuLocalSourceProvider.get(), menuRemoteSourceProvider.get());
  }

  public static MenuDataRepository_Factory create(Provider<MenuLocalSource> menuLocalSourceProvider,
      Provider<MenuRemoteSource> menuRemoteSourceProvider) {
    return new MenuDataRepository_Factory(menuLocalSourceProvider, menuRemoteSourceProvider);
  }

  public static MenuDataRepository newInstance(MenuLocalSource menuLocalSource,
      MenuRemoteSource menuRemoteSource) {
    return new MenuDataRepository(menuLocalSource, menuRemoteSource);
  }
}
