/*
 * Assembles the venue menu's object graph and injects it into a VenueMenuFragment. A caller fills
 * the Builder, and build checks the required inputs and constructs VenueMenuComponentImpl. Its
 * constructor stores the plain inputs, and initialize wires a chain of providers, most of them
 * memoised with DoubleCheck. Through that chain the ApiClient feeds the menu, venue and ads APIs,
 * each API feeds its remote source, and each source feeds its repository, each step once per
 * component. Accessors either forward to the module on every call or cast a memoised provider's
 * result. injectPresenterFields writes all of these, plus the builder inputs, into the fragment's
 * fields.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import android.content.Context;

import ads.AdsStream;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;
import app.core.ActionQueue;
import coroutines.DispatcherProvider;
import database.Database;
import favourites.FavouritesStream;
import loyalty.LoyaltyStream;
import login.LoginRequestStream;
import menu.BillingClient;
import menu.MenuStream;
import app.payments.sources.PaymentSourcesRelay;
import scheduler.SchedulerProvider;
import app.state.StateRelay;
import userstatus.UserStatusStream;

import cache.VenueCache;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusController;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyInteractor;
import preferences.VenuePreferences;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoInteractor;
import com.lanroren.android.util.views.FullScreenView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.ads.AdsDataRepository_Factory;
import com.brivobex.data.ads.AdsRepository;
import com.brivobex.data.menu.MenuDataRepository_Factory;
import com.brivobex.data.menu.MenuRepository;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.order.model.FavouriteOrderEntity;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.data.venue.entity.VenueEntity;
import com.brivobex.local.menu.MenuLocalSourceImpl_Factory;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.ads.AdsRemoteSourceImpl_Factory;
import com.brivobex.remote.menu.MenuRemoteSourceImpl_Factory;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import wallet.GooglePayCheckout;

public final class DaggerVenueMenuComponent {
  private DaggerVenueMenuComponent() {
  }

  /**
   * Each call returns a fresh, empty builder, so nothing set on one builder leaks into another.
   */
  public static VenueMenuBuilder.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component. Required setters reject null at once, and build then
   * checks that each required one was called.
   */
  private static final class Builder implements VenueMenuBuilder.Component.Builder {
    private VenueMenuBuilder.VenueMenuModule module;

    private VenueMenuFragment presenter;

    private VenueMenuView view;

    private VenueEntity venue;

    private List items;

    private FavouriteOrderEntity favouriteOrder;

    private ActiveOrder activeOrder;

    /**
     * Boxed so that a flag that was never set stays null and build can detect it.
     */
    private Boolean fromActiveOrdersTab;

    @Override
    public VenueMenuBuilder.Component build() {
      // Six inputs are required, and a missing one makes build throw IllegalStateException naming
      // its class. The checks run in this order, so when several are missing only the first is
      // reported. favouriteOrder and activeOrder are not checked and may reach the component as
      // null.
      Preconditions.checkBuilderRequirement(presenter, VenueMenuFragment.class);
      Preconditions.checkBuilderRequirement(view, VenueMenuView.class);
      Preconditions.checkBuilderRequirement(venue, VenueEntity.class);
      Preconditions.checkBuilderRequirement(items, List.class);
      Preconditions.checkBuilderRequirement(fromActiveOrdersTab, Boolean.class);
      Preconditions.checkBuilderRequirement(module, VenueMenuBuilder.VenueMenuModule.class);
      return new VenueMenuComponentImpl(module, presenter, view, venue, items, favouriteOrder, activeOrder, fromActiveOrdersTab);
    }

    @Override
    public Builder setModule(VenueMenuBuilder.VenueMenuModule module) {
      // Throws NullPointerException here on a null module, rather than deferring the failure to
      // build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setPresenter(VenueMenuFragment presenter) {
      this.presenter = Preconditions.checkNotNull(presenter);
      return this;
    }

    @Override
    public Builder setView(VenueMenuView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setVenue(VenueEntity venue) {
      this.venue = Preconditions.checkNotNull(venue);
      return this;
    }

    @Override
    public Builder setItems(List items) {
      this.items = Preconditions.checkNotNull(items);
      return this;
    }

    @Override
    public Builder setFavouriteOrder(FavouriteOrderEntity favouriteOrder) {
      // No null check, so a null favourite order is accepted and later written to the fragment as
      // null.
      this.favouriteOrder = favouriteOrder;
      return this;
    }

    @Override
    public Builder setActiveOrder(ActiveOrder activeOrder) {
      // Like the favourite order, a null active order passes straight through to
      // injectActiveOrder.
      this.activeOrder = activeOrder;
      return this;
    }

    @Override
    public Builder setFromActiveOrdersTab(boolean fromActiveOrdersTab) {
      // The primitive is boxed before the check, so this never throws. Calling this setter is what
      // satisfies build's requirement on the flag.
      this.fromActiveOrdersTab = Preconditions.checkNotNull(fromActiveOrdersTab);
      return this;
    }
  }

  /**
   * Holds one component's object graph. The providers created in initialize are shared by the
   * accessors below and by injectPresenterFields.
   */
  private static final class VenueMenuComponentImpl implements VenueMenuBuilder.Component {
    private final VenueMenuBuilder.VenueMenuModule module;

    private final VenueEntity venue;

    private final List items;

    private final FavouriteOrderEntity favouriteOrder;

    private final ActiveOrder activeOrder;

    private final Boolean fromActiveOrdersTab;

    /**
     * Field initialisers run before the constructor body, so this is already non-null when
     * initialize wraps it in componentProvider.
     */
    private final VenueMenuComponentImpl component = this;

    /**
     * Raw Provider fields, so each accessor and injection casts the result back to the type it
     * needs.
     */
    private Provider presenterProvider;

    private Provider viewProvider;

    private Provider menuLocalSourceProvider;

    private Provider apiClientProvider;

    private Provider menuApiProvider;

    private Provider menuRemoteSourceProvider;

    private Provider menuRepositoryProvider;

    private Provider venueApiProvider;

    private Provider venueRemoteSourceProvider;

    private Provider venueLocalSourceProvider;

    private Provider venueRepositoryProvider;

    private Provider venueMenuStreamProvider;

    private Provider billingClientProvider;

    private Provider adsApiProvider;

    private Provider adsRemoteSourceProvider;

    private Provider adsRepositoryProvider;

    private Provider fragmentProvider;

    private Provider orderPartyComponentBuilderProvider;

    private Provider venueInfoBuilderProvider;

    private Provider orderPartyBuilderProvider;

    private Provider componentProvider;

    private Provider configProvider;

    private Provider utilViewsProvider;

    private Provider venueMenuRouterProvider;

    private VenueMenuComponentImpl(VenueMenuBuilder.VenueMenuModule moduleParam, VenueMenuFragment presenterParam, VenueMenuView viewParam, VenueEntity venueParam, List itemsParam, FavouriteOrderEntity favouriteOrderParam, ActiveOrder activeOrderParam, Boolean fromActiveOrdersTabParam) {
      this.venue = venueParam;
      this.module = moduleParam;
      this.favouriteOrder = favouriteOrderParam;
      this.items = itemsParam;
      this.activeOrder = activeOrderParam;
      this.fromActiveOrdersTab = fromActiveOrdersTabParam;
      // Presenter and view are not kept as fields. From here on they exist only inside
      // viewProvider, presenterProvider and fragmentProvider.
      initialize(moduleParam, presenterParam, viewParam, venueParam, itemsParam, favouriteOrderParam, activeOrderParam, fromActiveOrdersTabParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final VenueMenuBuilder.VenueMenuModule moduleParam,
        VenueMenuFragment presenterParam, VenueMenuView viewParam, VenueEntity venueParam,
        List itemsParam, FavouriteOrderEntity favouriteOrderParam, ActiveOrder activeOrderParam,
        Boolean fromActiveOrdersTabParam) {
      // InstanceFactory returns the very object it was given on every get.
      this.viewProvider = InstanceFactory.create(viewParam);
      // The view also serves as the presenter
      this.presenterProvider = DoubleCheck.provider(viewProvider);
      // DoubleCheck memoises: the first get builds the object, and every later get in this
      // component returns that same instance.
      this.menuLocalSourceProvider = DoubleCheck.provider(MenuLocalSourceImpl_Factory.create());
      // Not memoised itself, so each get asks the module again. Each consumer below is memoised,
      // though, and calls it only once, at its own first get.
      this.apiClientProvider = new ApiClientProvider(moduleParam);
      // Every factory stores the provider field's value as it is at creation, so each dependency
      // must be assigned above its users. If this line moved above the previous one,
      // MenuApiFactory would capture a null provider.
      this.menuApiProvider = DoubleCheck.provider(MenuApiFactory.create(apiClientProvider));
      this.menuRemoteSourceProvider = DoubleCheck.provider(MenuRemoteSourceImpl_Factory.create(menuApiProvider));
      this.menuRepositoryProvider = DoubleCheck.provider(MenuDataRepository_Factory.create(menuLocalSourceProvider, menuRemoteSourceProvider));
      this.venueApiProvider = DoubleCheck.provider(VenueApiFactory.create(apiClientProvider));
      this.venueRemoteSourceProvider = DoubleCheck.provider(VenueRemoteSourceImpl_Factory.create(venueApiProvider));
      this.venueLocalSourceProvider = DoubleCheck.provider(VenueLocalSourceImpl_Factory.create());
      this.venueRepositoryProvider = DoubleCheck.provider(VenueDataRepository_Factory.create(venueRemoteSourceProvider, venueLocalSourceProvider));
      // This one memoised relay backs both getVenueMenuStream and the fragment's
      // mutableVenueStream field.
      this.venueMenuStreamProvider = DoubleCheck.provider(ConfigFactory.create());
      // Likewise, one billing client backs getMenuRepositoryFactory and the fragment's
      // mutableMenuStream field.
      this.billingClientProvider = DoubleCheck.provider(ActiveOrdersSourceFactory.create());
      this.adsApiProvider = DoubleCheck.provider(AdsApiFactory.create(apiClientProvider));
      this.adsRemoteSourceProvider = DoubleCheck.provider(AdsRemoteSourceImpl_Factory.create(adsApiProvider));
      this.adsRepositoryProvider = DoubleCheck.provider(AdsDataRepository_Factory.create(adsRemoteSourceProvider));
      // Wraps the presenter argument; the three listener and builder factories below receive the
      // fragment from it.
      this.fragmentProvider = InstanceFactory.create(presenterParam);
      this.orderPartyComponentBuilderProvider = DoubleCheck.provider(OrderPartyComponentBuilderFactory.create(fragmentProvider));
      this.venueInfoBuilderProvider = DoubleCheck.provider(VenueInfoBuilderFactory.create(fragmentProvider));
      this.orderPartyBuilderProvider = DoubleCheck.provider(OrderPartyBuilderFactory.create(fragmentProvider));
      // Lets the router factory receive this component itself as one of its inputs.
      this.componentProvider = InstanceFactory.create(component);
      // ConfigProvider and UtilViewsProvider read the module on every get. The router that uses
      // them is memoised, so each is read once per component.
      this.configProvider = new ConfigProvider(moduleParam);
      this.utilViewsProvider = new UtilViewsProvider(moduleParam);
      // The router is built lazily, on the first getVenueMenuPresenter call, when all five of its
      // inputs already exist.
      this.venueMenuRouterProvider = DoubleCheck.provider(VenueMenuPresenterFactory.create(componentProvider, viewProvider, fragmentProvider, configProvider, utilViewsProvider));

    }

    @Override
    public ActionQueue getCoordinator() {
      // Module-backed accessors are not cached. Every call asks the module again and throws
      // NullPointerException if the module returns null.
      return Preconditions.checkNotNullFromComponent(module.getCoordinator());
    }

    @Override
    public VenuePreferences getPreferences() {
      return Preconditions.checkNotNullFromComponent(module.getPreferences());
    }

    @Override
    public LoginRequestStream getFeatureFlags() {
      return Preconditions.checkNotNullFromComponent(module.getFeatureFlags());
    }

    @Override
    public Database getDatabase() {
      return Preconditions.checkNotNullFromComponent(module.getDatabase());
    }

    @Override
    public ApiClient getApiClient() {
      return Preconditions.checkNotNullFromComponent(module.getApiClient());
    }

    @Override
    public StateRelay getNetworkMonitor() {
      return Preconditions.checkNotNullFromComponent(module.getNetworkMonitor());
    }

    @Override
    public GooglePayCheckout getSettings() {
      return Preconditions.checkNotNullFromComponent(module.getSettings());
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
      return Preconditions.checkNotNullFromComponent(module.getAppCompatActivity());
    }

    @Override
    public FullScreenView getGroupOrderManager() {
      return Preconditions.checkNotNullFromComponent(module.getGroupOrderManager());
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(module.getPushTokenProvider());
    }

    @Override
    public DispatcherProvider getDispatchers() {
      return Preconditions.checkNotNullFromComponent(module.getDispatchers());
    }

    @Override
    public AdsStream getImageLoader() {
      return Preconditions.checkNotNullFromComponent(module.getImageLoader());
    }

    @Override
    public OrderPartyInteractor.Listener getListener() {
      // Unlike the module accessors, this comes from a memoised provider, so every call returns
      // the listener built from the fragment on first use.
      return (OrderPartyInteractor.Listener) orderPartyBuilderProvider.get();
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(module.getOrderPartyRepository());
    }

    @Override
    public OrderStatusInteractor getOrderStatusDependencies() {
      return Preconditions.checkNotNullFromComponent(module.getOrderStatusDependencies());
    }

    @Override
    public LoyaltyStream getSessionStore() {
      return Preconditions.checkNotNullFromComponent(module.getSessionStore());
    }

    @Override
    public UserStatusStream getVenueNavigator() {
      return Preconditions.checkNotNullFromComponent(module.getVenueNavigator());
    }

    @Override
    public OrderRepository getOrderRepository() {
      return Preconditions.checkNotNullFromComponent(module.getOrderRepository());
    }

    @Override
    public SchedulerProvider getRouter() {
      return Preconditions.checkNotNullFromComponent(module.getRouter());
    }

    @Override
    public VenueInfoInteractor.Listener getVenueInfoBuilder() {
      return (VenueInfoInteractor.Listener) venueInfoBuilderProvider.get();
    }

    @Override
    public OrderInteractor.OrderPartyComponentBuilder getOrderPartyComponentBuilder() {
      return (OrderInteractor.OrderPartyComponentBuilder) orderPartyComponentBuilderProvider.get();
    }

    @Override
    public FullScreenView getUtilViewsHolder() {
      // Reads the same module method as getGroupOrderManager, so both accessors return whatever
      // that method yields.
      return Preconditions.checkNotNullFromComponent(module.getGroupOrderManager());
    }

    @Override
    public PaymentSourcesRelay getLinkHandler() {
      return Preconditions.checkNotNullFromComponent(module.getLinkHandler());
    }

    @Override
    public VenueCache getAndroidEvents() {
      return Preconditions.checkNotNullFromComponent(module.getAndroidEvents());
    }

    @Override
    public OrderStatusController getOrderStatusController() {
      return Preconditions.checkNotNullFromComponent(module.getOrderStatusController());
    }

    @Override
    public MenuStream getMenuRepositoryFactory() {
      // Casts the memoised billing client, so the call succeeds only when that object is also a
      // MenuStream.
      return (MenuStream) billingClientProvider.get();
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(module.getFirebaseAnalytics());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(module.context());
    }

    @Override
    public VenueMenuStream getVenueMenuStream() {
      // Returns the same object that is injected into mutableVenueStream, cast here to
      // VenueMenuStream.
      return (VenueMenuStream) venueMenuStreamProvider.get();
    }

    @Override
    public VenueMenuRouter getVenueMenuPresenter() {
      // The router is built with this component as an argument, so routing and injection draw on
      // the same memoised graph.
      return (VenueMenuRouter) venueMenuRouterProvider.get();
    }

    public void injectVenueMenuPresenter(VenueMenuFragment instance) {
      injectPresenterFields(instance);
    }

    @Override
    public void inject(Interactor instance) {
      // Any Interactor that is not a VenueMenuFragment fails here with ClassCastException.
      injectVenueMenuPresenter((VenueMenuFragment) instance);
    }

    /**
     * Module values are fetched afresh on each injection. The repositories, relay, billing client
     * and ads repository come from the shared memoised providers. The return value is the fragment
     * that was passed in.
     */
    private VenueMenuFragment injectPresenterFields(VenueMenuFragment instance) {
      // presenterProvider is memoised, so this call and the next give the Interactor base field
      // and the fragment's own presenter field the same object.
      Interactor_MembersInjector.injectPresenter(instance, (VenueMenuFragment.VenueMenuPresenter) presenterProvider.get());

      VenueMenuPresenter_MembersInjector.injectPresenter(instance, (VenueMenuFragment.VenueMenuPresenter) presenterProvider.get());

      // The builder's venue, items, favourite order, active order and flag are written exactly as
      // given, and the two orders may be null.
      VenueMenuPresenter_MembersInjector.injectVenueEntity(instance, venue);

      VenueMenuPresenter_MembersInjector.injectAndroidEventsService(instance, Preconditions.checkNotNullFromComponent(module.getAndroidEvents()));

      VenueMenuPresenter_MembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(module.getVenueMenuListener()));

      VenueMenuPresenter_MembersInjector.injectMenuRepository(instance, (MenuRepository) menuRepositoryProvider.get());

      VenueMenuPresenter_MembersInjector.injectLoginRequestStream(instance, Preconditions.checkNotNullFromComponent(module.getFeatureFlags()));

      VenueMenuPresenter_MembersInjector.injectUserStatusStream(instance, Preconditions.checkNotNullFromComponent(module.getVenueNavigator()));

      VenueMenuPresenter_MembersInjector.injectFavouritesStream(instance, Preconditions.checkNotNullFromComponent(module.getFavouritesStream()));

      VenueMenuPresenter_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(module.getRouter()));

      VenueMenuPresenter_MembersInjector.injectVenueRepository(instance, (VenueRepository) venueRepositoryProvider.get());

      VenueMenuPresenter_MembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(module.getOrderRepository()));

      VenueMenuPresenter_MembersInjector.injectLoyaltyStream(instance, Preconditions.checkNotNullFromComponent(module.getSessionStore()));

      VenueMenuPresenter_MembersInjector.injectConfigStream(instance, Preconditions.checkNotNullFromComponent(module.getPreferences()));

      VenueMenuPresenter_MembersInjector.injectMutableVenueStream(instance, (VenueEntityRelay) venueMenuStreamProvider.get());

      VenueMenuPresenter_MembersInjector.injectMutableMenuStream(instance, (BillingClient) billingClientProvider.get());

      VenueMenuPresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(module.context()));

      VenueMenuPresenter_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(module.getFirebaseAnalytics()));

      VenueMenuPresenter_MembersInjector.injectFavouriteOrder(instance, favouriteOrder);
      VenueMenuPresenter_MembersInjector.injectPromotions(instance, items);
      VenueMenuPresenter_MembersInjector.injectActiveOrder(instance, activeOrder);
      VenueMenuPresenter_MembersInjector.injectGroupOrderManager(instance, Preconditions.checkNotNullFromComponent(module.getOrderStatusController()));

      VenueMenuPresenter_MembersInjector.injectAdsRepository(instance, (AdsRepository) adsRepositoryProvider.get());

      // The Boolean field is auto-unboxed here. build has already required it to be non-null, so
      // this cannot throw.
      VenueMenuPresenter_MembersInjector.injectFromActiveOrdersTab(instance, fromActiveOrdersTab);
      return instance;
    }

    /**
     * Adapts the module's getApiClient to a Provider so that the API factories can defer the call
     * until their own get.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final VenueMenuBuilder.VenueMenuModule module;

      ApiClientProvider(VenueMenuBuilder.VenueMenuModule module) {
        this.module = module;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(module.getApiClient());
      }
    }

    /**
     * Feeds the router's ActionQueue argument from module.getCoordinator on each get.
     */
    private static final class ConfigProvider implements Provider<ActionQueue> {
      private final VenueMenuBuilder.VenueMenuModule module;

      ConfigProvider(VenueMenuBuilder.VenueMenuModule module) {
        this.module = module;
      }

      @Override
      public ActionQueue get() {
        return Preconditions.checkNotNullFromComponent(module.getCoordinator());
      }
    }

    /**
     * Feeds the router's FullScreenView argument from module.getGroupOrderManager on each get.
     */
    private static final class UtilViewsProvider implements Provider<FullScreenView> {
      private final VenueMenuBuilder.VenueMenuModule module;

      UtilViewsProvider(VenueMenuBuilder.VenueMenuModule module) {
        this.module = module;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(module.getGroupOrderManager());
      }
    }
  }
}
