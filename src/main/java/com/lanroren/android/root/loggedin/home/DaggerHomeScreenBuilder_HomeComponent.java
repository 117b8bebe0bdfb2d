/*
 * Builds the home screen's object graph and hands its parts to the home interactor and to child
 * screens. The Builder collects four required inputs and creates one ComponentImpl. That component
 * makes its streams when it is created, and it makes its repositories and its router on first use
 * and then reuses them. Everything else is read from the parent dependencies on every call. The
 * inject method fills a HomeInteractor with the same stream objects that the provision methods
 * return, so the interactor and any child built from this component share them.
 */
package com.lanroren.android.root.loggedin.home;

import android.content.Context;

import com.brivobex.data.ads.AdsDataRepository_Factory;
import com.brivobex.data.ads.AdsRepository;
import com.brivobex.data.cuisine.CuisineDataRepository_Factory;
import com.brivobex.data.cuisine.CuisineRepository;
import com.brivobex.data.location.LocationDataRepository_Factory;
import com.brivobex.data.location.LocationRepository;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.trend.TrendDataRepository_Factory;
import com.brivobex.data.trend.TrendRepository;
import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.local.location.LocationLocalSourceImpl_Factory;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.ads.AdsRemoteSourceImpl_Factory;
import com.brivobex.remote.cuisine.CuisineRemoteSourceImpl_Factory;
import com.brivobex.remote.trend.TrendRemoteSourceImpl_Factory;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersCallback;
import com.lanroren.android.root.loggedin.home.carousels.CarouselsListener;
import com.lanroren.android.root.loggedin.home.epoxy.HomeEpoxyController;
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorFragment;
import com.lanroren.android.root.loggedin.home.search.SearchFragment;
import com.lanroren.android.root.loggedin.home.venues.LoyaltyListener;
import com.lanroren.android.root.loggedin.home.venues.VenueInteractor;
import com.lanroren.android.root.loggedin.home.venues.VenuesInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import androidx.appcompat.app.AppCompatActivity;
import javax.inject.Provider;

import ads.AdsStream;
import app.ads.home.HomeView2;
import app.ads.home.MutableAdsStream;
import app.core.ActionQueue;
import app.payments.sources.PaymentSourcesRelay;
import app.rx.relay.ObservableProvider;
import app.rx.relay.RelaySource;
import app.state.StateRelay;
import app.state2.ViewStateHolder;
import config.ConfigStream;
import cuisine.CuisineStream;
import cuisine.MutableCuisineStream;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import refresh.MutableRefreshStream;
import refresh.RefreshStream;
import scheduler.SchedulerProvider;
import trend.TrendStream;
import trendstate.TrendState;
import userstatus.UserStatusStream;
import retrieval.RetrieveLoyaltyStream;
import verification.MobileVerificationRequestStream;
import wallet.GooglePayCheckout;

/**
 * The home component, in the form Dagger generates for {@link HomeScreenBuilder.HomeComponent}:
 * the home's repositories over the parent's API client, its own streams (refresh, trend, cuisine,
 * view state, events) made once per component, the epoxy controller in its listener roles, the
 * interactor's listeners, and the router. Every provision of the parent is read from its
 * dependencies on each call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeScreenBuilder_HomeComponent {
  // Not instantiable; builder() is the only way in.
  private DaggerHomeScreenBuilder_HomeComponent() {
  }

  // Each call returns a new Builder with nothing set, so every home screen is wired from scratch.
  public static HomeScreenBuilder.HomeComponent.HomeComponentBuilder builder() {
    return new Builder();
  }

  // The setters can be called in any order and repeated, and the last value wins; only build()
  // checks that all four were given.
  private static final class Builder implements HomeScreenBuilder.HomeComponent.HomeComponentBuilder {
    private HomeScreenBuilder.HomeDependencies dependencies;

    private HomeInteractor interactor;

    private HomeEpoxyController controller;

    private HomeView view;

    @Override
    public Builder dependencies(HomeScreenBuilder.HomeDependencies dependencies) {
      // A null argument throws a NullPointerException here, at the setter, not later in build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder interactor(HomeInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder controller(HomeEpoxyController controller) {
      this.controller = Preconditions.checkNotNull(controller);
      return this;
    }

    @Override
    public Builder view(HomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HomeScreenBuilder.HomeComponent build() {
      // Each missing input makes build() throw an IllegalStateException naming the missing type,
      // checked in this order: dependencies, interactor, controller, view.
      Preconditions.checkBuilderRequirement(dependencies, HomeScreenBuilder.HomeDependencies.class);
      Preconditions.checkBuilderRequirement(interactor, HomeInteractor.class);
      Preconditions.checkBuilderRequirement(controller, HomeEpoxyController.class);
      Preconditions.checkBuilderRequirement(view, HomeView.class);
      // Calling build() again on the same Builder gives a second, independent component, with its
      // own refresh, trend, cuisine, relay, view state and event objects.
      return new ComponentImpl(dependencies, interactor, controller, view);
    }
  }

  private static final class ComponentImpl implements HomeScreenBuilder.HomeComponent {
    private final HomeScreenBuilder.HomeDependencies dependencies;

    private final HomeInteractor interactor;

    private final HomeEpoxyController controller;

    private final HomeView view;

    /**
     * The repository providers are memoized: the first get() builds the repository and every later
     * get() returns that same object for the life of the component.
     */
    private final Provider<VenueRepository> venueRepositoryProvider;

    private final Provider<TrendRepository> trendRepositoryProvider;

    private final Provider<CuisineRepository> cuisineRepositoryProvider;

    private final Provider<AdsRepository> adsRepositoryProvider;

    private final Provider<LocationRepository> locationRepositoryProvider;

    /**
     * Field initializers run when the component is constructed, so these six objects exist from
     * build() onward and belong to this component alone; two home components never share them.
     */
    private final MutableRefreshStream refreshStream = HomeScreenBuilder.HomeModule.provideSearchState();

    private final TrendState trendState = HomeScreenBuilder.HomeModule.provideTrendState();

    private final MutableCuisineStream cuisineStream = new MutableCuisineStream();

    private final RelaySource relaySource = new RelaySource();

    private final ViewStateHolder viewStateHolder = HomeScreenBuilder.HomeModule.provideState();

    private final HomeEventRelay eventRelay = HomeScreenBuilder.HomeModule.provideEventRelay();

    private final Provider<HomeRouter> routerProvider;

    private ComponentImpl(HomeScreenBuilder.HomeDependencies dependencies,
        HomeInteractor interactor, HomeEpoxyController controller, HomeView view) {
      this.dependencies = dependencies;
      this.interactor = interactor;
      this.controller = controller;
      this.view = view;
      // getApiClient() runs only at the first get(), so the parent's API client is looked up
      // lazily, and a null from the parent fails at that point rather than at build().
      this.venueRepositoryProvider = DoubleCheck.provider(() -> VenueDataRepository_Factory.newInstance(
          VenueRemoteSourceImpl_Factory.newInstance(HomeScreenBuilder.HomeModule.provideVenueApi(getApiClient())),
          VenueLocalSourceImpl_Factory.newInstance()));
      this.trendRepositoryProvider = DoubleCheck.provider(() -> TrendDataRepository_Factory.newInstance(
          TrendRemoteSourceImpl_Factory.newInstance(HomeScreenBuilder.HomeModule.provideTrendApi(getApiClient()))));
      this.cuisineRepositoryProvider = DoubleCheck.provider(() -> CuisineDataRepository_Factory.newInstance(
          CuisineRemoteSourceImpl_Factory.newInstance(HomeScreenBuilder.HomeModule.provideCuisineApi(getApiClient()))));
      this.adsRepositoryProvider = DoubleCheck.provider(() -> AdsDataRepository_Factory.newInstance(
          AdsRemoteSourceImpl_Factory.newInstance(HomeScreenBuilder.HomeModule.provideAdsApi(getApiClient()))));
      // Unlike the other four, the location repository has only a local source and never touches
      // the API client.
      this.locationRepositoryProvider = DoubleCheck.provider(() -> LocationDataRepository_Factory.newInstance(
          LocationLocalSourceImpl_Factory.newInstance()));
      // The router receives this component so that the child screens it builds draw from the same
      // graph and the same shared streams.
      HomeScreenBuilder.HomeComponent component = this;
      // Built on the first getPresenter() call, which is also when getFullScreenView() is read;
      // later calls return the same router.
      this.routerProvider = DoubleCheck.provider(() -> HomeScreenBuilder.HomeModule.provideHomePresenter(
          component, view, interactor, getFullScreenView()));
    }

    @Override
    public HomeRouter getPresenter() {
      return routerProvider.get();
    }

    @Override
    public void inject(Interactor instance) {
      HomeInteractor home = (HomeInteractor) instance;
      // Both the base Interactor field and the HomeInteractor field receive the same view.
      Interactor_MembersInjector.injectPresenter(home, view);
      HomeFragmentMembersInjector.injectPresenter(home, view);
      // checkNotNullFromComponent throws a NullPointerException if the parent returns null.
      HomeFragmentMembersInjector.injectListener(home, Preconditions.checkNotNullFromComponent(dependencies.getHomeListener()));
      HomeFragmentMembersInjector.injectVenueRepository(home, venueRepositoryProvider.get());
      HomeFragmentMembersInjector.injectUserRepository(home, Preconditions.checkNotNullFromComponent(dependencies.getUserRepository()));
      HomeFragmentMembersInjector.injectOrderRepository(home, getOrderRepository());
      HomeFragmentMembersInjector.injectAdsStream(home, getAdsStream());
      HomeFragmentMembersInjector.injectAdsRepository(home, adsRepositoryProvider.get());
      HomeFragmentMembersInjector.injectTrendRepository(home, trendRepositoryProvider.get());
      HomeFragmentMembersInjector.injectCuisineRepository(home, cuisineRepositoryProvider.get());
      HomeFragmentMembersInjector.injectSchedulerProvider(home, schedulerProvider());
      HomeFragmentMembersInjector.injectAndroidEventsService(home, getAndroidEventsService());
      HomeFragmentMembersInjector.injectUserLocationStream(home, getUserLocationStream());
      HomeFragmentMembersInjector.injectMutableRefreshStream(home, refreshStream);
      // The same relaySource is handed out again as the ObservableProvider by
      // getObservableProvider().
      HomeFragmentMembersInjector.injectOrderStatusStream(home, relaySource);
      HomeFragmentMembersInjector.injectMutableCuisineStream(home, cuisineStream);
      HomeFragmentMembersInjector.injectContext(home, context());
      // viewStateHolder and eventRelay are the objects that viewStateHolder() and
      // getHomeDependencies() return.
      HomeFragmentMembersInjector.injectHeaderVisibilityStream(home, viewStateHolder);
      HomeFragmentMembersInjector.injectLocationSettingsStream(home, eventRelay);
      HomeFragmentMembersInjector.injectLocationRepository(home, locationRepositoryProvider.get());
      HomeFragmentMembersInjector.injectUserStatusStream(home, userStatusStream());
      HomeFragmentMembersInjector.injectRefreshUserStream(home, getStateRelay());
      HomeFragmentMembersInjector.injectFirebaseAnalytics(home, getFirebaseAnalytics());
      // Assigned directly rather than through the injector; this is the same object that
      // getTrendStream() returns.
      home.trendState = trendState;
    }

    // CoreDependencies

    @Override
    public Context context() {
      // Each core provision calls the parent on every request and caches nothing, so if the
      // parent's value changes over time, the change shows here.
      return Preconditions.checkNotNullFromComponent(dependencies.context());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
    }

    @Override
    public ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.configStream());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(dependencies.actionQueue());
    }

    // The parent's provisions, under the names the children ask for them

    @Override
    public ApiClient apiClient() {
      // Both names resolve through getApiClient(), so they always give the parent's getApiClient()
      // value.
      return getApiClient();
    }

    @Override
    public ApiClient getApiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return getFirebaseAnalytics();
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
    }

    @Override
    public AndroidEventsService getAndroidEventsService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAndroidEventsService());
    }

    /**
     * getAppDependencies() follows getAndroidEventsService(), which reads the parent's
     * getAndroidEventsService(); androidEventsService() above reads the parent's
     * androidEventsService(), a separate parent method.
     */
    @Override
    public AndroidEventsService getAppDependencies() {
      return getAndroidEventsService();
    }

    @Override
    public UserStatusStream userStatusStream() {
      // Reads the parent's getUserStatusStream(); getPreferences() below returns the same value.
      return Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream());
    }

    @Override
    public UserStatusStream getPreferences() {
      return userStatusStream();
    }

    @Override
    public UserLocationStream userLocationStream() {
      return getUserLocationStream();
    }

    @Override
    public UserLocationStream getUserLocationStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getUserLocationStream());
    }

    /**
     * getUserLocation() gives the same value as userLocationStream() and getUserLocationStream().
     */
    @Override
    public UserLocationStream getUserLocation() {
      return getUserLocationStream();
    }

    @Override
    public StateRelay stateRelay() {
      return getStateRelay();
    }

    @Override
    public StateRelay getStateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getStateRelay());
    }

    @Override
    public StateRelay getCache() {
      // getCache() returns the parent's StateRelay.
      return getStateRelay();
    }

    @Override
    public FullScreenView fullScreenView() {
      return getFullScreenView();
    }

    @Override
    public FullScreenView getFullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
    }

    @Override
    public FullScreenView getScheduler() {
      // getScheduler() returns the parent's FullScreenView.
      return getFullScreenView();
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return getLoginRequestStream();
    }

    @Override
    public LoginRequestStream getLoginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoginRequestStream());
    }

    @Override
    public LoginRequestStream getHttpClient() {
      // getHttpClient() returns the parent's LoginRequestStream.
      return getLoginRequestStream();
    }

    @Override
    public AdsStream adsStream() {
      return getAdsStream();
    }

    @Override
    public AdsStream getAdsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAdsStream());
    }

    @Override
    public AdsStream getRibRouter() {
      // getRibRouter() returns the parent's AdsStream.
      return getAdsStream();
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return getPushTokenProvider();
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenProvider());
    }

    @Override
    public PushTokenProvider getPushToken() {
      return getPushTokenProvider();
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return getPaymentSourcesRelay();
    }

    @Override
    public PaymentSourcesRelay getPaymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentSourcesRelay());
    }

    @Override
    public PaymentSourcesRelay getVenueCache() {
      // getVenueCache() returns the parent's PaymentSourcesRelay.
      return getPaymentSourcesRelay();
    }

    @Override
    public FavouritesStream favouritesStream() {
      return getFavouritesStream();
    }

    @Override
    public FavouritesStream getFavouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFavouritesStream());
    }

    @Override
    public FavouritesStream getRetryPolicy() {
      // getRetryPolicy() returns the parent's FavouritesStream.
      return getFavouritesStream();
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return getLoyaltyStream();
    }

    @Override
    public LoyaltyStream getLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyStream());
    }

    @Override
    public LoyaltyStream getSessionStore() {
      // getSessionStore() returns the parent's LoyaltyStream.
      return getLoyaltyStream();
    }

    @Override
    public OrderRepository orderRepository() {
      return getOrderRepository();
    }

    @Override
    public OrderRepository getOrderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return getOrderPartyRepository();
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository());
    }

    @Override
    public OrderPartyInteractor orderPartyInteractor() {
      return getOrderPartyInteractor();
    }

    @Override
    public OrderPartyInteractor getOrderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
    }

    @Override
    public OrderStatusInteractor getOrderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
    }

    @Override
    public OrderStatusInteractor orderStatusInteractor() {
      return getOrderStatusInteractor();
    }

    @Override
    public GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.googlePayCheckout());
    }

    @Override
    public MobileVerificationRequestStream mobileVerificationRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.mobileVerificationRequestStream());
    }

    @Override
    public RetrieveLoyaltyStream retrieveLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.retrieveLoyaltyStream());
    }

    @Override
    public AppCompatActivity appCompatActivity() {
      return Preconditions.checkNotNullFromComponent(dependencies.appCompatActivity());
    }

    @Override
    public MutableAdsStream mutableAdsStream() {
      // Reads the parent's getMutableAdsStream(), which is separate from getAdsStream(); nothing
      // here ties the two together.
      return Preconditions.checkNotNullFromComponent(dependencies.getMutableAdsStream());
    }

    // Made in this component

    @Override
    public AdsRepository adsRepository() {
      // The same memoized repository that inject() gives the interactor.
      return adsRepositoryProvider.get();
    }

    @Override
    public RefreshStream refreshStream() {
      return refreshStream;
    }

    @Override
    public ViewStateHolder viewStateHolder() {
      return viewStateHolder;
    }

    @Override
    public TrendStream getTrendStream() {
      // trendState is exposed here in its TrendStream role.
      return trendState;
    }

    @Override
    public CuisineStream getCuisineStream() {
      return cuisineStream;
    }

    @Override
    public ObservableProvider getObservableProvider() {
      return relaySource;
    }

    @Override
    public HomeEventRelay getHomeDependencies() {
      // getHomeDependencies() returns the component's HomeEventRelay, the one injected as the
      // location settings stream.
      return eventRelay;
    }

    // The epoxy controller in its listener roles

    @Override
    public HomeView2 adsModelListener() {
      // All five listener roles return the same controller instance, so a child asking for any of
      // them calls back into one controller.
      return controller;
    }

    @Override
    public VenueInteractor venueInteractor() {
      return controller;
    }

    @Override
    public LoyaltyListener loyaltyListener() {
      return controller;
    }

    @Override
    public CarouselsListener carouselsListener() {
      return controller;
    }

    @Override
    public FavouriteOrdersCallback favouriteOrdersCallback() {
      return controller;
    }

    // The interactor's listeners

    @Override
    public VenuesInteractor.ToggleListener toggleListener() {
      // The module is asked on every call and nothing is cached here; whether each call gives a
      // new callback depends on the module.
      return HomeScreenBuilder.HomeModule.provideVenueCallback(interactor);
    }

    @Override
    public SearchFragment.SearchListener getSearchFactory() {
      return HomeScreenBuilder.HomeModule.provideSearchCallback(interactor);
    }

    @Override
    public LocationSelectorFragment.LocationSelectorListener getInteractorDependencies() {
      return HomeScreenBuilder.HomeModule.provideLocationCallback(interactor);
    }
  }
}
