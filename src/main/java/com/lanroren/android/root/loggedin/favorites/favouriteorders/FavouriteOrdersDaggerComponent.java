/*
 * Builds the dependency graph for the favourite orders screen from an interactor, a view and a
 * dependencies object, all of which must be set before build. Construction only wires providers.
 * The first request then builds and caches a menu repository and a venue repository, each on an
 * API made from the dependencies' ApiClient plus a remote and a local source, and likewise the
 * presenter and a venue menu listener. Injecting an interactor writes the cached view as its
 * presenter, the two local repositories and seven values fetched from the dependencies. All other
 * getters forward to the dependencies on every call.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import com.uber.rib.core.Interactor_MembersInjector;

import android.content.Context;

import ads.AdsStream;
import config.ConfigStream;
import app.core.ActionQueue;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import loyalty.LoyaltyStream;
import login.LoginRequestStream;
import app.payments.sources.PaymentSourcesRelay;
import promotions.PromotionsStream;
import scheduler.SchedulerProvider;
import app.state.StateRelay;
import userstatus.UserStatusStream;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import com.brivobex.remote.menu.MenuApi;
import com.brivobex.remote.menu.MenuRemoteSourceImpl_Factory;
import com.brivobex.remote.venue.VenueApi;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.GooglePayCheckout;
import com.uber.rib.core.Interactor;
import androidx.appcompat.app.AppCompatActivity;

/**
 * This class is only a static holder. builder() hands out a fresh builder on each call, and each
 * resulting component keeps its own caches, including its own repositories.
 */
public final class FavouriteOrdersDaggerComponent {
  private FavouriteOrdersDaggerComponent() {}

  public static FavouriteOrdersBuilder.FavouriteOrdersComponent.FavouriteOrdersComponentBuilder builder() {
    return new FavouriteOrdersComponentBuilderImpl();
  }

  /**
   * The setters may run in any order and be repeated. Each rejects null at once with a
   * NullPointerException, and the last value set wins.
   */
  private static final class FavouriteOrdersComponentBuilderImpl implements FavouriteOrdersBuilder.FavouriteOrdersComponent.FavouriteOrdersComponentBuilder {
    private FavouriteOrdersInteractor interactor;

    private FavouriteOrdersView view;

    private FavouriteOrdersBuilder.FavouriteOrdersDependencies parentComponent;

    @Override
    public FavouriteOrdersBuilder.FavouriteOrdersComponent build() {
      // build throws IllegalStateException naming the first missing input, checked in the order
      // interactor, view, dependencies.
      Preconditions.checkBuilderRequirement(interactor, FavouriteOrdersInteractor.class);
      Preconditions.checkBuilderRequirement(view, FavouriteOrdersView.class);
      Preconditions.checkBuilderRequirement(parentComponent, FavouriteOrdersBuilder.FavouriteOrdersDependencies.class);
      return new FavouriteOrdersComponentImpl(parentComponent, interactor, view);
    }

    @Override
    public FavouriteOrdersComponentBuilderImpl setInteractor(FavouriteOrdersInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public FavouriteOrdersComponentBuilderImpl setParentComponent(FavouriteOrdersBuilder.FavouriteOrdersDependencies parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public FavouriteOrdersComponentBuilderImpl setView(FavouriteOrdersView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Every cached object lives in a DoubleCheck provider on this instance. A second component
   * therefore gets its own menu repository, venue repository and presenter.
   */
  private static final class FavouriteOrdersComponentImpl implements FavouriteOrdersBuilder.FavouriteOrdersComponent {
    private final FavouriteOrdersComponentImpl component = this;

    private Provider<FavouriteOrdersView> viewProvider;

    /**
     * This caching wrapper holds the same view instance as viewProvider; injectInteractor casts
     * its value to the interactor's Presenter type.
     */
    private Provider<FavouriteOrdersView> interactorPresenterProvider;

    private Provider<FavouriteOrdersBuilder.FavouriteOrdersComponent> componentProvider;

    /**
     * The raw Provider fields return Object from get, which is why injectInteractor casts the
     * repository values it reads from them.
     */
    private Provider menuLocalSourceProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<MenuApi> menuApiProvider;

    /**
     * menuRemoteSource is the unscoped factory and menuRemoteSourceProvider is its cached wrapper.
     * Only the wrapper is passed on, so a single remote source backs the menu repository.
     */
    private Provider menuRemoteSource;

    private Provider menuRemoteSourceProvider;

    private Provider menuDataRepository;

    private Provider menuRepositoryProvider;

    private Provider<VenueApi> venueApiProvider;

    /**
     * As on the menu side, the unscoped venue remote factory is kept beside its cached wrapper,
     * and only the wrapper feeds the repository.
     */
    private Provider venueRemoteSource;

    private Provider venueRemoteSourceProvider;

    private Provider venueLocalSourceProvider;

    private Provider venueDataRepository;

    private Provider venueRepositoryProvider;

    private Provider<FullScreenView> fullScreenViewProvider;

    private Provider<FavouriteOrdersInteractor> interactorProvider;

    private Provider<FavouriteOrdersPresenter> presenterProvider;

    private Provider<VenueMenuFragment.VenueMenuListener> venueMenuListenerProvider;

    /**
     * The dependencies are kept so the forwarding getters and injectInteractor can query them on
     * every call. The only answers cached from them are those captured inside the cached API
     * objects.
     */
    private final FavouriteOrdersBuilder.FavouriteOrdersDependencies parentComponent;

    private FavouriteOrdersComponentImpl(FavouriteOrdersBuilder.FavouriteOrdersDependencies parentComponentParam,
        FavouriteOrdersInteractor interactorParam, FavouriteOrdersView viewParam) {
      this.parentComponent = parentComponentParam;

      initialize(parentComponentParam, interactorParam, viewParam);
    }

    private void initialize(final FavouriteOrdersBuilder.FavouriteOrdersDependencies parentComponentParam,
        final FavouriteOrdersInteractor interactorParam, final FavouriteOrdersView viewParam) {
      // Assignment order follows dependency order. Each factory captures the provider objects it
      // is given, so every provider must be set before a later line passes it on; menuApiProvider,
      // for example, must exist before MenuRemoteSourceImpl_Factory.create receives it.
      this.viewProvider = InstanceFactory.create(viewParam);
      this.interactorPresenterProvider = DoubleCheck.provider(viewProvider);
      // Menu chain: a cached local source, plus a cached remote source built on a cached MenuApi,
      // feed MenuDataRepository_Factory, whose result is cached too. Nothing runs until
      // menuRepositoryProvider is first read.
      this.menuLocalSourceProvider = DoubleCheck.provider(MenuLocalSourceImpl_Factory.create());
      // This provider fetches the ApiClient from the dependencies on each get. Because both API
      // providers are cached, it is consulted once for the menu API and once for the venue API per
      // component, provided each build succeeds.
      this.apiClientProvider = new FavouriteOrdersApiClientProvider(parentComponentParam);
      this.menuApiProvider = DoubleCheck.provider(MenuApiFactory.create(apiClientProvider));
      this.menuRemoteSource = MenuRemoteSourceImpl_Factory.create(menuApiProvider);
      this.menuRemoteSourceProvider = DoubleCheck.provider(menuRemoteSource);
      this.menuDataRepository = MenuDataRepository_Factory.create(menuLocalSourceProvider, menuRemoteSourceProvider);
      this.menuRepositoryProvider = DoubleCheck.provider(menuDataRepository);
      // The venue chain mirrors the menu chain, except that the remote source is passed to
      // VenueDataRepository_Factory before the local one.
      this.venueApiProvider = DoubleCheck.provider(VenueApiFactory.create(apiClientProvider));
      this.venueRemoteSource = VenueRemoteSourceImpl_Factory.create(venueApiProvider);
      this.venueRemoteSourceProvider = DoubleCheck.provider(venueRemoteSource);
      this.venueLocalSourceProvider = DoubleCheck.provider(VenueLocalSourceImpl_Factory.create());
      this.venueDataRepository = VenueDataRepository_Factory.create(venueRemoteSourceProvider, venueLocalSourceProvider);
      this.venueRepositoryProvider = DoubleCheck.provider(venueDataRepository);
      // The component passes itself to the presenter factory, so the presenter can reach all of
      // the getters below.
      this.componentProvider = InstanceFactory.<FavouriteOrdersBuilder.FavouriteOrdersComponent>create(component);
      this.fullScreenViewProvider = new FavouriteOrdersViewsProvider(parentComponentParam);
      this.interactorProvider = InstanceFactory.<FavouriteOrdersInteractor>create(interactorParam);
      // The presenter is built on the first getPresenter call from this component, the view, the
      // dependencies' full screen view and the interactor, then reused.
      this.presenterProvider = DoubleCheck.provider(FavouriteOrdersPresenterFactory.create(componentProvider, viewProvider, fullScreenViewProvider, interactorProvider));
      // The venue menu listener is derived from the interactor given to the builder and cached on
      // first request.
      this.venueMenuListenerProvider = DoubleCheck.provider(VenueMenuBuilderFactory.create(interactorProvider));
    }

    /**
     * The presenter is injected twice, through Interactor_MembersInjector.injectPresenter and then through the members injector, with
     * the same cached view instance. The repositories come from the local scoped chains, and
     * everything else comes from the dependencies, which must not return null.
     */
    private FavouriteOrdersInteractor injectInteractor(FavouriteOrdersInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, (FavouriteOrdersInteractor.Presenter) interactorPresenterProvider.get());
      FavouriteOrdersMembersInjector.injectPresenter(instance, (FavouriteOrdersInteractor.Presenter) interactorPresenterProvider.get());
      // Fields are written in this order. If a dependency returns null, the fields before it stay
      // set and the later ones stay unset when the NullPointerException propagates.
      FavouriteOrdersMembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(parentComponent.getOrderRepository()));
      FavouriteOrdersMembersInjector.injectUserStatusStream(instance, Preconditions.checkNotNullFromComponent(parentComponent.getUserStatusStream()));
      // The first read builds the whole menu chain, including one getApiClient call on the
      // dependencies. A second injection on this component reuses the same MenuRepository.
      FavouriteOrdersMembersInjector.injectMenuRepository(instance, (MenuRepository) menuRepositoryProvider.get());
      FavouriteOrdersMembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(parentComponent.getSchedulerProvider()));
      FavouriteOrdersMembersInjector.injectFavouritesStream(instance, Preconditions.checkNotNullFromComponent(parentComponent.getFavouritesStream()));
      FavouriteOrdersMembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(parentComponent.getFirebaseAnalytics()));
      // Reading this provider the first time builds the venue chain and triggers its own
      // getApiClient call on the dependencies.
      FavouriteOrdersMembersInjector.injectVenueRepository(instance, (VenueRepository) venueRepositoryProvider.get());
      FavouriteOrdersMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(parentComponent.context()));
      // The listener is written last and comes from the dependencies' getFavouriteOrdersListener,
      // not from the locally cached venue menu listener.
      FavouriteOrdersMembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(parentComponent.getFavouriteOrdersListener()));
      return instance;
    }

    @Override
    public ActionQueue getActionQueue() {
      // The forwarding getters do not cache. Every call queries the dependencies again and throws
      // NullPointerException on null.
      return Preconditions.checkNotNullFromComponent(parentComponent.getActionQueue());
    }

    @Override
    public ApiClient getApiClient() {
      // This returns the dependencies' ApiClient directly, independently of the cached MenuApi and
      // VenueApi built from it.
      return Preconditions.checkNotNullFromComponent(parentComponent.getApiClient());
    }

    @Override
    public GooglePayCheckout getGooglePayCheckout() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getGooglePayCheckout());
    }

    @Override
    public VenueMenuFragment.VenueMenuListener getVenueMenuListener() {
      // The listener is created on the first call and returned unchanged afterwards.
      return venueMenuListenerProvider.get();
    }

    /**
     * This is not an interface override; inject reaches it after its cast.
     */
    public void injectMembers(FavouriteOrdersInteractor arg0) {
      injectInteractor(arg0);
    }

    @Override
    public OrderStatusInteractor getOrderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getOrderStatusInteractor());
    }

    @Override
    public AndroidEventsService getAndroidEventsService() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getAndroidEventsService());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getFirebaseAnalytics());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(parentComponent.context());
    }

    @Override
    public UserStatusStream getUserStatusStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getUserStatusStream());
    }

    @Override
    public StateRelay getStateRelay() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getStateRelay());
    }

    @Override
    public FullScreenView getFullScreenView() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getFullScreenView());
    }

    @Override
    public ConfigStream getConfigStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getConfigStream());
    }

    @Override
    public LoginRequestStream getLoginRequestStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getLoginRequestStream());
    }

    @Override
    public AdsStream getAdsStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getAdsStream());
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getPushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay getPaymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getPaymentSourcesRelay());
    }

    @Override
    public PromotionsStream getPromotionsStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getPromotionsStream());
    }

    @Override
    public LoyaltyStream getVenueStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getVenueStream());
    }

    @Override
    public FavouritesStream getFavouritesStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getFavouritesStream());
    }

    @Override
    public OrderPartyInteractor getOrderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getOrderPartyInteractor());
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getOrderPartyRepository());
    }

    @Override
    public LoyaltyStream getLoyaltyStream2() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getLoyaltyStream2());
    }

    @Override
    public AppCompatActivity getActivity() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getActivity());
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getSchedulerProvider());
    }

    @Override
    public OrderRepository getOrderRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getOrderRepository());
    }

    @Override
    public FavouriteOrdersPresenter getPresenter() {
      // The first call runs the presenter factory; later calls return the same presenter.
      return presenterProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast throws ClassCastException for an Interactor that is not a
      // FavouriteOrdersInteractor, before any field is written.
      injectMembers((FavouriteOrdersInteractor) interactor);
    }

    /**
     * This adapter exposes the dependencies' getApiClient as a Provider so the API factories can
     * take it. It fetches the client again on every get.
     */
    private static final class FavouriteOrdersApiClientProvider implements Provider<ApiClient> {
      private final FavouriteOrdersBuilder.FavouriteOrdersDependencies parentComponent;

      FavouriteOrdersApiClientProvider(FavouriteOrdersBuilder.FavouriteOrdersDependencies parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getApiClient());
      }
    }

    /**
     * This adapter does the same for the full screen view. Only the cached presenter factory uses
     * it, so the dependencies are asked through it at most once per successful presenter build.
     */
    private static final class FavouriteOrdersViewsProvider implements Provider<FullScreenView> {
      private final FavouriteOrdersBuilder.FavouriteOrdersDependencies parentComponent;

      FavouriteOrdersViewsProvider(FavouriteOrdersBuilder.FavouriteOrdersDependencies parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getFullScreenView());
      }
    }
  }
}
