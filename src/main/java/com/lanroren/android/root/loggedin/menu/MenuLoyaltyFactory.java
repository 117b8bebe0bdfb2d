package com.lanroren.android.root.loggedin.menu;

import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor;

import javax.inject.Provider;

/**
 * Supplies the loyalty listener that MenuBuilder.MenuModule derives from the menu interactor.
 */
public final class MenuLoyaltyFactory implements V6.b_2<LoyaltyInteractor.LoyaltyListener> {
  private final Provider<MenuInteractor> interactorProvider;

  public MenuLoyaltyFactory(Provider<MenuInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoyaltyInteractor.LoyaltyListener get() {
    // Resolves the interactor on each get(); any caching is done by the provider this factory is
    // wrapped in.
    return provideLoyalty(interactorProvider.get());
  }

  public static MenuLoyaltyFactory create(Provider<MenuInteractor> interactorProvider) {
    return new MenuLoyaltyFactory(interactorProvider);
  }

  public static LoyaltyInteractor.LoyaltyListener provideLoyalty(MenuInteractor interactor) {
    return V6.d_2.e(MenuBuilder.MenuModule.provideLoyalty(interactor));
  }
}
