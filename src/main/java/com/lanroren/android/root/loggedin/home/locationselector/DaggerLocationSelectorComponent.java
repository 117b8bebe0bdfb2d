/*
 * Assembles the location selector's object graph. A builder collects a LocationSelectorFragment, a
 * LocationSelectorView and the dependencies object, and build() throws IllegalStateException
 * unless all three were set. The component then wires its providers once, inside its constructor,
 * so the places client, the location repository and the presenter are each created at most once
 * per component and then shared. inject and injectLocationSelector fill the fragment's fields from
 * those providers and from the dependencies object, while getPresenter returns the shared
 * presenter.
 */
package com.lanroren.android.root.loggedin.home.locationselector;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import android.content.Context;

import com.lanroren.android.root.loggedin.home.HomeEventRelay;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.location.LocationDataRepository_Factory;
import com.brivobex.data.location.LocationRepository;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.local.location.LocationLocalSourceImpl_Factory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerLocationSelectorComponent {
    private DaggerLocationSelectorComponent() {
    }

    /**
     * Returns a fresh, empty builder on each call; builders share nothing.
     */
    public static LocationSelectorBuilder.LocationSelectorComponent.Builder newBuilder() {
        return new Builder();
    }

    private static final class Builder implements LocationSelectorBuilder.LocationSelectorComponent.Builder {
        private LocationSelectorBuilder.LocationSelectorDependencies component;
        /**
         * Set by withInteractor and handed to the component as presenterParam, where it becomes
         * the fragment given to the presenter factory.
         */
        private LocationSelectorFragment presenter;
        private LocationSelectorView view;

        private Builder() {
        }

        public LocationSelectorBuilder.LocationSelectorComponent build() {
            // Each check throws IllegalStateException naming the missing type, so with nothing set
            // the error names LocationSelectorFragment, the first one checked.
            Preconditions.checkBuilderRequirement(this.presenter, LocationSelectorFragment.class);
            Preconditions.checkBuilderRequirement(this.view, LocationSelectorView.class);
            Preconditions.checkBuilderRequirement(this.component, LocationSelectorBuilder.LocationSelectorDependencies.class);
            return new ComponentImpl(this.component, this.presenter, this.view);
        }

        public Builder withInteractor(LocationSelectorFragment interactor) {
            // checkNotNull fails with NullPointerException at once, so null never reaches build();
            // a second call replaces the earlier value.
            this.presenter = (LocationSelectorFragment) Preconditions.checkNotNull(interactor);
            return this;
        }

        public Builder withDependencies(LocationSelectorBuilder.LocationSelectorDependencies component2) {
            this.component = (LocationSelectorBuilder.LocationSelectorDependencies) Preconditions.checkNotNull(component2);
            return this;
        }

        public Builder withView(LocationSelectorView view2) {
            this.view = (LocationSelectorView) Preconditions.checkNotNull(view2);
            return this;
        }
    }

    private static final class ComponentImpl implements LocationSelectorBuilder.LocationSelectorComponent {
        /**
         * Every provider field is assigned once in initialize and only read afterwards; being raw
         * Provider types, each get() result is cast where it is used.
         */
        private Provider callbacksProvider;
        private Provider componentProvider;
        /**
         * Refers to this instance so initialize can wrap the component itself for the presenter
         * factory.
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

        private static final class ContextProvider implements Provider {
            private final LocationSelectorBuilder.LocationSelectorDependencies component;

            ContextProvider(LocationSelectorBuilder.LocationSelectorDependencies component2) {
                this.component = component2;
            }

            /**
             * Calls context() on every get() and throws NullPointerException if it returns null;
             * it keeps no cached value of its own.
             */
            public Context get() {
                return (Context) Preconditions.checkNotNullFromComponent(this.component.context());
            }
        }

        private ComponentImpl(LocationSelectorBuilder.LocationSelectorDependencies component2, LocationSelectorFragment presenterParam, LocationSelectorView viewParam) {
            this.component = component2;
            // initialize runs inside the constructor, so every provider exists before
            // getPresenter, inject or injectLocationSelector can be called.
            initialize(component2, presenterParam, viewParam);
        }

        private void initialize(LocationSelectorBuilder.LocationSelectorDependencies component2, LocationSelectorFragment presenterParam, LocationSelectorView viewParam) {
            this.viewProvider = InstanceFactory.create(viewParam);
            // Wraps the view provider, so what injectMembers passes to the fragment as its
            // presenter is the view itself.
            this.callbacksProvider = DoubleCheck.provider(viewProvider);
            ContextProvider contextProvider2 = new ContextProvider(component2);
            this.contextProvider = contextProvider2;
            // DoubleCheck memoizes: the first get() asks the context provider and builds the
            // client, later calls return that same client.
            this.placesClientProvider = DoubleCheck.provider(PlacesClientFactory.create(contextProvider2));
            // Must run before the repository factory below, because create captures the field's
            // current value; built after it, the factory would receive null.
            this.localSourceProvider = DoubleCheck.provider(LocationLocalSourceImpl_Factory.create());
            LocationDataRepository_Factory create = LocationDataRepository_Factory.create(this.localSourceProvider);
            this.repositoryFactory = create;
            // This DoubleCheck wrapper keeps the first repository returned and reuses it for every
            // later get().
            this.repositoryProvider = DoubleCheck.provider(create);
            // componentProvider and listenerProvider must be set before the presenter provider is
            // built, since the factory captures them as they are at that point.
            this.componentProvider = InstanceFactory.create(this.componentImpl);
            this.listenerProvider = InstanceFactory.create(presenterParam);
            // The presenter is built on the first get(), from the component, the view and the
            // fragment, and then reused.
            this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(this.componentProvider, this.viewProvider, this.listenerProvider));
        }

        public LocationSelectorPresenter getPresenter() {
            // The first call builds the presenter through PresenterFactory; every later call
            // returns the same object.
            return (LocationSelectorPresenter) this.presenterProvider.get();
        }

        public void injectLocationSelector(LocationSelectorFragment locationSelectorFragment) {
            injectMembers(locationSelectorFragment);
        }

        private LocationSelectorFragment injectMembers(LocationSelectorFragment instance) {
            // callbacksProvider.get() is called twice, once for Interactor_MembersInjector.injectPresenter and once for setCallbacks; a
            // value not of type LocationSelectorPresenter throws ClassCastException at each cast.
            Interactor_MembersInjector.injectPresenter(instance, (LocationSelectorFragment.LocationSelectorPresenter) this.callbacksProvider.get());
            LocationSelectorMembersInjector.setCallbacks(instance, (LocationSelectorFragment.LocationSelectorPresenter) this.callbacksProvider.get());
            // Each value from the dependencies goes through Preconditions.checkNotNullFromComponent before its cast; a value of
            // the wrong type throws ClassCastException.
            LocationSelectorMembersInjector.setNavigator(instance, (events.AndroidEventsService) Preconditions.checkNotNullFromComponent(this.component.getAppDependencies()));
            LocationSelectorMembersInjector.setSelectionListener(instance, (LocationSelectorFragment.LocationSelectorListener) Preconditions.checkNotNullFromComponent(this.component.getInteractorDependencies()));
            // The first get() here may build the places client, which reads the context from the
            // dependencies at that moment.
            LocationSelectorMembersInjector.setPlacesClient(instance, (PlacesClient) this.placesClientProvider.get());
            // The repository comes from the shared DoubleCheck provider and is not null-checked
            // here, unlike the values taken from the dependencies.
            LocationSelectorMembersInjector.setLocationRepository(instance, (LocationRepository) this.repositoryProvider.get());
            // The HomeEventRelay ends up in the fragment's locationSettingsStream field, as
            // setHost assigns it.
            LocationSelectorMembersInjector.setHost(instance, (HomeEventRelay) Preconditions.checkNotNullFromComponent(this.component.getHomeDependencies()));
            LocationSelectorMembersInjector.setSettings(instance, (scheduler.SchedulerProvider) Preconditions.checkNotNullFromComponent(this.component.schedulerProvider()));
            LocationSelectorMembersInjector.setUserLocationStream(instance, (UserLocationStream) Preconditions.checkNotNullFromComponent(this.component.getUserLocationStream()));
            LocationSelectorMembersInjector.setFirebaseAnalytics(instance, (FirebaseAnalytics) Preconditions.checkNotNullFromComponent(this.component.getFirebaseAnalytics()));
            return instance;
        }

        /**
         * Any Interactor that is not a LocationSelectorFragment throws ClassCastException here.
         */
        @Override
        public void inject(Interactor interactor) {
            // Both entry points end in injectMembers, so the fields are set in the same order
            // either way.
            injectLocationSelector((LocationSelectorFragment) interactor);
        }
    }
}
