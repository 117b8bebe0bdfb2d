/*
 * Derives the linked-accounts refresh listener from the My Account interactor through
 * MyAccountModule.provideLinkedAccountsListener. A null result throws NullPointerException. get()
 * does no caching, so the My Account component wraps this factory in DoubleCheck to keep one
 * listener per component.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount;

import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkedAccountsPresenterProvider implements Factory<LinkedAccountsInteractor.RefreshListener> {
    private final Provider<MyAccountInteractor> provider;

    public LinkedAccountsPresenterProvider(Provider<MyAccountInteractor> provider) {
        this.provider = provider;
    }

    public static LinkedAccountsPresenterProvider create(Provider<MyAccountInteractor> provider) {
        return new LinkedAccountsPresenterProvider(provider);
    }

    public static LinkedAccountsInteractor.RefreshListener providePresenter(MyAccountInteractor myAccountInteractor) {
        return Preconditions.checkNotNullFromProvides(MyAccountBuilder.MyAccountModule.provideLinkedAccountsListener(myAccountInteractor));
    }

    @Override
    public LinkedAccountsInteractor.RefreshListener get() {
        // Resolves the interactor on each call, then derives the listener from it.
        return providePresenter((provider.get()));
    }
}
