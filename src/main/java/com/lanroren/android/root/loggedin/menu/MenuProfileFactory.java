/*
 * Supplies the menu profile listener: get reads the interactor and passes it to
 * MenuBuilder.MenuModule.provideProfile, and a null result throws NullPointerException.
 */
package com.lanroren.android.root.loggedin.menu;

import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuProfileFactory implements Factory<MenuProfileInteractor.Listener> {
  private final Provider<MenuInteractor> interactorProvider;

  public MenuProfileFactory(Provider<MenuInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MenuProfileInteractor.Listener get() {
    // Creates a new result on each call; the menu component's DoubleCheck limits this to once per
    // component.
    return provideProfile(interactorProvider.get());
  }

  public static MenuProfileFactory create(Provider<MenuInteractor> interactorProvider) {
    return new MenuProfileFactory(interactorProvider);
  }

  public static MenuProfileInteractor.Listener provideProfile(MenuInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(MenuBuilder.MenuModule.provideProfile(interactor));
  }
}
