package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import config.ConfigStream;
import events.AndroidEventsService;
import menu.MenuStream;
import orders.OrderStream;
import rx.SchedulerProvider2;
import user.UserStatusStream;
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

/**
 * Builds the review-order component graph. Obtain it only through builder().
 */
public final class DaggerReviewOrderComponent {
    private DaggerReviewOrderComponent() {
    }

    public static ReviewOrderBuilder.ReviewOrderComponent.Builder builder() {
        return new ReviewOrderComponentBuilder();
    }

    /**
     * Fragment, view, fromFavourites and dependencies are required and must not be null.
     * activeOrder is optional and is the only input that is not checked.
     */
    private static final class ReviewOrderComponentBuilder implements ReviewOrderBuilder.ReviewOrderComponent.Builder {
        private ReviewOrderFragment fragment;

        private ReviewOrderBuilder.ReviewOrderDependency dependencies;

        private ReviewOrderView view;

        private Boolean fromFavourites;

        private ActiveOrder activeOrder;

        @Override
        public ReviewOrderBuilder.ReviewOrderComponent build() {
            V6.d_2.a(fragment, ReviewOrderFragment.class);
            V6.d_2.a(view, ReviewOrderView.class);
            // fromFavourites is stored boxed, so that an unset value shows up here as null and
            // fails the build.
            V6.d_2.a(fromFavourites, Boolean.class);
            V6.d_2.a(dependencies, ReviewOrderBuilder.ReviewOrderDependency.class);
            return new ReviewOrderComponentImpl(dependencies,
                    fragment,
                    view,
                    fromFavourites,
                    activeOrder);
        }

        @Override
        public ReviewOrderComponentBuilder setFromFavourites(boolean fromFavourites) {
            this.fromFavourites = V6.d_2.b(fromFavourites);
            return this;
        }

        @Override
        public ReviewOrderComponentBuilder setActiveOrder(ActiveOrder activeOrder) {
            // No null check, so a review without an active order is allowed.
            this.activeOrder = activeOrder;
            return this;
        }

        @Override
        public ReviewOrderComponentBuilder setDependencies(ReviewOrderBuilder.ReviewOrderDependency dependencies) {
            this.dependencies = V6.d_2.b(dependencies);
            return this;
        }

        @Override
        public ReviewOrderComponentBuilder setFragment(ReviewOrderFragment fragment) {
            this.fragment = V6.d_2.b(fragment);
            return this;
        }

        @Override
        public ReviewOrderComponentBuilder setView(ReviewOrderView view) {
            this.view = V6.d_2.b(view);
            return this;
        }
    }

    /**
     * Component for the review-order screen. It also exposes child-screen listeners and passes
     * dependency lookups through, checking each result for null.
     */
    private static final class ReviewOrderComponentImpl implements ReviewOrderBuilder.ReviewOrderComponent {
        private final ReviewOrderBuilder.ReviewOrderDependency dependencies;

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

        private final Boolean fromFavourites;

        private final ActiveOrder activeOrder;

        /**
         * Order matters: the API client feeds the Retrofit provider, which feeds the remote
         * source, and the remote source together with the local source feeds the repository.
         * Reordering these lines would pass null providers into the factories.
         */
        private void initialize(final ReviewOrderBuilder.ReviewOrderDependency dependencies,
                final ReviewOrderFragment fragment,
                final ReviewOrderView view, final Boolean fromFavourites,
                final ActiveOrder activeOrder) {
            this.viewProvider = V6.c_2.a(view);
            this.viewSingleton = V6.a_2.a(viewProvider);
            // Each call asks dependencies again. Only the Retrofit layer that wraps it is cached.
            this.apiClientProvider = new ApiClientProvider(dependencies);
            this.retrofitProvider = V6.a_2.a(RetrofitFactory.create(apiClientProvider));
            this.venueRemoteSourceProvider = VenueRemoteSourceImpl_Factory.create(retrofitProvider);
            this.venueRemoteSource = V6.a_2.a(venueRemoteSourceProvider);
            this.venueLocalSource = V6.a_2.a(VenueLocalSourceImpl_Factory.create());
            // The repository factory is left unwrapped here; the wrapped version on the next line
            // is the only one used for injection.
            this.venueDataRepositoryProvider = VenueDataRepository_Factory.create(venueRemoteSource, venueLocalSource);
            this.venueRepository = V6.a_2.a(venueDataRepositoryProvider);
            // The fragment holder is shared by the presenter factory and every child-listener
            // factory, so all of them see the same fragment.
            this.fragmentHolder = V6.c_2.a(fragment);
            this.scheduleOrderProvider = V6.a_2.a(ScheduleOrderComponent_Factory.create(fragmentHolder));
            this.recommendationProvider = V6.a_2.a(RecommendationComponent_Factory.create(fragmentHolder));
            this.redemptionProvider = V6.a_2.a(RedemptionComponent_Factory.create(fragmentHolder));
            this.addMobileProvider = V6.a_2.a(AddMobileComponent_Factory.create(fragmentHolder));
            // The component supplies itself as the presenter's component argument.
            this.dependenciesProvider = V6.c_2.a(self);
            this.overlayManagerProvider = new OverlayManagerProvider(dependencies);
            // Cached, so getRouter() always returns the same router instance.
            this.presenterProvider = V6.a_2.a(ReviewOrderPresenter_Factory.create(dependenciesProvider,
                    viewProvider,
                    fragmentHolder,
                    overlayManagerProvider));
            this.deliveryAddressProvider = V6.a_2.a(DeliveryAddressComponent_Factory.create(fragmentHolder));
        }

        /**
         * The presenter slot receives the view, not a separate presenter object. activeOrder and
         * fromFavourites are injected without a check; fromFavourites was checked at build time,
         * while activeOrder may be null.
         */
        private ReviewOrderFragment injectFragment(ReviewOrderFragment instance) {
            F6.k_2.a(instance, (ReviewOrderFragment.ReviewOrderPresenter) viewSingleton.get());
            ReviewOrderFragment_MembersInjector.injectPresenter(instance,
                    (ReviewOrderFragment.ReviewOrderPresenter) viewSingleton.get());
            ReviewOrderFragment_MembersInjector.injectVenueStore(instance, V6.d_2.d(dependencies.menuRepository()));
            ReviewOrderFragment_MembersInjector.injectDependencies(instance, V6.d_2.d(dependencies.getInteractorDependency()));
            ReviewOrderFragment_MembersInjector.injectVenue(instance, V6.d_2.d(dependencies.venue()));
            ReviewOrderFragment_MembersInjector.injectSession(instance, V6.d_2.d(dependencies.getConfigStream()));
            ReviewOrderFragment_MembersInjector.injectOrderRepository(instance, V6.d_2.d(dependencies.getOrderRepository()));
            ReviewOrderFragment_MembersInjector.injectUserSession(instance, V6.d_2.d(dependencies.getSchedulerProvider()));
            ReviewOrderFragment_MembersInjector.injectLocale(instance, V6.d_2.d(dependencies.getAndroidEvents()));
            ReviewOrderFragment_MembersInjector.injectPaymentHandler(instance, V6.d_2.d(dependencies.getPaymentDependency()));
            ReviewOrderFragment_MembersInjector.injectTimeProvider(instance, V6.d_2.d(dependencies.getUserStatusStream()));
            ReviewOrderFragment_MembersInjector.injectNavigator(instance, V6.d_2.d(dependencies.getVenueMenuComponent()));
            ReviewOrderFragment_MembersInjector.injectBasket(instance, V6.d_2.d(dependencies.basket()));
            ReviewOrderFragment_MembersInjector.injectAnalytics(instance, V6.d_2.d(dependencies.getFirebaseAnalytics()));
            ReviewOrderFragment_MembersInjector.injectActiveOrder(instance, activeOrder);
            ReviewOrderFragment_MembersInjector.injectOrderPartyRepository(instance, V6.d_2.d(dependencies.getOrderPartyRepository()));
            ReviewOrderFragment_MembersInjector.injectOrderStatusNavigator(instance, V6.d_2.d(dependencies.getOrderStatusNavigator()));
            ReviewOrderFragment_MembersInjector.injectCart(instance, V6.d_2.d(dependencies.getLoginRequestStream()));
            ReviewOrderFragment_MembersInjector.injectContext(instance, V6.d_2.d(dependencies.context()));
            ReviewOrderFragment_MembersInjector.injectRouter(instance, V6.d_2.d(dependencies.getAdsStream()));
            // The venue repository comes from this component's own cached graph, not from
            // dependencies.
            ReviewOrderFragment_MembersInjector.injectVenueRepository(instance, (VenueRepository) venueRepository.get());
            // Unboxing here is safe because build() rejected a null fromFavourites.
            ReviewOrderFragment_MembersInjector.injectFromFavourites(instance, fromFavourites);
            return instance;
        }

        @Override
        public ScheduleOrderFragment.Listener scheduleOrderComponent() {
            return (ScheduleOrderFragment.Listener) scheduleOrderProvider.get();
        }

        @Override
        public ReviewOrderRouter getRouter() {
            return (ReviewOrderRouter) presenterProvider.get();
        }

        @Override
        public ApiClient getApiClient() {
            return V6.d_2.d(dependencies.getApiClient());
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

        /**
         * Casts to ReviewOrderFragment, so any other interactor type throws ClassCastException.
         */
        @Override
        public void j0(F6.h_2 interactor) {
            inject((ReviewOrderFragment) interactor);
        }

        @Override
        public DeliveryAddressBuilder.DeliveryAddressComponent deliveryAddressComponent() {
            return (DeliveryAddressBuilder.DeliveryAddressComponent) deliveryAddressProvider.get();
        }

        /**
         * Looks up the API client lazily on each get(), so it is not read until the Retrofit
         * provider first needs it.
         */
        private static final class ApiClientProvider implements Provider {
            private final ReviewOrderBuilder.ReviewOrderDependency dependencies;

            ApiClientProvider(ReviewOrderBuilder.ReviewOrderDependency dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ApiClient get() {
                return V6.d_2.d(dependencies.getApiClient());
            }
        }

        /**
         * Supplies the FullScreenView to the presenter factory, looking it up again on each call.
         */
        private static final class OverlayManagerProvider implements Provider {
            private final ReviewOrderBuilder.ReviewOrderDependency dependencies;

            OverlayManagerProvider(ReviewOrderBuilder.ReviewOrderDependency dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FullScreenView get() {
                return V6.d_2.d(dependencies.getFullScreenView());
            }
        }

        /**
         * Fields are set before initialize(), so that they already hold their final values while
         * the providers are wired.
         */
        private ReviewOrderComponentImpl(final ReviewOrderBuilder.ReviewOrderDependency dependencies,
                final ReviewOrderFragment fragment,
                final ReviewOrderView view, final Boolean fromFavourites,
                final ActiveOrder activeOrder) {
            this.dependencies = dependencies;
            this.activeOrder = activeOrder;
            this.fromFavourites = fromFavourites;
            initialize(dependencies, fragment, view, fromFavourites, activeOrder);
        }

        @Override
        public MenuStream basket() {
            return V6.d_2.d(dependencies.basket());
        }

        @Override
        public SchedulerProvider2 getSchedulerProvider() {
            return V6.d_2.d(dependencies.getSchedulerProvider());
        }

        @Override
        public OrderRepository getOrderRepository() {
            return V6.d_2.d(dependencies.getOrderRepository());
        }

        @Override
        public FullScreenView getFullScreenView() {
            return V6.d_2.d(dependencies.getFullScreenView());
        }

        @Override
        public AddMobileBuilder.AddMobileComponent addMobileComponent() {
            return (AddMobileBuilder.AddMobileComponent) addMobileProvider.get();
        }

        @Override
        public VenueEntity venue() {
            return V6.d_2.d(dependencies.venue());
        }

        @Override
        public OrderStream menuRepository() {
            return V6.d_2.d(dependencies.menuRepository());
        }

        @Override
        public AndroidEventsService getAndroidEvents() {
            return V6.d_2.d(dependencies.getAndroidEvents());
        }

        @Override
        public UserStatusStream getUserStatusStream() {
            return V6.d_2.d(dependencies.getUserStatusStream());
        }

        @Override
        public StateRelay dataSource() {
            return V6.d_2.d(dependencies.dataSource());
        }
    }
}
