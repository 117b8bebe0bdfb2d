/*
 * Supplies the referrals listener for the menu: get reads the interactor and passes it to
 * MenuBuilder.MenuModule.provideReferrals, and a null result throws NullPointerException.
 */
package com.lanroren.android.root.loggedin.menu;

import com.lanroren.android.root.loggedin.referrals.ReferralsInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuReferralsFactory implements Factory<ReferralsInteractor.ReferralsInteractorListener> {
  private final Provider<MenuInteractor> interactorProvider;

  public MenuReferralsFactory(Provider<MenuInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReferralsInteractor.ReferralsInteractorListener get() {
    // Creates a new result on each call; the menu component wraps this factory in DoubleCheck, so
    // it runs only once per component.
    return provideReferrals(interactorProvider.get());
  }

  public static MenuReferralsFactory create(Provider<MenuInteractor> interactorProvider) {
    return new MenuReferralsFactory(interactorProvider);
  }

  public static ReferralsInteractor.ReferralsInteractorListener provideReferrals(MenuInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(MenuBuilder.MenuModule.provideReferrals(interactor));
  }
}
