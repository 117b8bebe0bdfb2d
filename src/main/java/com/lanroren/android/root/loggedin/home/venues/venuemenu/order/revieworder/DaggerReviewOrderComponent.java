/*
 * Wires the review-order screen. A builder collects the fragment, view, a from-favourites flag, an
 * optional active order and parent dependencies. A component then builds a chain of providers,
 * which it uses to inject the fragment and to answer child screens. Most providers are wrapped in
 * DoubleCheck, so the venue repository, the router and each listener handed to child builders are
 * created on first request and reused after. Methods that merely forward to the parent
 * dependencies call them on every request and check the result for null, rather than caching it.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import config.ConfigStream;
import events.AndroidEventsService;
import menu.MenuStream;
import orderstream.OrderStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileBuilder;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressBuilder;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.ScheduleOrderFragment;
import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.data.venue.entity.VenueEntity;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;

import app.state.StateRelay;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor_MembersInjector;
import com.uber.rib.core.Interactor;

public final class DaggerReviewOrderComponent {
    private DaggerReviewOrderComponent() {
    }

    /**
     * Each call makes an independent builder, so two components never share cached providers.
     */
    public static ReviewOrderBuilder.ReviewOrderComponent.Builder builder() {
        return new ReviewOrderComponentBuilder();
    }

    /**
     * Setters reject null at once, except setActiveOrder, which stores null as given. Each setter
     * returns the same builder for chaining.
     */
    private static final class ReviewOrderComponentBuilder implements ReviewOrderBuilder.ReviewOrderComponent.Builder {
        private ReviewOrderFragment fragment;

        private ReviewOrderBuilder.ReviewOrderDependency dependencies;

        private ReviewOrderView view;

        private Boolean fromFavourites;

        private ActiveOrder activeOrder;

        @Override
        public ReviewOrderBuilder.ReviewOrderComponent build() {
            Preconditions.checkBuilderRequirement(fragment, ReviewOrderFragment.class);
            Preconditions.checkBuilderRequirement(view, ReviewOrderView.class);
            // activeOrder is the only field not checked here. A builder without setActiveOrder
            // still builds, and the fragment later receives a null active order.
            Preconditions.checkBuilderRequirement(fromFavourites, Boolean.class);
            Preconditions.checkBuilderRequirement(dependencies, ReviewOrderBuilder.ReviewOrderDependency.class);
            return new ReviewOrderComponentImpl(dependencies,
                    fragment,
                    view,
                    fromFavourites,
                    activeOrder);
        }

        @Override
        public ReviewOrderComponentBuilder setFromFavourites(boolean fromFavourites) {
            // The boolean is boxed before the check, so this call never fails. The field is null
            // only when the setter was never called, which build() then rejects.
            this.fromFavourites = Preconditions.checkNotNull(fromFavourites);
            return this;
        }

        @Override
        public ReviewOrderComponentBuilder setActiveOrder(ActiveOrder activeOrder) {
            // No null check here: null is accepted and means no active order is carried into the
            // fragment.
            this.activeOrder = activeOrder;
            return this;
        }

        @Override
        public ReviewOrderComponentBuilder setDependencies(ReviewOrderBuilder.ReviewOrderDependency dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public ReviewOrderComponentBuilder setFragment(ReviewOrderFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ReviewOrderComponentBuilder setView(ReviewOrderView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Keeps dependencies for the forwarding methods and the fragment injection. The provider
     * fields are filled once by initialize and never reassigned.
     */
    private static final class ReviewOrderComponentImpl implements ReviewOrderBuilder.ReviewOrderComponent {
        private final ReviewOrderBuilder.ReviewOrderDependency dependencies;

        /**
         * Alias for this, so the component can be handed to the router factory as its component
         * argument.
         */
        private final ReviewOrderComponentImpl self = this;

        private Provider viewProvider;

        private Provider viewSingleton;

        private Provider apiClientProvider;

        private Provider retrofitProvider;

        private Provider venueRemoteSourceProvider;

        private Provider venueRemoteSource;

        private Provider venueLocalSource;

        private Provider venueDataRepositoryProvider;

        private Provider venueRepository;

        private Provider fragmentHolder;

        private Provider scheduleOrderProvider;

        private Provider recommendationProvider;

        private Provider redemptionProvider;

        private Provider addMobileProvider;

        private Provider dependenciesProvider;

        private Provider overlayManagerProvider;

        private Provider presenterProvider;

        private Provider deliveryAddressProvider;

        /**
         * Stored as the boxed value from the builder; it is unboxed when passed to
         * injectFromFavourites.
         */
        private final Boolean fromFavourites;

        private final ActiveOrder activeOrder;

        private void initialize(final ReviewOrderBuilder.ReviewOrderDependency dependencies,
                final ReviewOrderFragment fragment,
                final ReviewOrderView view, final Boolean fromFavourites,
                final ActiveOrder activeOrder) {
            this.viewProvider = InstanceFactory.create(view);
            this.viewSingleton = DoubleCheck.provider(viewProvider);
            // Adapts the parent's ApiClient for the retrofit provider. getApiClient() does not use
            // this provider and asks the dependencies directly.
            this.apiClientProvider = new ApiClientProvider(dependencies);
            // Cached, so whatever RetrofitFactory produces from the ApiClient is made once per
            // component.
            this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(apiClientProvider));
            // Sets up the venue data path: a remote source over retrofit, a local source, then a
            // repository combining both. Each layer is cached, so the fragment's venue repository
            // sees one remote and one local source.
            this.venueRemoteSourceProvider = VenueRemoteSourceImpl_Factory.create(retrofitProvider);
            this.venueRemoteSource = DoubleCheck.provider(venueRemoteSourceProvider);
            this.venueLocalSource = DoubleCheck.provider(VenueLocalSourceImpl_Factory.create());
            this.venueDataRepositoryProvider = VenueDataRepository_Factory.create(venueRemoteSource, venueLocalSource);
            // The unwrapped venueDataRepositoryProvider would build a new repository per call;
            // only this cached wrapper is used for injection.
            this.venueRepository = DoubleCheck.provider(venueDataRepositoryProvider);
            // Must exist before the listener and router factories below, which all capture it.
            this.fragmentHolder = InstanceFactory.create(fragment);
            // Each child-screen listener is derived from the fragment by a module method and
            // cached. For example, calling scheduleOrderComponent() twice returns the same
            // listener.
            this.scheduleOrderProvider = DoubleCheck.provider(ScheduleOrderComponent_Factory.create(fragmentHolder));
            this.recommendationProvider = DoubleCheck.provider(RecommendationComponent_Factory.create(fragmentHolder));
            this.redemptionProvider = DoubleCheck.provider(RedemptionComponent_Factory.create(fragmentHolder));
            this.addMobileProvider = DoubleCheck.provider(AddMobileComponent_Factory.create(fragmentHolder));
            // Gives the router factory this component itself, so the router can reach every method
            // the component exposes.
            this.dependenciesProvider = InstanceFactory.create(self);
            // Not cached: each get() asks the dependencies for the full-screen view again.
            this.overlayManagerProvider = new OverlayManagerProvider(dependencies);
            // Created on the first getRouter() call and reused after. The router receives the
            // component, the view, the fragment and the full-screen view, in that order.
            this.presenterProvider = DoubleCheck.provider(ReviewOrderPresenter_Factory.create(dependenciesProvider,
                    viewProvider,
                    fragmentHolder,
                    overlayManagerProvider));
            // Needs only the fragment holder, so its place after the router carries no dependency
            // on it.
            this.deliveryAddressProvider = DoubleCheck.provider(DeliveryAddressComponent_Factory.create(fragmentHolder));
        }

        /**
         * Sets the view as the presenter twice, through the Interactor base injector and the
         * fragment's own field. It then fills each remaining field from the parent dependencies,
         * checking each for null. One missing dependency stops injection with NullPointerException
         * and leaves the earlier fields already set.
         */
        private ReviewOrderFragment injectFragment(ReviewOrderFragment instance) {
            Interactor_MembersInjector.injectPresenter(instance, (ReviewOrderFragment.ReviewOrderPresenter) viewSingleton.get());
            ReviewOrderFragment_MembersInjector.injectPresenter(instance,
                    (ReviewOrderFragment.ReviewOrderPresenter) viewSingleton.get());
            ReviewOrderFragment_MembersInjector.injectOrderStream(instance, Preconditions.checkNotNullFromComponent(dependencies.menuRepository()));
            ReviewOrderFragment_MembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependencies.getInteractorDependency()));
            ReviewOrderFragment_MembersInjector.injectVenue(instance, Preconditions.checkNotNullFromComponent(dependencies.venue()));
            ReviewOrderFragment_MembersInjector.injectConfigStream(instance, Preconditions.checkNotNullFromComponent(dependencies.getConfigStream()));
            ReviewOrderFragment_MembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository()));
            ReviewOrderFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()));
            ReviewOrderFragment_MembersInjector.injectAndroidEventsService(instance, Preconditions.checkNotNullFromComponent(dependencies.getAndroidEvents()));
            ReviewOrderFragment_MembersInjector.injectPaymentSourcesStream(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentDependency()));
            ReviewOrderFragment_MembersInjector.injectUserStatusStream(instance, Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream()));
            ReviewOrderFragment_MembersInjector.injectVenueStream(instance, Preconditions.checkNotNullFromComponent(dependencies.getVenueMenuComponent()));
            ReviewOrderFragment_MembersInjector.injectMenuStream(instance, Preconditions.checkNotNullFromComponent(dependencies.basket()));
            ReviewOrderFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics()));
            // The builder value, possibly null, is passed through without a check.
            ReviewOrderFragment_MembersInjector.injectActiveOrder(instance, activeOrder);
            ReviewOrderFragment_MembersInjector.injectOrderPartyRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository()));
            ReviewOrderFragment_MembersInjector.injectGroupOrderManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusNavigator()));
            ReviewOrderFragment_MembersInjector.injectLoginRequestStream(instance, Preconditions.checkNotNullFromComponent(dependencies.getLoginRequestStream()));
            ReviewOrderFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
            ReviewOrderFragment_MembersInjector.injectAdsStream(instance, Preconditions.checkNotNullFromComponent(dependencies.getAdsStream()));
            // The only injected value built inside this component. It is taken from the cached
            // venue repository, so every inject call on this component gets the same repository.
            ReviewOrderFragment_MembersInjector.injectVenueRepository(instance, (VenueRepository) venueRepository.get());
            // Auto-unboxed; build() has already required the flag, so the value is not null here.
            ReviewOrderFragment_MembersInjector.injectFromFavourites(instance, fromFavourites);
            return instance;
        }

        @Override
        public ScheduleOrderFragment.Listener scheduleOrderComponent() {
            return (ScheduleOrderFragment.Listener) scheduleOrderProvider.get();
        }

        @Override
        public ReviewOrderRouter getRouter() {
            // The presenter provider yields a ReviewOrderRouter, so this method and the router
            // factory share one cached object.
            return (ReviewOrderRouter) presenterProvider.get();
        }

        @Override
        public ApiClient getApiClient() {
            // Reads dependencies directly on every call rather than going through
            // apiClientProvider.
            return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
        }

        @Override
        public RecommendationInteractor.Listener recommendationComponent() {
            return (RecommendationInteractor.Listener) recommendationProvider.get();
        }

        @Override
        public RedemptionInteractor.RedemptionListener redemptionComponent() {
            return (RedemptionInteractor.RedemptionListener) redemptionProvider.get();
        }

        public void inject(ReviewOrderFragment fragment) {
            injectFragment(fragment);
        }

        @Override
        public void inject(Interactor interactor) {
            // Casts to ReviewOrderFragment, so any other Interactor throws ClassCastException.
            inject((ReviewOrderFragment) interactor);
        }

        @Override
        public DeliveryAddressBuilder.DeliveryAddressComponent deliveryAddressComponent() {
            return (DeliveryAddressBuilder.DeliveryAddressComponent) deliveryAddressProvider.get();
        }

        /**
         * Adapts the parent's getApiClient() into a Provider for the retrofit factory, throwing
         * NullPointerException if the parent returns null.
         */
        private static final class ApiClientProvider implements Provider {
            private final ReviewOrderBuilder.ReviewOrderDependency dependencies;

            ApiClientProvider(ReviewOrderBuilder.ReviewOrderDependency dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
            }
        }

        /**
         * Adapts the parent's getFullScreenView() into a Provider for the router factory, with the
         * same null check as the forwarding method below.
         */
        private static final class OverlayManagerProvider implements Provider {
            private final ReviewOrderBuilder.ReviewOrderDependency dependencies;

            OverlayManagerProvider(ReviewOrderBuilder.ReviewOrderDependency dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FullScreenView get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
            }
        }

        private ReviewOrderComponentImpl(final ReviewOrderBuilder.ReviewOrderDependency dependencies,
                final ReviewOrderFragment fragment,
                final ReviewOrderView view, final Boolean fromFavourites,
                final ActiveOrder activeOrder) {
            this.dependencies = dependencies;
            this.activeOrder = activeOrder;
            this.fromFavourites = fromFavourites;
            // Runs after the fields are set, though initialize reads only its parameters and self.
            initialize(dependencies, fragment, view, fromFavourites, activeOrder);
        }

        /**
         * These forwarding methods expose parent dependencies to child screens. Each call goes
         * back to the parent and rejects a null value.
         */
        @Override
        public MenuStream basket() {
            return Preconditions.checkNotNullFromComponent(dependencies.basket());
        }

        @Override
        public SchedulerProvider getSchedulerProvider() {
            return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
        }

        @Override
        public OrderRepository getOrderRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
        }

        @Override
        public FullScreenView getFullScreenView() {
            return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
        }

        @Override
        public AddMobileBuilder.AddMobileComponent addMobileComponent() {
            // Returns the cached add-mobile component derived from the fragment, created on the
            // first call.
            return (AddMobileBuilder.AddMobileComponent) addMobileProvider.get();
        }

        @Override
        public VenueEntity venue() {
            return Preconditions.checkNotNullFromComponent(dependencies.venue());
        }

        @Override
        public OrderStream menuRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.menuRepository());
        }

        @Override
        public AndroidEventsService getAndroidEvents() {
            return Preconditions.checkNotNullFromComponent(dependencies.getAndroidEvents());
        }

        @Override
        public UserStatusStream getUserStatusStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream());
        }

        @Override
        public StateRelay dataSource() {
            return Preconditions.checkNotNullFromComponent(dependencies.dataSource());
        }
    }
}
