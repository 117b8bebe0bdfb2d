/*
 * Produces the VenueMenuRouter from five inputs: the component, the view, the fragment, an
 * ActionQueue and a FullScreenView. The providers are only stored at construction. get resolves
 * them in order and forwards the results to provideVenueMenuPresenter, which calls the module's
 * venueMenuRouter and throws NullPointerException on a null router.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import app.core.ActionQueue;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class VenueMenuPresenterFactory implements Factory<VenueMenuRouter> {
    // Held unresolved, so building the factory triggers nothing. In the component, configProvider
    // reads module.getCoordinator and utilViewsProvider reads module.getGroupOrderManager.
    private final Provider<VenueMenuBuilder.Component> componentProvider;

    private final Provider<VenueMenuView> viewProvider;

    private final Provider<VenueMenuFragment> fragmentProvider;

    private final Provider<ActionQueue> configProvider;

    private final Provider<FullScreenView> utilViewsProvider;

    public VenueMenuPresenterFactory(
            Provider<VenueMenuBuilder.Component> componentProvider,
            Provider<VenueMenuView> viewProvider,
            Provider<VenueMenuFragment> fragmentProvider,
            Provider<ActionQueue> configProvider,
            Provider<FullScreenView> utilViewsProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.fragmentProvider = fragmentProvider;
        this.configProvider = configProvider;
        this.utilViewsProvider = utilViewsProvider;
    }

    @Override
    public VenueMenuRouter get() {
        // Every get asks all five providers again and calls the module anew. The component wraps
        // this factory in DoubleCheck, so that happens only once per component.
        return provideVenueMenuPresenter(
                componentProvider.get(),
                viewProvider.get(),
                fragmentProvider.get(),
                configProvider.get(),
                utilViewsProvider.get());
    }

    public static VenueMenuPresenterFactory create(
            Provider<VenueMenuBuilder.Component> componentProvider,
            Provider<VenueMenuView> viewProvider,
            Provider<VenueMenuFragment> fragmentProvider,
            Provider<ActionQueue> configProvider,
            Provider<FullScreenView> utilViewsProvider) {
        // Unlike the zero-argument factories, this returns a new factory on each call, because
        // each one holds its own providers.
        return new VenueMenuPresenterFactory(
                componentProvider, viewProvider, fragmentProvider, configProvider, utilViewsProvider);
    }

    // Static form for direct callers. Arguments are passed on in the same order to
    // the module's venueMenuRouter.
    public static VenueMenuRouter provideVenueMenuPresenter(
            VenueMenuBuilder.Component component,
            VenueMenuView view,
            VenueMenuFragment fragment,
            ActionQueue config,
            FullScreenView utilViews) {
        return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuModule.venueMenuRouter(
                component, view, fragment, config, utilViews));
    }
}
