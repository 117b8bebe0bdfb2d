package com.lanroren.android.root.loggedin.home.locationselector;

import F6.h_2;
import F6.k_2;

import android.content.Context;

import com.lanroren.android.root.loggedin.home.HomeEventRelay;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.location.LocationDataRepository_Factory;
import com.brivobex.data.location.LocationRepository;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.local.location.LocationLocalSourceImpl_Factory;

import javax.inject.Provider;

/**
 * Holds no state; private constructor, so newBuilder() is the only entry point.
 */
public final class DaggerLocationSelectorComponent {
    private DaggerLocationSelectorComponent() {
    }

    public static LocationSelectorBuilder.LocationSelectorComponent.Builder newBuilder() {
        return new Builder();
    }

    /**
     * build() needs all three of presenter, view and component set; each with* call replaces the
     * earlier value.
     */
    private static final class Builder implements LocationSelectorBuilder.LocationSelectorComponent.Builder {
        private LocationSelectorBuilder.LocationSelectorDependencies component;
        private LocationSelectorFragment presenter;
        private LocationSelectorView view;

        private Builder() {
        }

        public LocationSelectorBuilder.LocationSelectorComponent build() {
            // Checks run in the order presenter, view, dependencies, before any provider is
            // created.
            V6.d_2.a(this.presenter, LocationSelectorFragment.class);
            V6.d_2.a(this.view, LocationSelectorView.class);
            V6.d_2.a(this.component, LocationSelectorBuilder.LocationSelectorDependencies.class);
            return new ComponentImpl(this.component, this.presenter, this.view);
        }

        public Builder withInteractor(LocationSelectorFragment interactor) {
            this.presenter = (LocationSelectorFragment) V6.d_2.b(interactor);
            return this;
        }

        public Builder withDependencies(LocationSelectorBuilder.LocationSelectorDependencies component2) {
            this.component = (LocationSelectorBuilder.LocationSelectorDependencies) V6.d_2.b(component2);
            return this;
        }

        public Builder withView(LocationSelectorView view2) {
            this.view = (LocationSelectorView) V6.d_2.b(view2);
            return this;
        }
    }

    /**
     * Providers are created once per component, in the constructor, and live as long as this
     * instance.
     */
    private static final class ComponentImpl implements LocationSelectorBuilder.LocationSelectorComponent {
        private Provider callbacksProvider;
        private Provider componentProvider;
        /**
         * Lets componentProvider hand this same instance to PresenterFactory, so the presenter is
         * built with the component it belongs to.
         */
        private final ComponentImpl componentImpl = this;
        private Provider contextProvider;
        private Provider listenerProvider;
        private Provider localSourceProvider;
        private Provider placesClientProvider;
        private Provider presenterProvider;
        private Provider repositoryFactory;
        private Provider repositoryProvider;
        private Provider viewProvider;
        private final LocationSelectorBuilder.LocationSelectorDependencies component;

        /**
         * Asks the dependencies for a context on every get(), so it keeps no Context of its own.
         */
        private static final class ContextProvider implements Provider {
            private final LocationSelectorBuilder.LocationSelectorDependencies component;

            ContextProvider(LocationSelectorBuilder.LocationSelectorDependencies component2) {
                this.component = component2;
            }

            public Context get() {
                return (Context) V6.d_2.d(this.component.context());
            }
        }

        private ComponentImpl(LocationSelectorBuilder.LocationSelectorDependencies component2, LocationSelectorFragment presenterParam, LocationSelectorView viewParam) {
            this.component = component2;
            initialize(component2, presenterParam, viewParam);
        }

        /**
         * Order matters: every provider must exist before a factory that takes it is created, so
         * presenterProvider comes last.
         */
        private void initialize(LocationSelectorBuilder.LocationSelectorDependencies component2, LocationSelectorFragment presenterParam, LocationSelectorView viewParam) {
            this.viewProvider = V6.c_2.a(viewParam);
            // callbacksProvider is built on viewProvider, so the view given to withView is what
            // injectMembers casts to LocationSelectorPresenter.
            this.callbacksProvider = V6.a_2.a(viewProvider);
            ContextProvider contextProvider2 = new ContextProvider(component2);
            this.contextProvider = contextProvider2;
            this.placesClientProvider = V6.a_2.a(PlacesClientFactory.create(contextProvider2));
            this.localSourceProvider = V6.a_2.a(LocationLocalSourceImpl_Factory.create());
            // Only repositoryProvider is read in injectMembers; repositoryFactory keeps the
            // unwrapped factory.
            LocationDataRepository_Factory create = LocationDataRepository_Factory.create(this.localSourceProvider);
            this.repositoryFactory = create;
            this.repositoryProvider = V6.a_2.a(create);
            this.componentProvider = V6.c_2.a(this.componentImpl);
            // The fragment passed to withInteractor goes to PresenterFactory as its third
            // argument, which provideScreen calls interactor.
            this.listenerProvider = V6.c_2.a(presenterParam);
            // Argument order must match PresenterFactory's constructor: component, view, then
            // fragment.
            this.presenterProvider = V6.a_2.a(PresenterFactory.create(this.componentProvider, this.viewProvider, this.listenerProvider));
        }

        public LocationSelectorPresenter presenter() {
            return (LocationSelectorPresenter) this.presenterProvider.get();
        }

        public void injectLocationSelector(LocationSelectorFragment locationSelectorFragment) {
            injectMembers(locationSelectorFragment);
        }

        private LocationSelectorFragment injectMembers(LocationSelectorFragment instance) {
            // callbacksProvider.get() is called twice, once for k_2.a and once for setCallbacks; a
            // value not of type LocationSelectorPresenter throws ClassCastException at each cast.
            k_2.a(instance, (LocationSelectorFragment.LocationSelectorPresenter) this.callbacksProvider.get());
            LocationSelectorMembersInjector.setCallbacks(instance, (LocationSelectorFragment.LocationSelectorPresenter) this.callbacksProvider.get());
            // Each value from the dependencies goes through V6.d_2.d before its cast; a value of
            // the wrong type throws ClassCastException.
            LocationSelectorMembersInjector.setNavigator(instance, (L0.AndroidEventsService) V6.d_2.d(this.component.getAppDependencies()));
            LocationSelectorMembersInjector.setSelectionListener(instance, (LocationSelectorFragment.LocationSelectorListener) V6.d_2.d(this.component.getInteractorDependencies()));
            LocationSelectorMembersInjector.setPlacesClient(instance, (PlacesClient) this.placesClientProvider.get());
            LocationSelectorMembersInjector.setLocationRepository(instance, (LocationRepository) this.repositoryProvider.get());
            LocationSelectorMembersInjector.setHost(instance, (HomeEventRelay) V6.d_2.d(this.component.getHomeDependencies()));
            LocationSelectorMembersInjector.setSettings(instance, (D5.SchedulerProvider2) V6.d_2.d(this.component.getSchedulerProvider()));
            LocationSelectorMembersInjector.setUserLocationStream(instance, (UserLocationStream) V6.d_2.d(this.component.userLocationStream()));
            LocationSelectorMembersInjector.setFirebaseAnalytics(instance, (FirebaseAnalytics) V6.d_2.d(this.component.getFirebaseAnalytics()));
            return instance;
        }

        /**
         * Any h_2 that is not a LocationSelectorFragment throws ClassCastException here.
         */
        public void j0(h_2 interactor) {
            injectLocationSelector((LocationSelectorFragment) interactor);
        }
    }
}
