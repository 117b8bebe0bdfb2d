/*
 * Derives the profile back listener from the My Account interactor through
 * MyAccountModule.provideProfileListener and rejects a null result with NullPointerException.
 * get() does no caching, so the My Account component memoizes it with DoubleCheck.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount;

import com.lanroren.android.root.loggedin.profile.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePresenterProvider implements Factory<ProfileInteractor.BackListener> {
    private final Provider<MyAccountInteractor> provider;

    public ProfilePresenterProvider(Provider<MyAccountInteractor> provider) {
        this.provider = provider;
    }

    public static ProfilePresenterProvider create(Provider<MyAccountInteractor> provider) {
        return new ProfilePresenterProvider(provider);
    }

    public static ProfileInteractor.BackListener providePresenter(MyAccountInteractor myAccountInteractor) {
        return Preconditions.checkNotNullFromProvides(MyAccountBuilder.MyAccountModule.provideProfileListener(myAccountInteractor));
    }

    @Override
    public ProfileInteractor.BackListener get() {
        // Resolves the interactor on every call before deriving the listener.
        return providePresenter((provider.get()));
    }
}
