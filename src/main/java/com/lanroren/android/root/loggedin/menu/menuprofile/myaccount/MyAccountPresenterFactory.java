/*
 * Builds the My Account router by resolving four providers (component, view, interactor and
 * full-screen view) and passing the values to MyAccountModule.provideRouter. Each get() creates a
 * new router. The My Account component therefore wraps this factory in DoubleCheck to keep a
 * single router.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountPresenterFactory implements Factory<MyAccountRouter> {
    private final Provider<MyAccountBuilder.MyAccountComponent> componentProvider;

    private final Provider<MyAccountView> viewProvider;

    private final Provider<MyAccountInteractor> fragmentProvider;

    private final Provider<FullScreenView> fullScreenProvider;

    public MyAccountPresenterFactory(Provider<MyAccountBuilder.MyAccountComponent> componentProvider,
            Provider<MyAccountView> viewProvider,
            Provider<MyAccountInteractor> fragmentProvider,
            Provider<FullScreenView> fullScreenProvider) {
        this.viewProvider = viewProvider;
        this.componentProvider = componentProvider;
        this.fragmentProvider = fragmentProvider;
        this.fullScreenProvider = fullScreenProvider;
    }

    /**
     * The parameters run component, view, interactor, full-screen view. This is a different order
     * from MenuProfilePresenterFactory, so callers must match it exactly.
     */
    public static MyAccountPresenterFactory create(Provider<MyAccountBuilder.MyAccountComponent> componentProvider,
            Provider<MyAccountView> viewGroupProvider,
            Provider<MyAccountInteractor> fragmentProvider,
            Provider<FullScreenView> fullScreenProvider) {
        return new MyAccountPresenterFactory(componentProvider, viewGroupProvider, fragmentProvider, fullScreenProvider);
    }

    /**
     * A null router from the module throws NullPointerException instead of being returned.
     */
    public static MyAccountRouter providePresenter(MyAccountBuilder.MyAccountComponent component,
            MyAccountView view,
            MyAccountInteractor fragment,
            FullScreenView fullscreenHelper) {
        return Preconditions.checkNotNullFromProvides(MyAccountBuilder.MyAccountModule.provideRouter(component, view, fragment, fullscreenHelper));
    }

    /**
     * All four providers are resolved again on each call, including a fresh parent lookup for the
     * full-screen view.
     */
    @Override
    public MyAccountRouter get() {
        return providePresenter(componentProvider.get(), viewProvider.get(), fragmentProvider.get(), fullScreenProvider
                .get());
    }
}
