/*
 * Builds a LocationSelectorPresenter from three providers, the component, the view and the
 * fragment, by calling the module's providePresenter; a null result makes checkNotNullFromProvides
 * throw NullPointerException. The component memoizes this factory, so it normally runs once per
 * component.
 */
package com.lanroren.android.root.loggedin.home.locationselector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory {
    private final Provider componentProvider;
    private final Provider presenterProvider;
    private final Provider viewProvider;

    /**
     * The third argument is stored as presenterProvider, but the component passes the provider
     * holding the fragment, which provideScreen receives as interactor.
     */
    public PresenterFactory(Provider componentProvider2, Provider viewProvider2, Provider presenterProvider2) {
        this.componentProvider = componentProvider2;
        this.viewProvider = viewProvider2;
        this.presenterProvider = presenterProvider2;
    }

    @Override
    public LocationSelectorPresenter get() {
        // Each call reads all three providers and builds a new presenter; with raw providers, a
        // value of the wrong type fails its cast with ClassCastException.
        return provideScreen((LocationSelectorBuilder.LocationSelectorComponent) this.componentProvider.get(), (LocationSelectorView) this.viewProvider.get(), (LocationSelectorFragment) this.presenterProvider.get());
    }

    public static PresenterFactory create(Provider componentProvider2, Provider viewProvider2, Provider presenterProvider2) {
        return new PresenterFactory(componentProvider2, viewProvider2, presenterProvider2);
    }

    public static LocationSelectorPresenter provideScreen(LocationSelectorBuilder.LocationSelectorComponent component, LocationSelectorView view, LocationSelectorFragment interactor) {
        return (LocationSelectorPresenter) Preconditions.checkNotNullFromProvides(LocationSelectorBuilder.LocationSelectorModule.providePresenter(component, view, interactor));
    }
}
