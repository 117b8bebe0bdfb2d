/*
 * Supplies the loyalty listener for the menu: get reads the interactor from its provider and
 * passes it to MenuBuilder.MenuModule.provideLoyalty, and checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package com.lanroren.android.root.loggedin.menu;

import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuLoyaltyFactory implements Factory<LoyaltyInteractor.LoyaltyListener> {
  private final Provider<MenuInteractor> interactorProvider;

  public MenuLoyaltyFactory(Provider<MenuInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoyaltyInteractor.LoyaltyListener get() {
    // Produces a new result on each call; the menu component wraps this factory in DoubleCheck so
    // it runs once per component.
    return provideLoyalty(interactorProvider.get());
  }

  public static MenuLoyaltyFactory create(Provider<MenuInteractor> interactorProvider) {
    return new MenuLoyaltyFactory(interactorProvider);
  }

  public static LoyaltyInteractor.LoyaltyListener provideLoyalty(MenuInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(MenuBuilder.MenuModule.provideLoyalty(interactor));
  }
}
