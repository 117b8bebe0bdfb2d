/*
 * Produces the menu profile router by pulling the component, the full-screen view, the screen view
 * and the interactor from their providers and passing them to MenuProfileModule.provideRouter.
 * Nothing is cached: each get() builds a new router. The menu profile component therefore wraps
 * this factory in DoubleCheck to keep a single instance.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuProfilePresenterFactory implements Factory<MenuProfileRouter> {
    private final Provider<MenuProfileBuilder.MenuProfileComponent> componentProvider;

    private final Provider<FullScreenView> viewHelperProvider;

    private final Provider<MenuProfileView> viewProvider;

    private final Provider<MenuProfileInteractor> fragmentProvider;

    public MenuProfilePresenterFactory(Provider<MenuProfileBuilder.MenuProfileComponent> componentProvider,
            Provider<FullScreenView> viewHelperProvider,
            Provider<MenuProfileView> viewProvider,
            Provider<MenuProfileInteractor> fragmentProvider) {
        this.viewProvider = viewProvider;
        this.viewHelperProvider = viewHelperProvider;
        this.componentProvider = componentProvider;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * The parameters run component, full-screen view, view, interactor, and the constructor stores
     * them into matching fields. Callers must pass them in exactly this order.
     */
    public static MenuProfilePresenterFactory create(
            Provider<MenuProfileBuilder.MenuProfileComponent> componentProvider,
            Provider<FullScreenView> viewGroupProvider,
            Provider<MenuProfileView> viewProvider,
            Provider<MenuProfileInteractor> fragmentProvider) {
        return new MenuProfilePresenterFactory(componentProvider, viewGroupProvider, viewProvider, fragmentProvider);
    }

    /**
     * Throws NullPointerException if provideRouter returns null, instead of passing the null on.
     */
    public static MenuProfileRouter providePresenter(MenuProfileBuilder.MenuProfileComponent component,
            FullScreenView viewGroup,
            MenuProfileView view,
            MenuProfileInteractor fragment) {
        return Preconditions.checkNotNullFromProvides(MenuProfileBuilder.MenuProfileModule.provideRouter(component, viewGroup, view, fragment));
    }

    /**
     * Resolves all four providers on every call. In the menu profile graph this asks the parent
     * dependency for its view registry each time.
     */
    @Override
    public MenuProfileRouter get() {
        return providePresenter(componentProvider.get(), viewHelperProvider.get(), viewProvider.get(), fragmentProvider
                .get());
    }
}
