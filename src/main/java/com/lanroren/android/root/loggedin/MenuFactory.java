/*
 * Builds a MenuInteractor.MenuListener from the LoggedInInteractor through
 * LoggedInBuilder.LoggedInModule.provideMenuListener. Each get() reads the interactor from the
 * stored provider and calls the module, throwing NullPointerException on null. ComponentImpl wraps
 * the factory in DoubleCheck, so the menu listener is created once.
 */
package com.lanroren.android.root.loggedin;

import com.lanroren.android.root.loggedin.menu.MenuInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuFactory implements Factory<MenuInteractor.MenuListener> {
    private final Provider<LoggedInInteractor> provider;

    public MenuFactory(Provider<LoggedInInteractor> provider) {
        this.provider = provider;
    }

    public static MenuFactory create(Provider<LoggedInInteractor> provider) {
        return new MenuFactory(provider);
    }

    public static MenuInteractor.MenuListener provideMenuListener(LoggedInInteractor loggedInInteractor) {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideMenuListener(loggedInInteractor));
    }

    @Override // javax.inject.Provider
    public MenuInteractor.MenuListener get() {
        return provideMenuListener(provider.get());
    }
}
