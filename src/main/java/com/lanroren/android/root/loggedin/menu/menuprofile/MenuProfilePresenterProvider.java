/*
 * Turns the menu profile interactor into the My Account back listener by handing it to
 * MenuProfileModule.provideAccountComponent. A null result throws NullPointerException. get() does
 * no caching, so the component memoizes it with DoubleCheck.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile;

import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuProfilePresenterProvider implements
        Factory<MyAccountInteractor.MyAccountBackListener> {
    private final Provider<MenuProfileInteractor> provider;

    public MenuProfilePresenterProvider(Provider<MenuProfileInteractor> provider) {
        this.provider = provider;
    }

    public static MenuProfilePresenterProvider create(
            Provider<MenuProfileInteractor> provider) {
        return new MenuProfilePresenterProvider(provider);
    }

    public static MyAccountInteractor.MyAccountBackListener providePresenter(MenuProfileInteractor fragment) {
        return Preconditions.checkNotNullFromProvides(MenuProfileBuilder.MenuProfileModule.provideAccountComponent(fragment));
    }

    @Override
    public MyAccountInteractor.MyAccountBackListener get() {
        // Resolves the interactor again on each call before deriving the listener.
        return providePresenter(provider.get());
    }
}
