/*
 * Supplies the support listener for the menu: get reads the interactor and passes it to
 * MenuBuilder.MenuModule.provideSupport, and a null result throws NullPointerException.
 */
package com.lanroren.android.root.loggedin.menu;

import com.lanroren.android.root.loggedin.support.SupportInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuSupportFactory implements Factory<SupportInteractor.SupportListener> {
  private final Provider<MenuInteractor> interactorProvider;

  public MenuSupportFactory(Provider<MenuInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SupportInteractor.SupportListener get() {
    // Creates a new result on each call; DoubleCheck in the menu component limits this to once per
    // component.
    return provideSupport(interactorProvider.get());
  }

  public static MenuSupportFactory create(Provider<MenuInteractor> interactorProvider) {
    return new MenuSupportFactory(interactorProvider);
  }

  public static SupportInteractor.SupportListener provideSupport(MenuInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(MenuBuilder.MenuModule.provideSupport(interactor));
  }
}
