/*
 * Creates the LoggedInRouter from four inputs (the view, the component, the interactor and the
 * FullScreenView) by calling LoggedInBuilder.LoggedInModule.provideRouter. The constructor only
 * stores the providers, which are resolved together inside get(). A provider that is not ready yet
 * therefore fails only when the router is first requested.
 */
package com.lanroren.android.root.loggedin;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<LoggedInRouter> {
    private final Provider<LoggedInView> viewProvider;

    private final Provider<LoggedInBuilder.Component> componentProvider;

    private final Provider<LoggedInInteractor> interactorProvider;

    private final Provider<FullScreenView> fullScreenViewProvider;

    public PresenterFactory(Provider<LoggedInView> viewProvider, Provider<LoggedInBuilder.Component> componentProvider,
                            Provider<LoggedInInteractor> interactorProvider, Provider<FullScreenView> fullScreenViewProvider) {
        this.viewProvider = viewProvider;
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
        this.fullScreenViewProvider = fullScreenViewProvider;
    }

    public static PresenterFactory create(Provider<LoggedInView> viewProvider,
                                          Provider<LoggedInBuilder.Component> componentProvider, Provider<LoggedInInteractor> interactorProvider,
                                          Provider<FullScreenView> fullScreenViewProvider) {
        return new PresenterFactory(viewProvider, componentProvider, interactorProvider, fullScreenViewProvider);
    }

    /**
     * Passes the arguments to the module in the same order as the constructor's providers; a null
     * router throws NullPointerException.
     */
    public static LoggedInRouter provideRouter(LoggedInView loggedInView, LoggedInBuilder.Component component,
                                               LoggedInInteractor loggedInInteractor, FullScreenView fullScreenView) {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideRouter(loggedInView, component, loggedInInteractor, fullScreenView));
    }

    @Override
    public LoggedInRouter get() {
        // Each call resolves all four providers and calls the module again; ComponentImpl wraps
        // this factory in DoubleCheck, so getRouter() returns a single router.
        return provideRouter(viewProvider.get(), componentProvider.get(), interactorProvider.get(), fullScreenViewProvider.get());
    }
}
