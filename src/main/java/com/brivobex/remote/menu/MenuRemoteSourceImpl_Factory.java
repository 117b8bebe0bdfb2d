/*
 * Creates MenuRemoteSourceImpl objects on demand for Dagger, each built around a MenuApi taken
 * from the stored provider at the moment get() runs.
 */
package com.brivobex.remote.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRemoteSourceImpl_Factory implements Factory<MenuRemoteSourceImpl> {
  private final Provider<MenuApi> menuApiProvider;

  public MenuRemoteSourceImpl_Factory(Provider<MenuApi> menuApiProvider) {
    this.menuApiProvider = menuApiProvider;
  }

  @Override
  public MenuRemoteSourceImpl get() {
    // Each call builds a new instance; the provider decides whether the MenuApi is shared between
    // them.
    return newInstance(menuApiProvider.get());
  }

  public static MenuRemoteSourceImpl_Factory create(Provider<MenuApi> menuApiProvider) {
    return new MenuRemoteSourceImpl_Factory(menuApiProvider);
  }

  public static MenuRemoteSourceImpl newInstance(MenuApi menuApi) {
    return new MenuRemoteSourceImpl(menuApi);
  }
}
