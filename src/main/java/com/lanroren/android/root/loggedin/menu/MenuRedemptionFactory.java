/*
 * Supplies the redemption listener for the menu: get reads the interactor and passes it to
 * MenuBuilder.MenuModule.provideRedemption, and a null result throws NullPointerException.
 */
package com.lanroren.android.root.loggedin.menu;

import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuRedemptionFactory implements Factory<RedemptionInteractor.RedemptionListener> {
  private final Provider<MenuInteractor> interactorProvider;

  public MenuRedemptionFactory(Provider<MenuInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RedemptionInteractor.RedemptionListener get() {
    // Creates a new result on each call; the menu component wraps this factory in DoubleCheck, so
    // it runs once per component.
    return provideRedemption(interactorProvider.get());
  }

  public static MenuRedemptionFactory create(Provider<MenuInteractor> interactorProvider) {
    return new MenuRedemptionFactory(interactorProvider);
  }

  public static RedemptionInteractor.RedemptionListener provideRedemption(MenuInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(MenuBuilder.MenuModule.provideRedemption(interactor));
  }
}
