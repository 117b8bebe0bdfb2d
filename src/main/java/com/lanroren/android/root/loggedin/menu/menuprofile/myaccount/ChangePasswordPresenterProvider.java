/*
 * Derives the change-password presenter from the My Account interactor through
 * MyAccountModule.provideChangePasswordListener. A null result is rejected with
 * NullPointerException. Each get() calls the module again, so the My Account component wraps this
 * factory in DoubleCheck to hold a single presenter.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount;

import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordPresenterProvider implements
        Factory<ChangePasswordScreen.ChangePasswordPresenter> {
    private final Provider<MyAccountInteractor> provider;

    public ChangePasswordPresenterProvider(Provider<MyAccountInteractor> provider) {
        this.provider = provider;
    }

    public static ChangePasswordPresenterProvider create(
            Provider<MyAccountInteractor> provider) {
        return new ChangePasswordPresenterProvider(provider);
    }

    public static ChangePasswordScreen.ChangePasswordPresenter providePresenter(MyAccountInteractor fragment) {
        return Preconditions.checkNotNullFromProvides(MyAccountBuilder.MyAccountModule.provideChangePasswordListener(fragment));
    }

    @Override
    public ChangePasswordScreen.ChangePasswordPresenter get() {
        // Resolves the interactor on every call before passing it to the module.
        return providePresenter(provider.get());
    }
}
