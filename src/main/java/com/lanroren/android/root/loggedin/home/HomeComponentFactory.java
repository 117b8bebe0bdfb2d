/*
 * Builds the object graph for the home screen. A caller fills a builder with the parent
 * dependencies, interactor, epoxy controller and view, and build() turns them into a component.
 * The component wires its providers once in initialize, in dependency order, and caches most of
 * them, so each repository, API, relay and listener exists once per component. Values owned by the
 * parent dependencies are fetched from the parent on every request and null-checked rather than
 * cached. inject() fills a HomeInteractor's fields from this graph, and the getters hand the same
 * objects to child screens.
 */
package com.lanroren.android.root.loggedin.home;

import android.content.Context;

import app.core.ActionQueue;
import ads.AdsListener;
import ads.AdsStream;
import app.ads.home.MutableAdsStream;
import androidx.appcompat.app.AppCompatActivity;
import com.uber.rib.core.Interactor_MembersInjector;
import cart.CartStream;
import carousel.CarouselStateRelay;
import carousel.CarouselStateStream;
import config.ConfigStream;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import loading.LoadingStream;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import app.payments.sources.PaymentSourcesRelay;
import scheduler.SchedulerProvider;
import searchcache.SearchCache;
import searchcache.SearchCacheRelay;
import app.state.StateRelay;
import trendstate.TrendState;
import trendstate.TrendStateRelay;
import userstatus.UserStatusStream;
import app.state2.ViewStateHolder;
import wallet.GooglePayCheckout;

import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersCallback;
import com.lanroren.android.root.loggedin.home.carousels.CarouselsListener;
import com.lanroren.android.root.loggedin.home.epoxy.HomeEpoxyController;
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorFragment;
import com.lanroren.android.root.loggedin.home.search.SearchFragment;
import com.lanroren.android.root.loggedin.home.venues.VenueInteractor;
import com.lanroren.android.root.loggedin.home.venues.VenueListener;
import com.lanroren.android.root.loggedin.home.venues.VenuesInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import com.brivobex.data.user.UserRepository;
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

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import com.uber.rib.core.Interactor;

public final class HomeComponentFactory {

  /**
   * The private constructor leaves newBuilder as the only entry point.
   */
  private HomeComponentFactory() {}

  /**
   * Each call returns a new, empty builder, so each component gets its own set of cached
   * providers.
   */
  public static HomeScreenBuilder.HomeComponent.Builder newBuilder() {
    return new HomeComponentBuilder();
  }

  /**
   * Collects the four required inputs. Each setter rejects null at once with a
   * NullPointerException and returns this for chaining. Calling a setter again replaces the
   * earlier value.
   */
  private static final class HomeComponentBuilder implements HomeScreenBuilder.HomeComponent.Builder {
    private HomeScreenBuilder.HomeDependencies dependencies;

    private HomeInteractor interactor;

    private HomeEpoxyController controller;

    private HomeView view;

    @Override
    public HomeComponentBuilder dependencies(HomeScreenBuilder.HomeDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public HomeComponentBuilder interactor(HomeInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public HomeComponentBuilder controller(HomeEpoxyController controller) {
      this.controller = Preconditions.checkNotNull(controller);
      return this;
    }

    @Override
    public HomeComponentBuilder view(HomeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * All four inputs must be set first. checkBuilderRequirement throws IllegalStateException
     * naming the first missing type, checked in the order interactor, controller, view,
     * dependencies. The builder keeps its fields, so calling build again yields a separate
     * component with fresh caches.
     */
    @Override
    public HomeScreenBuilder.HomeComponent build() {
      Preconditions.checkBuilderRequirement(interactor, HomeInteractor.class);
      Preconditions.checkBuilderRequirement(controller, HomeEpoxyController.class);
      Preconditions.checkBuilderRequirement(view, HomeView.class);
      Preconditions.checkBuilderRequirement(dependencies, HomeScreenBuilder.HomeDependencies.class);
      return new HomeComponentImpl(
          dependencies, interactor, controller, view
      );
    }
  }

  /**
   * Component for one home screen. Its provider fields are raw, so each getter casts the
   * provider's result; a provider that yields the wrong type only fails with a ClassCastException
   * when that getter runs.
   */
  private static final class HomeComponentImpl implements HomeScreenBuilder.HomeComponent {
    /**
     * The pass-through getters ask this object again on every call and throw if it returns null.
     */
    private final HomeScreenBuilder.HomeDependencies module;

    /**
     * The field initializer runs before the constructor body, so this reference is already set
     * when initialize uses it for homeComponentProvider.
     */
    private final HomeComponentImpl homeComponentImpl = this;

    private Provider viewProvider;

    /**
     * Wraps viewProvider, so the presenter injected into the interactor is the HomeView object
     * itself.
     */
    private Provider presenterProvider;

    /**
     * This provider is not cached, and each get asks the parent for the client again. Its only
     * users are the API providers, which are cached.
     */
    private Provider apiClientProvider;

    private Provider provideTrendApiProvider;

    private Provider trendRemoteSourceImplProvider;

    private Provider trendRemoteSourceProvider;

    private Provider trendDataRepositoryProvider;

    private Provider provideTrendRepositoryProvider;

    private Provider provideCuisineApiProvider;

    private Provider cuisineRemoteSourceImplProvider;

    private Provider cuisineRemoteSourceProvider;

    private Provider cuisineDataRepositoryProvider;

    private Provider provideCuisineRepositoryProvider;

    private Provider provideSearchCacheProvider;

    private Provider provideTrendStateProvider;

    private Provider provideCarouselStateProvider;

    private Provider provideSessionStoreProvider;

    private Provider provideEventRelayProvider;

    private Provider locationLocalSourceProvider;

    private Provider locationDataRepositoryProvider;

    private Provider provideLocationRepositoryProvider;

    private Provider provideVenueApiProvider;

    private Provider venueRemoteSourceProvider;

    private Provider provideVenueRemoteSourceProvider;

    private Provider provideVenueLocalSourceProvider;

    private Provider venueDataRepositoryProvider;

    private Provider provideVenueRepositoryProvider;

    private Provider provideAdsApiProvider;

    private Provider adsRemoteSourceImplProvider;

    private Provider provideAdsRemoteSourceProvider;

    private Provider adsDataRepositoryProvider;

    private Provider provideAdsRepositoryProvider;

    private Provider controllerProvider;

    private Provider adsListenerProvider;

    private Provider workflowProvider;

    private Provider provideVenuesProvider;

    private Provider venueListenerProvider;

    private Provider venueInteractorProvider;

    private Provider favouriteOrdersCallbackProvider;

    private Provider provideSearchProvider;

    private Provider provideCarousalProvider;

    private Provider locationSelectorProviderProvider;

    private Provider homeComponentProvider;

    private Provider resourceProvider;

    private Provider provideHomeControllerProvider;

    /**
     * Stores the dependencies before initialize runs. The pass-through getters read module, while
     * initialize works on the parameters directly.
     */
    private HomeComponentImpl(HomeScreenBuilder.HomeDependencies moduleParam,
        HomeInteractor interactorParam, HomeEpoxyController controllerParam,
        HomeView viewParam) {
      this.module = moduleParam;
      initialize(moduleParam, interactorParam, controllerParam, viewParam);
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(module.context());
    }

    /**
     * Adapts the parent dependencies to a Provider so the API factories can fetch the client
     * lazily. Each get reads the client again and throws if it is null.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final HomeScreenBuilder.HomeDependencies module;

      ApiClientProvider(HomeScreenBuilder.HomeDependencies module) {
        this.module = module;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(module.getApiClient());
      }
    }

    /**
     * The same adapter for the FullScreenView, which the router factory uses as its resource
     * provider.
     */
    private static final class ViewFactoryProvider implements Provider<FullScreenView> {
      private final HomeScreenBuilder.HomeDependencies module;

      ViewFactoryProvider(HomeScreenBuilder.HomeDependencies module) {
        this.module = module;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(module.getFullScreenView());
      }
    }

    /**
     * Wires every provider field, and the order matters. Later lines read fields set by earlier
     * ones, so moving a line above the line that sets its input would pass null into a factory.
     * DoubleCheck.provider caches the first result, so the wrapped factory runs at most once per
     * component. InstanceFactory hands back the object it was given. Each uncached remote-source
     * or repository factory is read only through the DoubleCheck wrapper created right after it,
     * so each of those objects is still built once.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeScreenBuilder.HomeDependencies moduleParam,
          final HomeInteractor interactorParam, final HomeEpoxyController controllerParam,
          final HomeView viewParam) {
        // The view arrives already built. InstanceFactory lets it take part in the graph as a
        // provider.
        this.viewProvider = InstanceFactory.create(viewParam);
        this.presenterProvider = DoubleCheck.provider(viewProvider);
        this.apiClientProvider = new ApiClientProvider(moduleParam);
        // Trend chain: a cached TrendApi made from the client, a cached remote source over it,
        // then a cached repository over that. The first provideTrendRepositoryProvider.get()
        // builds the API, the source and the repository in that order; later calls return the same
        // repository.
        this.provideTrendApiProvider = DoubleCheck.provider(TrendApiFactory.create(apiClientProvider));
        this.trendRemoteSourceImplProvider = TrendRemoteSourceImpl_Factory.create(provideTrendApiProvider);
        this.trendRemoteSourceProvider = DoubleCheck.provider(trendRemoteSourceImplProvider);
        this.trendDataRepositoryProvider = TrendDataRepository_Factory.create(trendRemoteSourceProvider);
        this.provideTrendRepositoryProvider = DoubleCheck.provider(trendDataRepositoryProvider);
        // The cuisine chain uses the same API, remote source and repository layers as the trend
        // chain.
        this.provideCuisineApiProvider = DoubleCheck.provider(CuisineApiFactory.create(apiClientProvider));
        this.cuisineRemoteSourceImplProvider = CuisineRemoteSourceImpl_Factory.create(provideCuisineApiProvider);
        this.cuisineRemoteSourceProvider = DoubleCheck.provider(cuisineRemoteSourceImplProvider);
        this.cuisineDataRepositoryProvider = CuisineDataRepository_Factory.create(cuisineRemoteSourceProvider);
        this.provideCuisineRepositoryProvider = DoubleCheck.provider(cuisineDataRepositoryProvider);
        // These module values take no inputs. Their factories are shared singletons, but
        // DoubleCheck caches each produced object per component, so the interactor and the getters
        // see the same relay or holder.
        this.provideSearchCacheProvider = DoubleCheck.provider(PreferencesFactory.create());
        this.provideTrendStateProvider = DoubleCheck.provider(ExperimentFactory.create());
        this.provideCarouselStateProvider = DoubleCheck.provider(RemoteStoreFactory.create());
        this.provideSessionStoreProvider = DoubleCheck.provider(SessionStoreFactory.create());
        this.provideEventRelayProvider = DoubleCheck.provider(NavigationFactory.create());
        // The location repository sits on a local source only, with no API in its chain.
        this.locationLocalSourceProvider = DoubleCheck.provider(LocationLocalSourceImpl_Factory.create());
        this.locationDataRepositoryProvider = LocationDataRepository_Factory.create(locationLocalSourceProvider);
        this.provideLocationRepositoryProvider = DoubleCheck.provider(locationDataRepositoryProvider);
        // The venue repository combines a cached remote source over the VenueApi with a cached
        // local source. Both must be set before venueDataRepositoryProvider is created.
        this.provideVenueApiProvider = DoubleCheck.provider(VenueApiFactory.create(apiClientProvider));
        this.venueRemoteSourceProvider = VenueRemoteSourceImpl_Factory.create(provideVenueApiProvider);
        this.provideVenueRemoteSourceProvider = DoubleCheck.provider(venueRemoteSourceProvider);
        this.provideVenueLocalSourceProvider = DoubleCheck.provider(VenueLocalSourceImpl_Factory.create());
        this.venueDataRepositoryProvider = VenueDataRepository_Factory.create(provideVenueRemoteSourceProvider, provideVenueLocalSourceProvider);
        this.provideVenueRepositoryProvider = DoubleCheck.provider(venueDataRepositoryProvider);
        // The ads chain uses the same layers as the trend chain: API, remote source, then
        // repository, each cached.
        this.provideAdsApiProvider = DoubleCheck.provider(AdsApiFactory.create(apiClientProvider));
        this.adsRemoteSourceImplProvider = AdsRemoteSourceImpl_Factory.create(provideAdsApiProvider);
        this.provideAdsRemoteSourceProvider = DoubleCheck.provider(adsRemoteSourceImplProvider);
        this.adsDataRepositoryProvider = AdsDataRepository_Factory.create(provideAdsRemoteSourceProvider);
        this.provideAdsRepositoryProvider = DoubleCheck.provider(adsDataRepositoryProvider);
        // Every listener provider that wraps this one returns the controller object. Each getter
        // casts it, so the controller must implement every interface those getters return, or the
        // cast fails.
        this.controllerProvider = InstanceFactory.create(controllerParam);
        // The epoxy controller also serves as each of these listeners.
        this.adsListenerProvider = DoubleCheck.provider(controllerProvider);
        // The venue toggle, search and location selector callbacks are all derived from this
        // interactor by HomeModule.
        this.workflowProvider = InstanceFactory.create(interactorParam);
        this.provideVenuesProvider = DoubleCheck.provider(VenuesFactory.create(workflowProvider));
        this.venueListenerProvider = DoubleCheck.provider(controllerProvider);
        this.venueInteractorProvider = DoubleCheck.provider(controllerProvider);
        this.favouriteOrdersCallbackProvider = DoubleCheck.provider(controllerProvider);
        this.provideSearchProvider = DoubleCheck.provider(SearchFactory.create(workflowProvider));
        this.provideCarousalProvider = DoubleCheck.provider(controllerProvider);
        this.locationSelectorProviderProvider = DoubleCheck.provider(LocationSelectorFactory.create(workflowProvider));
        // Puts this component behind a provider so the router factory can pass it to the router it
        // builds.
        this.homeComponentProvider = InstanceFactory.create(homeComponentImpl);
        this.resourceProvider = new ViewFactoryProvider(moduleParam);
        // The router needs the component, the view, the interactor and the full-screen view. It is
        // cached, so getHomeRouter returns one router per component. Since it is wired last, every
        // field the component could reach is already set when the router is first built.
        this.provideHomeControllerProvider = DoubleCheck.provider(HomeControllerFactory.create(homeComponentProvider, viewProvider, workflowProvider, resourceProvider));
    }

    /**
     * Fills a HomeInteractor's fields from this graph and returns the same instance. Cached
     * providers give it the same repositories, relays and state holder that the getters hand to
     * other screens. Values from the parent dependencies are null-checked and throw if they are
     * missing.
     */
    private HomeInteractor injectHomeInteractor(HomeInteractor instance) {
      // The cached view is set as presenter through both the base Interactor injector and
      // HomeInteractor's own injector, so both fields hold the same object.
      Interactor_MembersInjector.injectPresenter(instance, (HomeInteractor.HomePresenter) presenterProvider.get());
      HomeInteractor_MembersInjector.injectPresenter(instance, (HomeInteractor.HomePresenter) presenterProvider.get());
      HomeInteractor_MembersInjector.injectHomeListener(instance, Preconditions.checkNotNullFromComponent(module.getInteractorFactory()));
      HomeInteractor_MembersInjector.injectTrendRepository(instance, (TrendRepository) provideTrendRepositoryProvider.get());
      HomeInteractor_MembersInjector.injectCuisineRepository(instance, (CuisineRepository) provideCuisineRepositoryProvider.get());
      HomeInteractor_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(module.getSchedulerProvider()));
      HomeInteractor_MembersInjector.injectAndroidEventsService(instance, Preconditions.checkNotNullFromComponent(module.getAndroidEventsService()));
      HomeInteractor_MembersInjector.injectUserLocationStream(instance, Preconditions.checkNotNullFromComponent(module.getUserLocationStream()));
      // The search cache, trend state and carousel state providers each produce one object. It is
      // injected here as a relay and later returned by getSearchCache, getTrendState and
      // getCarouselStateStream as its other type.
      HomeInteractor_MembersInjector.injectSearchCache(instance, (SearchCacheRelay) provideSearchCacheProvider.get());
      HomeInteractor_MembersInjector.injectTrendState(instance, (TrendStateRelay) provideTrendStateProvider.get());
      HomeInteractor_MembersInjector.injectCarouselState(instance, (CarouselStateRelay) provideCarouselStateProvider.get());
      HomeInteractor_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(module.context()));
      HomeInteractor_MembersInjector.injectViewStateHolder(instance, (ViewStateHolder) provideSessionStoreProvider.get());
      HomeInteractor_MembersInjector.injectEventRelay(instance, (HomeEventRelay) provideEventRelayProvider.get());
      HomeInteractor_MembersInjector.injectLocationRepository(instance, (LocationRepository) provideLocationRepositoryProvider.get());
      HomeInteractor_MembersInjector.injectUserStatusStream(instance, Preconditions.checkNotNullFromComponent(module.getUserStatusStream()));
      HomeInteractor_MembersInjector.injectStateRelay(instance, Preconditions.checkNotNullFromComponent(module.getStateRelay()));
      HomeInteractor_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(module.getFirebaseAnalytics()));
      HomeInteractor_MembersInjector.injectVenueRepository(instance, (VenueRepository) provideVenueRepositoryProvider.get());
      HomeInteractor_MembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(module.getUserRepository()));
      HomeInteractor_MembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(module.getOrderRepository()));
      HomeInteractor_MembersInjector.injectAdsStream(instance, Preconditions.checkNotNullFromComponent(module.getAdsStream()));
      HomeInteractor_MembersInjector.injectAdsRepository(instance, (AdsRepository) provideAdsRepositoryProvider.get());

      return instance;
    }

    @Override
    public VenueInteractor getVenueInteractor() {
      return (VenueInteractor) venueInteractorProvider.get();
    }

    @Override
    public ViewStateHolder getViewStateHolder() {
      // The same cached holder that injectHomeInteractor gave the interactor, so child screens and
      // the interactor share view state.
      return (ViewStateHolder) provideSessionStoreProvider.get();
    }

    @Override
    public HomeRouter getHomeRouter() {
      // The first call builds the router through HomeControllerFactory; later calls return it from
      // the cache.
      return (HomeRouter) provideHomeControllerProvider.get();
    }

    @Override
    public ConfigStream getConfigStream() {
      // Passes through to the parent dependencies and caches nothing here. It throws if the parent
      // returns null.
      return Preconditions.checkNotNullFromComponent(module.getConfigStream());
    }

    @Override
    public HomeEventRelay getEventRelay() {
      return (HomeEventRelay) provideEventRelayProvider.get();
    }

    @Override
    public ApiClient getApiClient() {
      return Preconditions.checkNotNullFromComponent(module.getApiClient());
    }

    @Override
    public CarouselsListener getCarouselsListener() {
      return (CarouselsListener) provideCarousalProvider.get();
    }

    @Override
    public SearchFragment.SearchListener getSearchListener() {
      // HomeModule builds this callback from the interactor. It is cached, so repeated calls
      // return the same listener.
      return (SearchFragment.SearchListener) provideSearchProvider.get();
    }

    @Override
    public VenueListener getVenueListener() {
      return (VenueListener) venueListenerProvider.get();
    }

    @Override
    public AdsListener getAdsListener() {
      return (AdsListener) adsListenerProvider.get();
    }

    @Override
    public LocationSelectorFragment.LocationSelectorListener getLocationSelectorListener() {
      return (LocationSelectorFragment.LocationSelectorListener) locationSelectorProviderProvider.get();
    }

    @Override
    public CartStream getCartStream() {
      return Preconditions.checkNotNullFromComponent(module.getCartStream());
    }

    @Override
    public CarouselStateStream getCarouselStateStream() {
      return (CarouselStateStream) provideCarouselStateProvider.get();
    }

    @Override
    public VenuesInteractor.ToggleListener getToggleListener() {
      // The toggle listener comes from HomeModule's venue callback over the interactor, not from
      // the controller.
      return (VenuesInteractor.ToggleListener) provideVenuesProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      injectHomeInteractor((HomeInteractor) interactor);
    }

    @Override
    public TrendState getTrendState() {
      return (TrendState) provideTrendStateProvider.get();
    }

    @Override
    public OrderStatusInteractor getOrderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(module.getOrderStatusInteractor());
    }

    @Override
    public AndroidEventsService getAndroidEventsService() {
      return Preconditions.checkNotNullFromComponent(module.getAndroidEventsService());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(module.getFirebaseAnalytics());
    }

    @Override
    public UserStatusStream getUserStatusStream() {
      return Preconditions.checkNotNullFromComponent(module.getUserStatusStream());
    }

    @Override
    public StateRelay getStateRelay() {
      return Preconditions.checkNotNullFromComponent(module.getStateRelay());
    }

    @Override
    public FullScreenView getFullScreenView() {
      return Preconditions.checkNotNullFromComponent(module.getFullScreenView());
    }

    @Override
    public LoadingStream getLoadingStream() {
      return Preconditions.checkNotNullFromComponent(module.getLoadingStream());
    }

    @Override
    public LoginRequestStream getLoginRequestStream() {
      return Preconditions.checkNotNullFromComponent(module.getLoginRequestStream());
    }

    @Override
    public AdsStream getAdsStream() {
      return Preconditions.checkNotNullFromComponent(module.getAdsStream());
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(module.getPushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay getPaymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(module.getPaymentSourcesRelay());
    }

    @Override
    public FavouritesStream getFavouritesStream() {
      return Preconditions.checkNotNullFromComponent(module.getFavouritesStream());
    }

    @Override
    public GooglePayCheckout getWalletCheckout() {
      return Preconditions.checkNotNullFromComponent(module.getWalletCheckout());
    }

    @Override
    public ActionQueue getActionQueue() {
      return Preconditions.checkNotNullFromComponent(module.getActionQueue());
    }

    @Override
    public OrderPartyInteractor getOrderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(module.getOrderPartyInteractor());
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(module.getOrderPartyRepository());
    }

    @Override
    public UserLocationStream getUserLocationStream() {
      return Preconditions.checkNotNullFromComponent(module.getUserLocationStream());
    }

    @Override
    public LoyaltyStream getLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(module.getLoyaltyStream());
    }

    @Override
    public LoyaltyStream getVenueLoyaltyStream() {
      // Calls the same module.getLoyaltyStream as getLoyaltyStream, so both getters ask the parent
      // for the same stream.
      return Preconditions.checkNotNullFromComponent(module.getLoyaltyStream());
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
      return Preconditions.checkNotNullFromComponent(module.getAppCompatActivity());
    }

    @Override
    public SearchCache getSearchCache() {
      // The same object that the interactor received as a SearchCacheRelay, returned here as a
      // SearchCache.
      return (SearchCache) provideSearchCacheProvider.get();
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      return Preconditions.checkNotNullFromComponent(module.getSchedulerProvider());
    }

    @Override
    public OrderRepository getOrderRepository() {
      return Preconditions.checkNotNullFromComponent(module.getOrderRepository());
    }

    @Override
    public FavouriteOrdersCallback getFavouriteOrdersCallback() {
      // Returns the controller again, cast to FavouriteOrdersCallback.
      return (FavouriteOrdersCallback) favouriteOrdersCallbackProvider.get();
    }

    @Override
    public AdsRepository getAdsRepository() {
      // The same cached ads repository that the interactor receives.
      return (AdsRepository) provideAdsRepositoryProvider.get();
    }

    @Override
    public MutableAdsStream getMutableAdsStream() {
      return Preconditions.checkNotNullFromComponent(module.getMutableAdsStream());
    }
  }
}
