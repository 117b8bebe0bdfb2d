/*
 * Builds a venue-info presenter from three providers: get reads the component, the view and the
 * interactor, and hands them through newInstance to the module's providePresenter. The factory
 * keeps no result. The component wraps it in DoubleCheck, so one presenter exists per component.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoBuilder.VenueInfoComponent;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoBuilder.VenueInfoModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueInfoPresenterFactory implements Factory<VenueInfoPresenter> {
    private final Provider<VenueInfoComponent> componentProvider;

    private final Provider<VenueInfoView> viewProvider;

    private final Provider<VenueInfoInteractor> fragmentProvider;

    public VenueInfoPresenterFactory(Provider<VenueInfoComponent> componentProvider, Provider<VenueInfoView> viewProvider, Provider<VenueInfoInteractor> fragmentProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public VenueInfoPresenter get() {
        // Every call reads each provider again and builds a new presenter.
        return VenueInfoPresenterFactory.newInstance(this.componentProvider.get(), this.viewProvider.get(), this.fragmentProvider.get());
    }

    public static VenueInfoPresenterFactory create(Provider<VenueInfoComponent> componentProvider, Provider<VenueInfoView> viewProvider, Provider<VenueInfoInteractor> fragmentProvider) {
        return new VenueInfoPresenterFactory(componentProvider, viewProvider, fragmentProvider);
    }

    public static VenueInfoPresenter newInstance(VenueInfoComponent component, VenueInfoView view, VenueInfoInteractor interactor) {
        // A null from providePresenter becomes a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(VenueInfoModule.providePresenter(component, view, interactor));
    }
}
