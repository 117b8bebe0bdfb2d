/*
 * Wires the venues screen with Dagger. A static builder collects four required inputs, and
 * VenuesComponentImpl then builds a graph of providers once, in initialize, and serves objects
 * from it. Most accessors pass straight through to VenuesDependencies and throw if that dependency
 * returns null. The venue and menu repositories, the router and three fragment-based builders come
 * from providers built here. Providers wrapped in DoubleCheck create their object on the first
 * get() and return the same instance afterwards for the life of this component. inject fills a
 * VenuesInteractor's fields through VenuesFragmentMembersInjector, relying on initialize having
 * run, which the constructor ensures.
 */
package com.lanroren.android.root.loggedin.home.venues;

import android.content.Context;

import ads.AdsStream;
import config.ConfigStream;
import app.core.ActionQueue;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;
import app.state2.ViewStateHolder;

import com.lanroren.android.root.loggedin.home.HomeView;
import com.lanroren.android.root.loggedin.home.venues.map.VenueMapInteractor;
import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesPresenter;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.ads.AdsRepository;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.menu.MenuDataRepository_Factory;
import com.brivobex.data.menu.MenuRepository;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.local.menu.MenuLocalSourceImpl_Factory;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.menu.MenuRemoteSourceImpl_Factory;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;

import wallet.GooglePayCheckout;
import favourites.FavouritesStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;
import loyalty.LoyaltyStream;
import login.LoginRequestStream;
import events.AndroidEventsService;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import tracking.Tracker;
import navigation.Navigator;
import refresh.RefreshStream;

import javax.inject.Provider;
import com.uber.rib.core.Interactor_MembersInjector;
import com.uber.rib.core.Interactor;
import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVenuesComponent {
  // Private, so the class is reached only through builder().
  private DaggerVenuesComponent() {
  }

  // Each call returns a fresh builder with nothing set.
  public static VenuesComponent.Component.Builder builder() {
    return new Builder();
  }

  // Setters may be called in any order; build() checks that all four were supplied.
  private static final class Builder implements VenuesComponent.Component.Builder {
    private HomeView homeView;

    private VenuesInteractor fragment;

    private VenuesView venuesView;

    private VenuesComponent.VenuesDependencies module;

    @Override
    public Builder homeView(HomeView homeView) {
      // A null argument throws NullPointerException at this call, so a missing value is caught
      // here rather than later inside the graph; the other setters check the same way.
      this.homeView = Preconditions.checkNotNull(homeView);
      return this;
    }

    @Override
    public Builder fragment(VenuesInteractor fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Builder module(VenuesComponent.VenuesDependencies dependencies) {
      this.module = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder venuesView(VenuesView venuesView) {
      this.venuesView = Preconditions.checkNotNull(venuesView);
      return this;
    }

    @Override
    public VenuesComponent.Component build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called. Because fragment is checked first, a builder with nothing set reports
      // VenuesInteractor.
      Preconditions.checkBuilderRequirement(fragment, VenuesInteractor.class);
      Preconditions.checkBuilderRequirement(homeView, HomeView.class);
      Preconditions.checkBuilderRequirement(venuesView, VenuesView.class);
      Preconditions.checkBuilderRequirement(module, VenuesComponent.VenuesDependencies.class);
      // The builder keeps its fields, so calling build() twice yields two components that share
      // the same inputs but have separate cached providers.
      return new VenuesComponentImpl(module, fragment, homeView, venuesView);
    }
  }

  private static final class VenuesComponentImpl implements VenuesComponent.Component {
    /**
     * Used by the pass-through accessors and by injection, which ask it for objects on every call
     * rather than caching them.
     */
    private final VenuesComponent.VenuesDependencies dependencies;

    /**
     * A self-reference, so initialize can wrap this component in an InstanceFactory for the router
     * factory.
     */
    private final VenuesComponentImpl component = VenuesComponentImpl.this;

    private Provider<ApiClient> apiClientProvider;

    private Provider<VenuesView> venuesViewProvider;

    /**
     * Raw Provider types here and below hold implementation providers that are cast when wrapped
     * in DoubleCheck.
     */
    private Provider venueApiProvider;

    private Provider venueRemoteSourceImplProvider;

    private Provider venueRemoteSourceProvider;

    private Provider venueLocalSourceProvider;

    private Provider venueDataRepositoryProvider;

    private Provider<VenueRepository> venueRepositoryProvider;

    private Provider menuApiProvider;

    private Provider menuLocalSourceProvider;

    private Provider menuRemoteSourceImplProvider;

    private Provider menuRemoteSourceProvider;

    private Provider menuDataRepositoryProvider;

    private Provider<MenuRepository> menuRepositoryProvider;

    /**
     * Holds the VenuesInteractor given to the builder; the three builder providers below each take
     * it as input.
     */
    private Provider<VenuesInteractor> fragmentProvider;

    private Provider<NearbyVenuesPresenter.Builder> builderProvider;

    private Provider<VenueMenuFragment.VenueMenuListener> builderProvider2;

    private Provider<VenueMapInteractor.Listener> builderProvider3;

    private Provider<VenuesComponentImpl> venuesComponentImplProvider;

    private Provider<HomeView> homeViewProvider;

    private Provider<FullScreenView> dependencyProvider;

    private Provider<VenuesRouter> venuesRouterProvider;

    private Provider<VenuesInteractor.VenuesPresenter> venuesPresenterProvider;

    private VenuesComponentImpl(VenuesComponent.VenuesDependencies dependenciesParam,
        VenuesInteractor fragmentParam, HomeView homeViewParam, VenuesView venuesViewParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, fragmentParam, homeViewParam, venuesViewParam);
    }

    private void initialize(final VenuesComponent.VenuesDependencies dependenciesParam,
        final VenuesInteractor fragmentParam, final HomeView homeViewParam,
        final VenuesView venuesViewParam) {
      // Order matters: each provider is assigned before any factory that takes it, because the
      // factories receive the provider reference at the moment they are created.
      this.venuesViewProvider = InstanceFactory.create(venuesViewParam);
      // The venues view itself serves as the presenter
      this.venuesPresenterProvider = DoubleCheck.provider((Provider) venuesViewProvider);
      // Not cached: each get() asks dependencies for the client again and throws
      // NullPointerException on null.
      this.apiClientProvider = new ApiClientProvider(dependenciesParam);
      this.venueApiProvider = DoubleCheck.provider(VenueApiFactory.create(apiClientProvider));
      // The implementation factory is unscoped; caching happens in the DoubleCheck wrapper on the
      // next line, and that wrapper is what the repository factory receives.
      this.venueRemoteSourceImplProvider = VenueRemoteSourceImpl_Factory.create(venueApiProvider);
      this.venueRemoteSourceProvider = DoubleCheck.provider((Provider) venueRemoteSourceImplProvider);
      this.venueLocalSourceProvider = DoubleCheck.provider(VenueLocalSourceImpl_Factory.create());
      // Takes the cached remote and local sources; its result is cached again on the next line, so
      // this component holds one VenueRepository.
      this.venueDataRepositoryProvider = VenueDataRepository_Factory.create(venueRemoteSourceProvider, venueLocalSourceProvider);
      this.venueRepositoryProvider = DoubleCheck.provider((Provider) venueDataRepositoryProvider);
      this.menuLocalSourceProvider = DoubleCheck.provider(MenuLocalSourceImpl_Factory.create());
      this.menuApiProvider = DoubleCheck.provider(MenuApiFactory.create(apiClientProvider));
      this.menuRemoteSourceImplProvider = MenuRemoteSourceImpl_Factory.create(menuApiProvider);
      this.menuRemoteSourceProvider = DoubleCheck.provider((Provider) menuRemoteSourceImplProvider);
      // Argument order differs from the venue repository: the local source comes first, then the
      // remote one.
      this.menuDataRepositoryProvider = MenuDataRepository_Factory.create(menuLocalSourceProvider, menuRemoteSourceProvider);
      this.menuRepositoryProvider = DoubleCheck.provider((Provider) menuDataRepositoryProvider);
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // All three builder providers are fed the same fragment instance, and each caches its
      // result, so repeated calls to the matching accessor return one object.
      this.builderProvider = DoubleCheck.provider(NearbyVenuesBuilderFactory.create(fragmentProvider));
      this.builderProvider2 = DoubleCheck.provider(VenueMenuBuilderFactory.create(fragmentProvider));
      this.builderProvider3 = DoubleCheck.provider(MapBuilderFactory.create(fragmentProvider));
      // Lets the router factory receive this very component.
      this.venuesComponentImplProvider = InstanceFactory.create(component);
      this.homeViewProvider = InstanceFactory.create(homeViewParam);
      // Unscoped, like the API client provider: it reads fullScreenView from dependencies on every
      // get().
      this.dependencyProvider = new UtilsViewProvider(dependenciesParam);
      // Assigned last because it takes the component, view, home view, fragment and full-screen
      // view providers created above; its result is cached.
      this.venuesRouterProvider = DoubleCheck.provider(VenuesPresenterFactory.create(venuesComponentImplProvider, venuesViewProvider, homeViewProvider, fragmentProvider, dependencyProvider));
    }

    @Override
    public NearbyVenuesPresenter.Builder nearbyVenuesBuilder() {
      // The first call creates the builder; later calls return the cached one.
      return builderProvider.get();
    }

    @Override
    public ActionQueue actionQueue() {
      // Each pass-through accessor asks dependencies again on every call and throws
      // NullPointerException if the result is null; nothing is cached here.
      return Preconditions.checkNotNullFromComponent(dependencies.actionQueue());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.stateRelay());
    }

    @Override
    public Navigator navigator() {
      return Preconditions.checkNotNullFromComponent(dependencies.navigator());
    }

    @Override
    public Tracker tracker() {
      return Preconditions.checkNotNullFromComponent(dependencies.tracker());
    }

    @Override
    public AppCompatActivity activity() {
      return Preconditions.checkNotNullFromComponent(dependencies.activity());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public UserLocationStream userLocationStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.userLocationStream());
    }

    @Override
    public RefreshStream refreshStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.refreshStream());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.paymentSourcesRelay());
    }

    @Override
    public ApiClient apiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
    }

    @Override
    public AdsRepository adsRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.adsRepository());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics());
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
    public FullScreenView fullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
    }

    @Override
    public ViewStateHolder viewStateHolder() {
      return Preconditions.checkNotNullFromComponent(dependencies.viewStateHolder());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository());
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderRepository());
    }

    @Override
    public OrderPartyInteractor orderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor());
    }

    @Override
    public FavouritesStream favouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.favouritesStream());
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loginRequestStream());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.adsStream());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.pushTokenProvider());
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream());
    }

    @Override
    public VenueInteractor venueInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.venueInteractor());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
    }

    @Override
    public LoyaltyStream venueLoyaltyStream() {
      // Returns the same kind of object as loyaltyStream(), since both read
      // dependencies.loyaltyStream().
      return Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream());
    }

    @Override
    public GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.googlePayCheckout());
    }

    @Override
    public OrderStatusInteractor orderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderStatusInteractor());
    }

    @Override
    public VenueRepository venueRepository() {
      // Served from the cached provider, so it is the same repository that injection writes into
      // the interactor.
      return venueRepositoryProvider.get();
    }

    @Override
    public VenuesRouter venuesRouter() {
      // Created on the first call, with this component among its inputs.
      return venuesRouterProvider.get();
    }

    @Override
    public VenueMapInteractor.Listener venueMapListener() {
      // The map and menu listeners come from the fragment-based providers built in initialize, not
      // from dependencies.
      return builderProvider3.get();
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      return builderProvider2.get();
    }

    public void inject(VenuesInteractor target) {
      injectVenuesInteractor(target);
    }

    @Override
    public void inject(Interactor interactor) {
      // Any Interactor that is not a VenuesInteractor throws ClassCastException here.
      inject((VenuesInteractor) interactor);
    }

    private VenuesInteractor injectVenuesInteractor(VenuesInteractor instance) {
      // The presenter is set twice, once through the RIB base injector and once through
      // VenuesFragmentMembersInjector; both get() calls return the same cached object.
      Interactor_MembersInjector.injectPresenter(instance, venuesPresenterProvider.get());
      VenuesFragmentMembersInjector.injectPresenter(instance, venuesPresenterProvider.get());
      // Dependency-backed values are fetched at inject time. A null from dependencies throws
      // partway through, leaving the fields set before it already assigned.
      VenuesFragmentMembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependencies.toggleListener()));
      VenuesFragmentMembersInjector.injectVenueRepository(instance, venueRepositoryProvider.get());
      VenuesFragmentMembersInjector.injectOrderPartyRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository()));
      VenuesFragmentMembersInjector.injectVenuesView(instance, Preconditions.checkNotNullFromComponent(dependencies.venueInteractor()));
      VenuesFragmentMembersInjector.injectLoyaltyListener(instance, Preconditions.checkNotNullFromComponent(dependencies.loyaltyListener()));
      VenuesFragmentMembersInjector.injectVenueLoyaltyStream(instance, Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream()));
      VenuesFragmentMembersInjector.injectUserStatusStream(instance, Preconditions.checkNotNullFromComponent(dependencies.userStatusStream()));
      VenuesFragmentMembersInjector.injectFavouritesStream(instance, Preconditions.checkNotNullFromComponent(dependencies.favouritesStream()));
      // If no accessor has asked for the menu repository yet, it is created here on first
      // injection.
      VenuesFragmentMembersInjector.injectMenuRepository(instance, menuRepositoryProvider.get());
      VenuesFragmentMembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.orderRepository()));
      VenuesFragmentMembersInjector.injectFavouriteOrders(instance, Preconditions.checkNotNullFromComponent(dependencies.favouriteOrdersCallback()));
      VenuesFragmentMembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics()));
      VenuesFragmentMembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
      VenuesFragmentMembersInjector.injectOrderStatus(instance, Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor()));
      VenuesFragmentMembersInjector.injectLoginRequestStream(instance, Preconditions.checkNotNullFromComponent(dependencies.loginRequestStream()));
      VenuesFragmentMembersInjector.injectConfigStream(instance, Preconditions.checkNotNullFromComponent(dependencies.configStream()));
      VenuesFragmentMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
      // The returned instance is the argument itself, filled in place.
      return instance;
    }

    /**
     * Adapts the dependencies accessor to a Provider so factories can take it; it adds no caching.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final VenuesComponent.VenuesDependencies dependencies;

      ApiClientProvider(VenuesComponent.VenuesDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
      }
    }

    /**
     * Same adapter for the full-screen view, which is passed only to the router factory.
     */
    private static final class UtilsViewProvider implements Provider<FullScreenView> {
      private final VenuesComponent.VenuesDependencies dependencies;

      UtilsViewProvider(VenuesComponent.VenuesDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
      }
    }
  }
}
