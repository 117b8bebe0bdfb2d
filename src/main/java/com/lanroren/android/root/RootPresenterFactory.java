/*
 * Dagger factory that builds the RootRouter through RootComponent.RootModule.provideRootScreen
 * from three inputs, in this order: the root subcomponent, the RootView and the RootInteractor.
 * get resolves the three providers each time, and the static method null-checks the module's
 * result.
 */
package com.lanroren.android.root;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RootPresenterFactory implements Factory {

    /**
     * Supplies the subcomponent that is passed first to provideRootScreen.
     */
    private final Provider<RootComponent.RootSubcomponent> componentProvider;
    private final Provider<RootView> viewProvider;
    private final Provider<RootInteractor> moduleProvider;

    public RootPresenterFactory(Provider<RootComponent.RootSubcomponent> componentProvider, Provider<RootView> viewProvider, Provider<RootInteractor> moduleProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.moduleProvider = moduleProvider;
    }

    public static RootPresenterFactory create(Provider<RootComponent.RootSubcomponent> componentProvider, Provider<RootView> viewProvider, Provider<RootInteractor> moduleProvider) {
        // Only stores the providers; nothing is resolved until get runs.
        return new RootPresenterFactory(componentProvider, viewProvider, moduleProvider);
    }

    public static RootRouter provideRootPresenter(
            RootComponent.RootSubcomponent component,
            RootView controller,
            RootInteractor listener) {
        return (RootRouter) Preconditions
                .checkNotNullFromProvides(
                        RootComponent.RootModule.provideRootScreen(component, controller, listener));
    }

    @Override
    public RootRouter get() {
        // Providers are resolved in the order subcomponent, view, interactor, which matches the
        // parameter order of provideRootPresenter; a failing provider stops the build before the
        // module runs.
        return provideRootPresenter(
                componentProvider.get(),
                viewProvider.get(),
                moduleProvider.get());
    }

}
