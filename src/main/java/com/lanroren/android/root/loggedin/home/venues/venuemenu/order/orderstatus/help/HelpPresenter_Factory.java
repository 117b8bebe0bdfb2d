/*
 * Creates a HelpPresenter by pulling the component, view and fragment from three providers and
 * passing them to the help module's provider method, rejecting a null result.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpPresenter_Factory implements Factory {
    private final Provider dependenciesProvider;

    private final Provider viewProvider;

    private final Provider fragmentProvider;

    public HelpPresenter_Factory(Provider dependenciesProvider, Provider viewProvider,
            Provider fragmentProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.viewProvider = viewProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static HelpPresenter_Factory create(Provider dependenciesProvider,
            Provider viewProvider,
            Provider fragmentProvider) {
        return new HelpPresenter_Factory(dependenciesProvider, viewProvider, fragmentProvider);
    }

    /**
     * Throws NullPointerException if providePresenter returns null, so callers never receive a
     * null presenter.
     */
    public static HelpPresenter newInstance(HelpComponentImpl.OnboardingComponent dependencies,
            HelpView view,
            HelpFragment fragment) {
        return Preconditions.checkNotNullFromProvides(HelpComponentImpl.HelpModule.providePresenter(dependencies, view, fragment));
    }

    @Override
    public HelpPresenter get() {
        // Each call reads all three providers and builds a new presenter; the component wraps this
        // factory in DoubleCheck to keep a single one.
        return newInstance((HelpComponentImpl.OnboardingComponent) dependenciesProvider.get(),
                (HelpView) viewProvider.get(),
                (HelpFragment) fragmentProvider.get());
    }
}
