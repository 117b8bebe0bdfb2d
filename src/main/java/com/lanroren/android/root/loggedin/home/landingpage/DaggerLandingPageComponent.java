/*
 * Assembles the landing page's dependency graph. A Builder collects the interactor, view,
 * listener, tag string and parent dependencies, rejecting nulls, and build creates a
 * LandingPageComponentImpl. That component wires providers in initialize so that the carousel API,
 * remote source, repository and presenter are each created at most once per component. ApiClient
 * and the other shared services come from the parent dependencies. Callers get the presenter
 * through getPresenter and fill an interactor's fields by calling inject, which reads the same
 * memoized providers.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

import com.brivobex.data.ads.AdsRepository;
import com.brivobex.data.carousel.CarouselDataRepository;
import com.brivobex.data.carousel.CarouselDataRepository_Factory;
import com.brivobex.data.carousel.CarouselRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.carousel.CarouselApi;
import com.brivobex.remote.carousel.CarouselRemoteSourceImpl;
import com.brivobex.remote.carousel.CarouselRemoteSourceImpl_Factory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor_MembersInjector;
import com.uber.rib.core.Interactor;

public final class DaggerLandingPageComponent {
    private DaggerLandingPageComponent() {
    }

    /**
     * Each call returns a new, empty Builder, so components built from separate builders share no
     * builder state.
     */
    public static LandingPageBuilder.LandingPageComponent.LandingPageComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Every setter stores a non-null value and returns the same Builder for chaining; a setter
     * called twice keeps the last value.
     */
    private static final class Builder implements LandingPageBuilder.LandingPageComponent.LandingPageComponentBuilder {
        /**
         * Set by setInteractor; build hands it to the component, which exposes it through a
         * provider to the presenter factory.
         */
        private LandingPageInteractor landingPageFragment;
        private LandingPageView landingPageView;
        /**
         * Set by setListener and later written into the listener field of each interactor this
         * component injects.
         */
        private LandingPageInteractor.Listener landingPageModule;
        /**
         * Set by setTag and later written into the injected interactor's tag field.
         */
        private String pageId;
        private LandingPageBuilder.LandingPageDependencies parentComponent;

        @Override
        public LandingPageBuilder.LandingPageComponent build() {
            // Each requirement is checked in turn, so build throws IllegalStateException naming
            // the first type whose setter was never called, before any provider is created.
            Preconditions.checkBuilderRequirement(this.landingPageFragment, LandingPageInteractor.class);
            Preconditions.checkBuilderRequirement(this.landingPageView, LandingPageView.class);
            Preconditions.checkBuilderRequirement(this.landingPageModule, LandingPageInteractor.Listener.class);
            Preconditions.checkBuilderRequirement(this.pageId, String.class);
            Preconditions.checkBuilderRequirement(this.parentComponent, LandingPageBuilder.LandingPageDependencies.class);
            return new LandingPageComponentImpl(this.parentComponent, this.landingPageFragment, this.landingPageView, this.landingPageModule, this.pageId);
        }

        @Override
        public Builder setInteractor(LandingPageInteractor landingPageFragment) {
            // checkNotNull throws NullPointerException at once, so a null never reaches build or
            // the component.
            this.landingPageFragment = (LandingPageInteractor) Preconditions.checkNotNull(landingPageFragment);
            return this;
        }

        @Override
        public Builder setListener(LandingPageInteractor.Listener landingPageModule) {
            this.landingPageModule = (LandingPageInteractor.Listener) Preconditions.checkNotNull(landingPageModule);
            return this;
        }

        @Override
        public Builder setDependencies(LandingPageBuilder.LandingPageDependencies parentComponent) {
            this.parentComponent = (LandingPageBuilder.LandingPageDependencies) Preconditions.checkNotNull(parentComponent);
            return this;
        }

        @Override
        public Builder setTag(String tag) {
            this.pageId = (String) Preconditions.checkNotNull(tag);
            return this;
        }

        @Override
        public Builder setView(LandingPageView view) {
            this.landingPageView = (LandingPageView) Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Holds one set of providers for each built component. The provider fields are assigned in
     * initialize rather than directly in the constructor, so they cannot be final.
     */
    private static final class LandingPageComponentImpl implements LandingPageBuilder.LandingPageComponent {
        private Provider<CarouselApi> carouselApiProvider;
        private Provider<CarouselDataRepository> carouselDataRepositoryFactory;
        private Provider<CarouselRemoteSourceImpl> carouselRemoteSourceFactory;
        private Provider<CarouselRemoteSourceImpl> carouselRemoteSourceProvider;
        private Provider<CarouselRepository> carouselRepositoryProvider;
        private Provider<LandingPageInteractor> landingPageFragmentProvider;
        private final LandingPageBuilder.LandingPageDependencies parentComponent;
        /**
         * Refers to this object; selfProvider hands it to the presenter factory, so the presenter
         * receives the component that owns it.
         */
        private final LandingPageComponentImpl self;
        private Provider<LandingPagePresenter> presenterProvider;
        private Provider<LandingPageBuilder.LandingPageComponent> selfProvider;
        private Provider<LandingPageContract> viewContractProvider;
        private Provider<LandingPageView> viewProvider;
        private final LandingPageInteractor.Listener landingPageModule;
        private final String pageId;
        private Provider<ApiClient> apiClientProvider;

        @Override
        public LandingPagePresenter getPresenter() {
            // The first call builds the presenter through LandingPagePresenterFactory, and later
            // calls return that same instance because presenterProvider is wrapped in DoubleCheck.
            return (LandingPagePresenter) presenterProvider.get();
        }

        private void initialize(LandingPageBuilder.LandingPageDependencies parentComponent, LandingPageInteractor landingPageFragment, LandingPageView landingPageView, LandingPageInteractor.Listener landingPageModule, String pageId) {
            // InstanceFactory always returns the given view; viewContractProvider exposes that
            // same object as LandingPageContract, so injection gives the interactor the view this
            // component was built with.
            this.viewProvider = InstanceFactory.create(landingPageView);
            this.viewContractProvider = DoubleCheck.provider((Provider) this.viewProvider);
            // Each get on this provider asks the parent for its ApiClient, but the DoubleCheck
            // around carouselApiProvider means that get runs at most once, when the CarouselApi is
            // first built.
            this.apiClientProvider = new ApiClientProvider(parentComponent);
            this.carouselApiProvider = DoubleCheck.provider(CarouselApiFactory.create(this.apiClientProvider));
            // The factory alone would make a new remote source on every get; the DoubleCheck on
            // the next line keeps one per component, and the repository built from it is likewise
            // kept once.
            this.carouselRemoteSourceFactory = CarouselRemoteSourceImpl_Factory.create(this.carouselApiProvider);
            this.carouselRemoteSourceProvider = DoubleCheck.provider(this.carouselRemoteSourceFactory);
            this.carouselDataRepositoryFactory = CarouselDataRepository_Factory.create((Provider) this.carouselRemoteSourceProvider);
            this.carouselRepositoryProvider = DoubleCheck.provider((Provider) this.carouselDataRepositoryFactory);
            // self must already be set here; the constructor assigns it before calling initialize,
            // otherwise InstanceFactory would receive null.
            this.selfProvider = InstanceFactory.create(this.self);
            this.landingPageFragmentProvider = InstanceFactory.create(landingPageFragment);
            // The presenter factory gets the component, view and interactor providers and only
            // runs on the first getPresenter call.
            this.presenterProvider = DoubleCheck.provider(LandingPagePresenterFactory.create(this.selfProvider, this.viewProvider, this.landingPageFragmentProvider));
        }

        private LandingPageInteractor injectLandingPageFragment(LandingPageInteractor instance) {
            // Both view injections read the memoized view contract, so the interactor receives the
            // one view object held by this component.
            Interactor_MembersInjector.injectPresenter(instance, (LandingPageContract) this.viewContractProvider.get());
            LandingPageMembersInjector.injectView(instance, (LandingPageContract) this.viewContractProvider.get());
            // Parent services are fetched on every injection, not cached, and
            // checkNotNullFromComponent throws NullPointerException if the parent returns null for
            // any of them.
            LandingPageMembersInjector.injectAdsRepository(instance, (AdsRepository) Preconditions.checkNotNullFromComponent(this.parentComponent.getAdsRepository()));
            LandingPageMembersInjector.injectCarouselRepository(instance, (CarouselRepository) this.carouselRepositoryProvider.get());
            // Each value from the parent is cast to the parameter type of the
            // LandingPageMembersInjector method that stores it.
            LandingPageMembersInjector.injectPresenterFactory(instance, (loyalty.LoyaltyStream) Preconditions.checkNotNullFromComponent(this.parentComponent.getTracker()));
            LandingPageMembersInjector.injectTracker(instance, (scheduler.SchedulerProvider) Preconditions.checkNotNullFromComponent(this.parentComponent.getSession()));
            // The listener and tag come from the builder, so every interactor injected by this
            // component gets the same two values.
            LandingPageMembersInjector.injectPresenterModule(instance, this.landingPageModule);
            LandingPageMembersInjector.injectPageId(instance, this.pageId);
            LandingPageMembersInjector.injectNavigator(instance, (events.AndroidEventsService) Preconditions.checkNotNullFromComponent(this.parentComponent.getNavigator()));
            return instance;
        }

        /**
         * The argument is cast to LandingPageInteractor, so passing any other Interactor throws
         * ClassCastException.
         */
        @Override
        public void inject(Interactor view) {
            injectFragment((LandingPageInteractor) view);
        }

        /**
         * Returns nothing; the interactor passed in is changed in place.
         */
        public void injectFragment(LandingPageInteractor fragment) {
            injectLandingPageFragment(fragment);
        }

        private LandingPageComponentImpl(LandingPageBuilder.LandingPageDependencies parentComponent, LandingPageInteractor landingPageFragment, LandingPageView landingPageView, LandingPageInteractor.Listener landingPageModule, String pageId) {
            // self is set first because initialize wraps it in selfProvider; the parent, listener
            // and tag are kept as fields because injection reads them directly rather than through
            // providers.
            this.self = this;
            this.parentComponent = parentComponent;
            this.landingPageModule = landingPageModule;
            this.pageId = pageId;
            initialize(parentComponent, landingPageFragment, landingPageView, landingPageModule, pageId);
        }

        /**
         * Calls getApiClient on the parent each time get is called and throws NullPointerException
         * if that returns null.
         */
        private static final class ApiClientProvider implements Provider<ApiClient> {
            private final LandingPageBuilder.LandingPageDependencies parentComponent;

            ApiClientProvider(LandingPageBuilder.LandingPageDependencies parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public ApiClient get() {
                return (ApiClient) Preconditions.checkNotNullFromComponent(this.parentComponent.getApiClient());
            }
        }
    }
}
