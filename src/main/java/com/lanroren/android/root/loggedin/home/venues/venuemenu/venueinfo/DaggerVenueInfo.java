/*
 * Wires one venue-info screen from an interactor, its view, a venue and the parent dependencies.
 * The builder collects these and refuses to build until all four are set. The component wraps them
 * in providers and serves a cached presenter built from itself, the view and the interactor. On
 * inject, it fills the interactor's fields from the venue and from four dependency getters.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.brivobex.data.venue.entity.VenueEntity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoBuilder.VenueInfoComponent;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoBuilder.VenueInfoDependencies;

public final class DaggerVenueInfo {
    private DaggerVenueInfo() {
    }

    public static VenueInfoBuilder.VenueInfoComponent.Builder builder() {
        return new VenueInfoComponentBuilder();
    }

    /**
     * Each setter rejects null at once with NullPointerException, so a field still null at build
     * means its setter was never called.
     */
    private static final class VenueInfoComponentBuilder implements VenueInfoComponent.Builder {
        private VenueInfoInteractor interactor;

        private VenueInfoView view;

        private VenueInfoDependencies dependencies;

        private VenueEntity venue;

        private VenueInfoComponentBuilder() {
        }

        @Override
        public VenueInfoComponent build() {
            // Each missing input raises IllegalStateException naming its class; the checks run in
            // this order, so if both view and venue are unset, the view is reported.
            Preconditions.checkBuilderRequirement(this.interactor, VenueInfoInteractor.class);
            Preconditions.checkBuilderRequirement(this.view, VenueInfoView.class);
            Preconditions.checkBuilderRequirement(this.venue, VenueEntity.class);
            Preconditions.checkBuilderRequirement(this.dependencies, VenueInfoDependencies.class);
            return new VenueInfoComponentImpl(this.dependencies, this.interactor, this.view, this.venue);
        }

        @Override
        public VenueInfoComponentBuilder setInteractor(VenueInfoInteractor venueInfoInteractor) {
            this.interactor = Preconditions.checkNotNull(venueInfoInteractor);
            return this;
        }

        @Override
        public VenueInfoComponentBuilder setDependencies(VenueInfoDependencies venueInfoDependencies) {
            this.dependencies = Preconditions.checkNotNull(venueInfoDependencies);
            return this;
        }

        @Override
        public VenueInfoComponentBuilder setVenue(VenueEntity venueEntity) {
            this.venue = Preconditions.checkNotNull(venueEntity);
            return this;
        }

        @Override
        public VenueInfoComponentBuilder setView(VenueInfoView venueInfoView) {
            this.view = Preconditions.checkNotNull(venueInfoView);
            return this;
        }
    }

    /**
     * Its providers are created in the constructor through initialize, so getPresenter and inject
     * work as soon as build returns.
     */
    private static final class VenueInfoComponentImpl implements VenueInfoComponent {
        private final VenueInfoComponentImpl venueInfoComponentImpl;

        private Provider interactorProvider;

        private Provider infoProvider;

        private Provider presenterProvider;

        private Provider selfProvider;

        private Provider viewProvider;

        private final VenueInfoDependencies dependencies;

        private final VenueEntity venue;

        private VenueInfoComponentImpl(VenueInfoDependencies venueInfoDependencies, VenueInfoInteractor interactor, VenueInfoView view, VenueEntity venueEntity) {
            this.venueInfoComponentImpl = this;
            this.dependencies = venueInfoDependencies;
            this.venue = venueEntity;
            this.initialize(venueInfoDependencies, interactor, view, venueEntity);
        }

        private void initialize(VenueInfoDependencies venueInfoDependencies, VenueInfoInteractor interactor, VenueInfoView view, VenueEntity venueEntity) {
            this.viewProvider = InstanceFactory.create(view);
            // The view also serves as the interactor's presenter.
            Provider provider = DoubleCheck.provider(this.viewProvider);
            this.presenterProvider = provider;
            // Provides this component itself, so the presenter factory receives the same component
            // that getPresenter is called on.
            this.selfProvider = InstanceFactory.create(this.venueInfoComponentImpl);
            this.interactorProvider = InstanceFactory.create(interactor);
            // DoubleCheck defers the factory until the first getPresenter and then returns that
            // one instance on every later call.
            provider = DoubleCheck.provider(VenueInfoPresenterFactory.create(this.selfProvider, this.viewProvider, this.interactorProvider));
            this.infoProvider = provider;
        }

        /**
         * Writes the interactor's fields in place and returns it. Both presenter writes read the
         * cached presenterProvider, so the base Interactor and the subclass hold the same view.
         * Each dependency getter is checked and throws NullPointerException on null, which stops
         * injection part way with the earlier fields already written.
         */
        private VenueInfoInteractor injectFragment(VenueInfoInteractor interactor) {
            Interactor_MembersInjector.injectPresenter(interactor, (VenueInfoInteractor.Presenter) this.presenterProvider.get());
            VenueInfoMembersInjector.setPresenter(interactor, (VenueInfoInteractor.Presenter) this.presenterProvider.get());
            VenueInfoMembersInjector.setTracker(interactor, Preconditions.checkNotNullFromComponent(this.dependencies.getDataProvider()));
            VenueInfoMembersInjector.setVenue(interactor, this.venue);
            VenueInfoMembersInjector.setHelper(interactor, Preconditions.checkNotNullFromComponent(this.dependencies.getResourceProvider()));
            VenueInfoMembersInjector.setContext(interactor, Preconditions.checkNotNullFromComponent(this.dependencies.context()));
            VenueInfoMembersInjector.setFactory(interactor, Preconditions.checkNotNullFromComponent(this.dependencies.getInteractorBuilder()));
            return interactor;
        }

        @Override
        public VenueInfoPresenter getPresenter() {
            // The provider is raw, so the presenter's type is first checked by this cast.
            return (VenueInfoPresenter) this.infoProvider.get();
        }

        public void inject(VenueInfoInteractor interactor) {
            this.injectFragment(interactor);
        }

        @Override
        public void inject(Interactor interactor) {
            // Any Interactor that is not a VenueInfoInteractor fails here with ClassCastException.
            this.inject(((VenueInfoInteractor) interactor));
        }
    }

}
