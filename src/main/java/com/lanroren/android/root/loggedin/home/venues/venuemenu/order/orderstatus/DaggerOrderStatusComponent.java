/*
 * Assembles the order status object graph. A Builder collects the fragment, the view, the active
 * order, two flags and the dependencies, and build creates a component that supplies the router,
 * the help listener, four pass-through services and fragment injection. The constructor wires
 * provider chains from the ApiClient to the transaction and venue repositories, and memoizes each
 * stage with DoubleCheck, so each object is built at most once per component. Fragment injection
 * fills fields from three sources: fresh calls on the dependencies, this component's memoized
 * repositories and presenter, and the order and flags fixed at build.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

import android.content.Context;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.OrderStatusHelpFragment;
import com.lanroren.android.util.views.FullScreenView;
import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.transaction.TransactionDataRepository_Factory;
import com.brivobex.data.transaction.TransactionRepository;
import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.transaction.TransactionRemoteSourceImpl_Factory;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;

import config.ConfigStream;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import events.AndroidEventsService;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import userstatus.UserStatusStream;

import javax.inject.Provider;

public final class DaggerOrderStatusComponent {
    private DaggerOrderStatusComponent() {
    }

    public static OrderStatusBuilder.OrderStatusComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements OrderStatusBuilder.OrderStatusComponent.Builder {
        private OrderStatusBuilder.OrderStatusDependencies dependencies;
        private ActiveOrder order;
        private Boolean fromFavourites;
        private OrderStatusFragment fragment;
        private OrderStatusView view;
        private Boolean isCurrentOrder;

        @Override
        public OrderStatusBuilder.OrderStatusComponent build() {
            // All six inputs are required; the first one left unset makes build throw
            // IllegalStateException naming its type.
            Preconditions.checkBuilderRequirement(fragment, OrderStatusFragment.class);
            Preconditions.checkBuilderRequirement(view, OrderStatusView.class);
            Preconditions.checkBuilderRequirement(order, ActiveOrder.class);
            Preconditions.checkBuilderRequirement(fromFavourites, Boolean.class);
            Preconditions.checkBuilderRequirement(isCurrentOrder, Boolean.class);
            Preconditions.checkBuilderRequirement(dependencies, OrderStatusBuilder.OrderStatusDependencies.class);
            return new OrderStatusComponentImpl(dependencies, fragment, view, order, fromFavourites, isCurrentOrder);
        }

        @Override
        public Builder activeOrder(ActiveOrder order) {
            this.order = Preconditions.checkNotNull(order);
            return this;
        }

        @Override
        public Builder fromFavourites(boolean fromFavourites) {
            // The primitive is boxed before the check, so this check never fails. The null test in
            // build still catches a builder on which fromFavourites was never called, because the
            // field starts as null.
            this.fromFavourites = Preconditions.checkNotNull(fromFavourites);
            return this;
        }

        @Override
        public Builder fragment(OrderStatusFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public Builder isCurrentOrder(boolean isCurrentOrder) {
            this.isCurrentOrder = Preconditions.checkNotNull(isCurrentOrder);
            return this;
        }

        @Override
        public Builder dependencies(OrderStatusBuilder.OrderStatusDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public Builder view(OrderStatusView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    private static final class OrderStatusComponentImpl implements OrderStatusBuilder.OrderStatusComponent {
        private final OrderStatusBuilder.OrderStatusDependencies dependencies;
        /**
         * This self-reference is set before initialize runs, because field initializers run before
         * the constructor body; componentProvider wraps it so the router factory can receive this
         * component.
         */
        private final OrderStatusComponentImpl component = this;
        private final ActiveOrder order;
        private final Boolean fromFavourites;
        private final Boolean isCurrentOrder;

        private OrderStatusComponentImpl(OrderStatusBuilder.OrderStatusDependencies dependencies, OrderStatusFragment fragment, OrderStatusView view, ActiveOrder order, Boolean fromFavourites, Boolean isCurrentOrder) {
            this.dependencies = dependencies;
            this.order = order;
            this.fromFavourites = fromFavourites;
            this.isCurrentOrder = isCurrentOrder;
            initialize(dependencies, fragment, view, order, fromFavourites, isCurrentOrder);
        }

        private void initialize(final OrderStatusBuilder.OrderStatusDependencies dependencies, final OrderStatusFragment fragment, final OrderStatusView view, final ActiveOrder order, final Boolean fromFavourites, final Boolean isCurrentOrder) {
            this.viewProvider = InstanceFactory.create(view);
            // The presenter given to the fragment is the view object itself; the memoizing
            // provider returns it unchanged, and it is cast when used.
            this.presenterProvider = DoubleCheck.provider(this.viewProvider);
            // This provider is not memoized, so each get calls dependencies.apiClient() again.
            // Both API providers below are DoubleCheck, so that call happens at most twice per
            // component: once when the transaction API is first built and once for the venue API.
            this.apiClientProvider = new ApiClientProvider(dependencies);
            this.transactionApiProvider = DoubleCheck.provider(TransactionApiFactory.create(this.apiClientProvider));
            // The raw factory is kept in its own field and then wrapped in DoubleCheck, so the
            // remote source is created once; each source and repository below follows the same
            // two-step pattern.
            this.transactionRemoteSource = TransactionRemoteSourceImpl_Factory.create(this.transactionApiProvider);
            this.transactionRemoteSourceProvider = DoubleCheck.provider(this.transactionRemoteSource);
            this.transactionDataRepository = TransactionDataRepository_Factory.create(this.transactionRemoteSourceProvider);
            this.transactionRepositoryProvider = DoubleCheck.provider(this.transactionDataRepository);
            this.venueApiProvider = DoubleCheck.provider(VenueApiFactory.create(this.apiClientProvider));
            this.venueRemoteSource = VenueRemoteSourceImpl_Factory.create(this.venueApiProvider);
            this.venueRemoteSourceProvider = DoubleCheck.provider(this.venueRemoteSource);
            // The local venue source takes no inputs, and once created it is shared for the life
            // of this component.
            this.venueLocalSourceProvider = DoubleCheck.provider(VenueLocalSourceImpl_Factory.create());
            // The venue repository combines the memoized remote and local sources. Nothing in the
            // chain is built until venueRepositoryProvider.get() is first called during fragment
            // injection.
            this.venueDataRepository = VenueDataRepository_Factory.create(this.venueRemoteSourceProvider, this.venueLocalSourceProvider);
            this.venueRepositoryProvider = DoubleCheck.provider(this.venueDataRepository);
            this.fragmentProvider = InstanceFactory.create(fragment);
            // The help listener is built from the fragment, so fragmentProvider must be assigned
            // first; otherwise the factory would capture a null provider.
            this.helpComponentProvider = DoubleCheck.provider(OrderStatusHelpComponentFactory.create(this.fragmentProvider));
            this.componentProvider = InstanceFactory.create(this.component);
            this.viewUtilsProvider = new ViewUtilsProvider(dependencies);
            // This comes last because it reads componentProvider, viewProvider, fragmentProvider
            // and viewUtilsProvider, and all four must already be set.
            this.routerProvider = DoubleCheck.provider(OrderStatusPresenterFactory.create(componentProvider, this.viewProvider, this.fragmentProvider, this.viewUtilsProvider));
        }

        @Override
        public OrderStatusHelpFragment.Listener helpListener() {
            // The first call builds the listener from the fragment; later calls return the same
            // object, cast to OrderStatusHelpFragment.Listener.
            return (OrderStatusHelpFragment.Listener) helpComponentProvider.get();
        }

        @Override
        public OrderStatusRouter router() {
            // The router is built on the first call, and this component keeps that one router.
            return (OrderStatusRouter) routerProvider.get();
        }

        private OrderStatusFragment injectOrderStatusFragment(OrderStatusFragment instance) {
            Interactor_MembersInjector.injectPresenter(instance, (OrderStatusFragment.OrderStatusPresenter) presenterProvider.get());
            OrderStatusFragmentMembersInjector.injectPresenter(instance, (OrderStatusFragment.OrderStatusPresenter) presenterProvider.get());
            // Each dependencies call below runs again on every injection. A null result makes
            // checkNotNullFromComponent throw NullPointerException, and the fields set before it
            // stay in place.
            OrderStatusFragmentMembersInjector.injectViewHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.viewHelper()));
            OrderStatusFragmentMembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.orderRepository()));
            OrderStatusFragmentMembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
            OrderStatusFragmentMembersInjector.injectVenue(instance, Preconditions.checkNotNullFromComponent(dependencies.venue()));
            OrderStatusFragmentMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.androidEventsService()));
            OrderStatusFragmentMembersInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(dependencies.adsStream()));
            // Unlike the dependency values, the two repositories come from this component's
            // memoized providers, so repeated injections share one instance of each.
            OrderStatusFragmentMembersInjector.injectTransactionRepository(instance, (TransactionRepository) transactionRepositoryProvider.get());
            OrderStatusFragmentMembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.tracker()));
            OrderStatusFragmentMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.orderStatusInteractor()));
            OrderStatusFragmentMembersInjector.injectUser(instance, Preconditions.checkNotNullFromComponent(dependencies.configStream()));
            OrderStatusFragmentMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
            OrderStatusFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics()));
            OrderStatusFragmentMembersInjector.injectVenueRepository(instance, (VenueRepository) venueRepositoryProvider.get());
            OrderStatusFragmentMembersInjector.injectActivity(instance, Preconditions.checkNotNullFromComponent(dependencies.activity()));
            OrderStatusFragmentMembersInjector.injectNavigation(instance, Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor()));
            OrderStatusFragmentMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.menuStream()));
            OrderStatusFragmentMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(dependencies.userStatusStream()));
            // The order and both flags were fixed at build. build has already checked the boxed
            // flags for null, so unboxing them into the boolean parameters cannot throw.
            OrderStatusFragmentMembersInjector.injectOrder(instance, order);
            OrderStatusFragmentMembersInjector.injectFromFavourites(instance, fromFavourites);
            OrderStatusFragmentMembersInjector.injectIsCurrentOrder(instance, isCurrentOrder);
            return instance;
        }

        public void injectFragment(OrderStatusFragment fragment) {
            injectOrderStatusFragment(fragment);
        }

        @Override
        public AndroidEventsService androidEventsService() {
            // This accessor and the three after it forward to dependencies on every call without
            // caching; they add only the null check.
            return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
        }

        @Override
        public UserStatusStream userStatusStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
        }

        @Override
        public Context context() {
            return Preconditions.checkNotNullFromComponent(dependencies.context());
        }

        @Override
        public ConfigStream configStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.configStream());
        }

        @Override
        public void inject(Interactor interactor) {
            // Throws ClassCastException for any Interactor that is not an OrderStatusFragment.
            injectFragment((OrderStatusFragment) interactor);
        }

        private Provider viewProvider;

        private Provider presenterProvider;

        private Provider apiClientProvider;

        private Provider transactionApiProvider;

        private Provider transactionRemoteSource;

        private Provider transactionRemoteSourceProvider;

        private Provider transactionDataRepository;

        private Provider transactionRepositoryProvider;

        private Provider venueApiProvider;

        private Provider venueRemoteSource;

        private Provider venueRemoteSourceProvider;

        private Provider venueLocalSourceProvider;

        private Provider venueDataRepository;

        private Provider venueRepositoryProvider;

        private Provider fragmentProvider;

        private Provider helpComponentProvider;

        private Provider componentProvider;

        private Provider viewUtilsProvider;

        private Provider routerProvider;

        /**
         * Adapts dependencies.apiClient() to a Provider, so the memoized API factories can read it
         * lazily.
         */
        private static final class ApiClientProvider implements Provider<ApiClient> {
            private final OrderStatusBuilder.OrderStatusDependencies dependencies;

            ApiClientProvider(OrderStatusBuilder.OrderStatusDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
            }
        }

        /**
         * Supplies dependencies.fullScreenView() to the router factory. It is not memoized itself,
         * but routerProvider builds only once, so it is read once per component.
         */
        private static final class ViewUtilsProvider implements Provider<FullScreenView> {
            private final OrderStatusBuilder.OrderStatusDependencies dependencies;

            ViewUtilsProvider(OrderStatusBuilder.OrderStatusDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FullScreenView get() {
                return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
            }
        }
    }
}
