/*
 * Assembles the add-delivery-address dependency graph from three inputs: a dependencies object,
 * the interactor and the view. builder() returns a builder whose setters reject null and whose
 * build() checks that all three were set before it creates the component. The component's
 * constructor wires the providers once in initialize. The API client feeds the delivery and
 * distance-matrix APIs, then the remote source, then the repository, and the presenter and
 * state-address listener are wired separately. After that, inject fills the interactor's fields
 * from the view, the dependencies object and the cached repository, while the accessors either
 * read through dependencies with null checks or return cached graph objects.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress;

import com.uber.rib.core.Interactor_MembersInjector;

import events.AndroidEventsService;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress.StateAddressContract;
import com.lanroren.android.util.views.FullScreenView;
import com.brivobex.data.deliveryaddress.DeliveryAddressDataRepository;
import com.brivobex.data.deliveryaddress.DeliveryAddressDataRepository_Factory;
import com.brivobex.data.deliveryaddress.DeliveryAddressRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.deliveryaddress.DeliveryAddressRemoteSourceImpl;
import com.brivobex.remote.deliveryaddress.DeliveryAddressRemoteSourceImpl_Factory;
import com.brivobex.remote.deliveryaddress.DeliveryApi;
import com.brivobex.remote.deliveryaddress.GoogleDistanceMatrixApi;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor;

public final class DaggerAddDeliveryAddressFactory  {
    private DaggerAddDeliveryAddressFactory() {
    }

    /**
     * Each call returns a new builder, and each component it builds creates its own providers, so
     * separately built components share no cached objects.
     */
    public static com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressComponent.Builder builder() {
        return new AddDeliveryAddressComponentBuilder();
    }

    /**
     * Holds the three required inputs until build; each setter returns this, so the calls can be
     * chained in any order.
     */
    private static final class AddDeliveryAddressComponentBuilder implements com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressComponent.Builder {
        private com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies dependencies;

        private AddDeliveryAddressInteractor interactor;

        private AddDeliveryAddressView view;

        @Override
        public AddDeliveryAddressComponentBuilder interactor(AddDeliveryAddressInteractor interactor) {
            // The value is passed through Preconditions.checkNotNull before it is stored, so whatever that call does
            // applies to every setter input.
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public AddDeliveryAddressComponentBuilder dependencies(com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public AddDeliveryAddressComponentBuilder view(AddDeliveryAddressView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressComponent build() {
            // Each check throws IllegalStateException naming the missing class if its setter was
            // never called, so a component is never built with a null input.
            Preconditions.checkBuilderRequirement(interactor, AddDeliveryAddressInteractor.class);
            Preconditions.checkBuilderRequirement(view, AddDeliveryAddressView.class);
            Preconditions.checkBuilderRequirement(dependencies, com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies.class);
            return new AddDeliveryAddressComponentImpl(dependencies, interactor, view);
        }
    }

    private static final class AddDeliveryAddressComponentImpl implements com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressComponent {
        private final com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies dependencies;

        /**
         * A self-reference that initialize wraps so this component can be handed to the presenter
         * factory as an ordinary dependency.
         */
        private final AddDeliveryAddressComponentImpl component = this;

        private Provider<ApiClient> apiClientProvider;

        private Provider<DeliveryApi> deliveryApiProvider;

        private Provider<GoogleDistanceMatrixApi> googleDistanceMatrixApiProvider;

        private Provider<DeliveryAddressRemoteSourceImpl> deliveryAddressRemoteSourceProvider;

        /**
         * Cached wrapper around the uncached remote-source factory; the repository factory reads
         * from this one, so the remote source is built at most once per component.
         */
        private Provider deliveryAddressRemoteSource;

        private Provider<DeliveryAddressDataRepository> deliveryAddressDataRepository;

        /**
         * The cached repository that inject hands to the interactor; it is the same instance on
         * every inject for this component.
         */
        private Provider<DeliveryAddressRepository> deliveryAddressRepositoryProvider;

        private Provider<com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressComponent> componentInstance;

        private Provider<AddDeliveryAddressInteractor> interactorInstance;

        private Provider<FullScreenView> fullScreenViewProvider;

        private Provider<AddDeliveryAddressPresenter> presenterProvider;

        private Provider<StateAddressContract.StateAddressListenerContract> stateAddressListenerProvider;

        private Provider<AddDeliveryAddressView> viewInstance;

        private Provider<AddDeliveryAddressView> viewProvider;

        /**
         * Stores dependencies for the accessors and for inject, then wires every provider before
         * the component can be used.
         */
        private AddDeliveryAddressComponentImpl(com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies dependenciesParam, AddDeliveryAddressInteractor interactorParam, AddDeliveryAddressView viewParam) {
            this.dependencies = dependenciesParam;

            initialize(dependenciesParam, interactorParam, viewParam);

        }

        /**
         * Creates providers in dependency order. Each factory captures the provider objects passed
         * to it at creation time, so a provider must be assigned before any factory that takes it,
         * or that factory would hold null. Nothing is fetched here; objects are built lazily on
         * the first get.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies a1, final AddDeliveryAddressInteractor a2, final AddDeliveryAddressView a3) {
            this.viewInstance = InstanceFactory.create(a3);
            // DoubleCheck memoizes the first get, so every later call returns that same view;
            // injectInteractor reads the view through this provider.
            this.viewProvider = DoubleCheck.provider(viewInstance);
            // Not cached: each get calls dependencies.apiClient() again. Because the two API
            // providers below are cached, apiClient() is asked for at most twice per component,
            // once for each API.
            this.apiClientProvider = new ApiClientProvider(a1);
            this.deliveryApiProvider = DoubleCheck.provider(DeliveryApi_Factory.create(apiClientProvider));
            this.googleDistanceMatrixApiProvider = DoubleCheck.provider(GoogleDistanceMatrixApi_Factory.create(apiClientProvider));
            // The plain factory would build a new remote source on each get; caching comes from
            // the DoubleCheck wrapper on the next line.
            this.deliveryAddressRemoteSourceProvider = DeliveryAddressRemoteSourceImpl_Factory.create(deliveryApiProvider, googleDistanceMatrixApiProvider);
            this.deliveryAddressRemoteSource = DoubleCheck.provider((Provider) deliveryAddressRemoteSourceProvider);
            this.deliveryAddressDataRepository = DeliveryAddressDataRepository_Factory.create(deliveryAddressRemoteSource);
            this.deliveryAddressRepositoryProvider = DoubleCheck.provider((Provider) deliveryAddressDataRepository);
            // Wraps this component so the presenter factory can receive it like any other
            // dependency.
            this.componentInstance = InstanceFactory.create(component);
            this.interactorInstance = InstanceFactory.create(a2);
            // Not cached, but because the presenter provider below is cached, fullScreenView() is
            // read only when the first presenter is built.
            this.fullScreenViewProvider = new FullScreenViewProvider(a1);
            // The presenter factory receives viewInstance rather than viewProvider; both return
            // the same view object, because the view is fixed at build time.
            this.presenterProvider = DoubleCheck.provider(AddDeliveryAddressPresenter_Factory.create(componentInstance, viewInstance, interactorInstance, fullScreenViewProvider));
            // The listener is built from the interactor given to the builder and then cached, so
            // getListener returns one listener per component.
            this.stateAddressListenerProvider = DoubleCheck.provider(StateAddressListenerContract_Factory.create(interactorInstance));
        }

        /**
         * Fills the interactor's fields in a fixed sequence. Each dependencies call is
         * null-checked, so a dependency that returns null throws NullPointerException and the
         * fields later in the sequence are not set.
         */
        private AddDeliveryAddressInteractor injectInteractor(AddDeliveryAddressInteractor instance) {
            // The view is cast to the view contract type, so a view that does not implement it
            // throws ClassCastException here.
            Interactor_MembersInjector.injectPresenter(instance, (AddDeliveryAddressInteractor.AddDeliveryAddressViewContract) viewProvider.get());
            AddDeliveryAddressInteractor_MembersInjector.injectPresenter(instance, (AddDeliveryAddressInteractor.AddDeliveryAddressViewContract) viewProvider.get());
            AddDeliveryAddressInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependencies.backListener()));
            AddDeliveryAddressInteractor_MembersInjector.injectAndroidEventsService(instance, Preconditions.checkNotNullFromComponent(dependencies.androidEventsService()));
            AddDeliveryAddressInteractor_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
            // The first inject triggers the whole chain: the repository, the remote source and
            // both APIs are created here on first use, and later injects reuse them.
            AddDeliveryAddressInteractor_MembersInjector.injectDeliveryAddressRepository(instance, (DeliveryAddressRepository) deliveryAddressRepositoryProvider.get());
            AddDeliveryAddressInteractor_MembersInjector.injectRefreshUserStream(instance, Preconditions.checkNotNullFromComponent(dependencies.stateRelay()));
            return instance;
        }

        @Override
        public void inject(Interactor addressInteractor) {
            // Any interactor that is not an AddDeliveryAddressInteractor fails this cast with
            // ClassCastException.
            injectInteractor((AddDeliveryAddressInteractor) addressInteractor);
        }

        @Override
        public AddDeliveryAddressPresenter presenter() {
            // The first call builds the presenter; every later call returns that same presenter,
            // because presenterProvider is cached.
            return presenterProvider.get();
        }

        @Override
        public AndroidEventsService androidEventsService() {
            // Read through dependencies on every call with no caching here, and a null result
            // throws NullPointerException instead of being returned.
            return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
        }

        /** The state picker's back-press service is this screen's. */
        @Override
        public AndroidEventsService getAndroidEvents() {
            return androidEventsService();
        }

        @Override
        public android.content.Context context() {
            // Like the other pass-through accessors, this reads dependencies on each call and
            // throws if the value is null.
            return Preconditions.checkNotNullFromComponent(dependencies.context());
        }

        @Override
        public scheduler.SchedulerProvider schedulerProvider() {
            return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
        }

        @Override
        public config.ConfigStream configStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.configStream());
        }

        @Override
        public app.core.ActionQueue actionQueue() {
            return Preconditions.checkNotNullFromComponent(dependencies.actionQueue());
        }

        @Override
        public StateAddressContract.StateAddressListenerContract getListener() {
            return stateAddressListenerProvider.get();
        }

        /**
         * Adapts dependencies.apiClient() into a Provider so that factories taking providers can
         * use it; it caches nothing itself.
         */
        private static final class ApiClientProvider implements Provider<ApiClient> {
            private final com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies dependencies;

            ApiClientProvider(com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
            }
        }

        /**
         * The same adapter shape as ApiClientProvider, used for the full-screen view.
         */
        private static final class FullScreenViewProvider implements Provider<FullScreenView> {
            private final com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies dependencies;

            FullScreenViewProvider(com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory.AddDeliveryAddressDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FullScreenView get() {
                return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
            }
        }
    }
}
