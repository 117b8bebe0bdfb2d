/*
 * Supplies the payments listener for the menu: get reads the interactor and passes it to
 * MenuBuilder.MenuModule.providePayments, and a null result throws NullPointerException.
 */
package com.lanroren.android.root.loggedin.menu;

import com.lanroren.android.root.loggedin.payments.PaymentsFragment;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuPaymentsFactory implements Factory<PaymentsFragment.Listener> {
  private final Provider<MenuInteractor> interactorProvider;

  public MenuPaymentsFactory(Provider<MenuInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PaymentsFragment.Listener get() {
    // Builds anew on each call; DoubleCheck in the menu component limits this to once per
    // component.
    return providePayments(interactorProvider.get());
  }

  public static MenuPaymentsFactory create(Provider<MenuInteractor> interactorProvider) {
    return new MenuPaymentsFactory(interactorProvider);
  }

  public static PaymentsFragment.Listener providePayments(MenuInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(MenuBuilder.MenuModule.providePayments(interactor));
  }
}
