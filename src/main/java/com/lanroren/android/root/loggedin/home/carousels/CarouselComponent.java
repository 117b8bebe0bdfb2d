/*
 * Builds the carousel screen's object graph by hand from two inputs: the interactor and the
 * outside dependencies. The builder checks that both are set. The component then wires a chain of
 * providers in initialize: the ApiClient from the dependencies, then the carousel API, the remote
 * source and the repository, each memoized so that one instance lives per component. inject fills
 * an interactor's fields from that chain and from the dependencies. getPresenter returns the
 * single presenter built from this component and the interactor.
 */
package com.lanroren.android.root.loggedin.home.carousels;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.loggedin.home.carousels.CarouselsScreen.CarouselsComponent;
import com.lanroren.android.root.loggedin.home.carousels.CarouselsScreen.CarouselsDependencies;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brivobex.data.carousel.CarouselDataRepository_Factory;
import com.brivobex.data.carousel.CarouselRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.carousel.CarouselApi;
import com.brivobex.remote.carousel.CarouselRemoteSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarouselComponent {
    private CarouselComponent() {
    }

    /**
     * Each call returns a new builder, so each built component keeps its own memoized instances.
     */
    public static CarouselsComponent.ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder
            implements CarouselsComponent.ComponentBuilder {
        private CarouselsInteractor interactor;
        private CarouselsDependencies dependencies;

        @Override
        public CarouselsComponent.ComponentBuilder interactor(CarouselsInteractor interactor) {
            // Null is rejected here with an exception; calling the setter again replaces the
            // earlier value.
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public CarouselsComponent.ComponentBuilder dependencies(CarouselsDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }


        @Override
        public CarouselsComponent build() {
            // build throws if either setter was never called, so both must be called before it.
            Preconditions.checkBuilderRequirement(interactor, CarouselsInteractor.class);
            Preconditions.checkBuilderRequirement(dependencies, CarouselsDependencies.class);
            return new CarouselComponentImpl(dependencies, interactor);
        }
    }

    private static final class CarouselComponentImpl implements CarouselsComponent {
        private final CarouselsDependencies dependencies;
        /**
         * Holds this component so that initialize can wrap it as a provider for the presenter
         * factory.
         */
        private final CarouselComponentImpl self = this;
        private Provider<EmptyPresenter> moduleProvider;
        private Provider<ApiClient> apiClientProvider;

        private Provider<CarouselApi> carouselApiProvider;

        /**
         * These fields are raw-typed, which is why initialize suppresses unchecked warnings.
         */
        private Provider remoteSource;
        private Provider remoteSourceProvider;

        private Provider dataRepository;
        private Provider<CarouselRepository> dataRepositoryProvider;

        private Provider<CarouselsComponent> componentProvider;
        private Provider<CarouselsInteractor> fragmentProvider;
        private Provider<CarouselPresenter> interactorProvider;

        private CarouselComponentImpl(CarouselsDependencies app, CarouselsInteractor dialogFragment) {
            this.dependencies = app;


            initialize(app, dialogFragment);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CarouselsDependencies dependencies,
                                CarouselsInteractor interactor) {
            // Memoized, so every interactor injected by this component gets the same
            // EmptyPresenter.
            this.moduleProvider = DoubleCheck.provider(CarouselModuleFactory.create());


            // Order matters from here: each create call captures the provider field's value at
            // that moment, so a provider must be assigned before the next step passes it on, or
            // the later factory would hold null.
            this.apiClientProvider = new ApiClientProvider(dependencies);
            // DoubleCheck caches the first result, so the dependencies' getApiClient is reached
            // only on the first get of the API; later gets return that same API.
            this.carouselApiProvider = DoubleCheck.provider(CarouselApiFactory.create(apiClientProvider));

            this.remoteSource = CarouselRemoteSourceImpl_Factory.create(carouselApiProvider);
            this.remoteSourceProvider = DoubleCheck.provider(remoteSource);

            this.dataRepository = CarouselDataRepository_Factory.create(remoteSourceProvider);
            this.dataRepositoryProvider = DoubleCheck.provider(dataRepository);

            // InstanceFactory returns the given object, so the presenter factory sees this
            // component and the builder's interactor.
            this.componentProvider = InstanceFactory.create(this.self);
            this.fragmentProvider = InstanceFactory.create(interactor);
            // Memoized, so getPresenter returns one presenter per component however often it is
            // called.
            this.interactorProvider = DoubleCheck.provider(CarouselInteractorFactory
                    .create(componentProvider, fragmentProvider));
        }

        @CanIgnoreReturnValue
        private CarouselsInteractor injectMembers(
                CarouselsInteractor fragment) {
            // Only the presenter and the repository come from memoized providers. Every value
            // below is fetched from the dependencies on each injection, and the call throws if
            // that value is null.
            Interactor_MembersInjector.injectPresenter(fragment, moduleProvider.get());
            CarouselFragmentMembersInjector.injectRepository(fragment, dataRepositoryProvider.get());
            CarouselFragmentMembersInjector.injectLocationStream(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.userLocationStream()));
            CarouselFragmentMembersInjector.injectPreferences(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.refreshStream()));
            CarouselFragmentMembersInjector.injectSettings(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
            CarouselFragmentMembersInjector.injectContext(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.context()));
            CarouselFragmentMembersInjector.injectCallbacks(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.carouselsListener()));
            CarouselFragmentMembersInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics()));
            return fragment;
        }

        @Override
        public CarouselPresenter getPresenter() {
            return interactorProvider.get();
        }

        public void injectFragment(CarouselsInteractor fragment) {
            injectMembers(fragment);
        }

        @Override
        public void inject(Interactor fragment) {
            // The cast throws ClassCastException for any Interactor that is not a
            // CarouselsInteractor.
            injectFragment((CarouselsInteractor) fragment);
        }

        private static final class ApiClientProvider
                implements Provider<ApiClient> {
            private final CarouselsDependencies app;

            ApiClientProvider(CarouselsDependencies app) {
                this.app = app;
            }

            @Override
            public ApiClient get() {
                // Not cached here; the memoized carouselApiProvider limits this to one call per
                // component.
                return Preconditions.checkNotNullFromComponent(app.getApiClient());
            }
        }
    }
}
