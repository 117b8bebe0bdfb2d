/*
 * Builds the venue menu's object graph. The builder collects the parent dependencies, view,
 * fragment, venue, promotions and launch values, checks in build that each required one was set,
 * and hands them all to ComponentImpl. ComponentImpl sets up lazily memoized providers for the
 * venue relay, the menu subject, three repositories and the router, and fills the fragment's
 * fields in inject. Everything else is read from the parent Dependencies on each call. The same
 * ComponentImpl also answers the order, venue info and order party dependency interfaces, so those
 * children get the shared relay and subject and listeners made from the fragment.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsStream;
import app.core.ActionQueue;
import app.menu.order.MenuOrderSubject;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;
import config.ConfigStream;
import events.AndroidEventsService;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import menu.MenuStream;
import retrieval.RetrieveLoyaltyStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;
import verification.MobileVerificationRequestStream;
import wallet.GooglePayCheckout;

import com.brivobex.data.ads.AdsDataRepository_Factory;
import com.brivobex.data.ads.AdsRepository;
import com.brivobex.data.ads.entity.PromotionEntity;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The venue menu component, in the form Dagger generates for {@link VenueMenuBuilder.Component}:
 * the view serves as the fragment's presenter, the repositories, the venue relay, the menu subject
 * and the router are made once per component, and the parent's provisions are read from its
 * dependencies. The component itself is the dependency object of the order, venue info and order
 * party builders.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVenueMenuBuilder_Component {
  // Not instantiable; builder() is the only way in.
  private DaggerVenueMenuBuilder_Component() {
  }

  public static VenueMenuBuilder.Component.Builder builder() {
    // Each call returns a fresh Builder, so each built component holds its own memoized objects.
    return new Builder();
  }

  private static final class Builder implements VenueMenuBuilder.Component.Builder {
    private VenueMenuBuilder.Dependencies dependencies;

    private VenueMenuView view;

    private VenueMenuFragment fragment;

    private VenueEntity venue;

    private List<PromotionEntity> promotions;

    private ActiveOrder activeOrder;

    private FavouriteOrderEntity favouriteOrder;

    private Boolean fromActiveOrdersTab;

    @Override
    public Builder dependencies(VenueMenuBuilder.Dependencies dependencies) {
      // Required setters reject null at once with a NullPointerException, and build later checks
      // that each one was called.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder view(VenueMenuView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder fragment(VenueMenuFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Builder venue(VenueEntity venue) {
      this.venue = Preconditions.checkNotNull(venue);
      return this;
    }

    @Override
    public Builder promotions(List<PromotionEntity> promotions) {
      this.promotions = Preconditions.checkNotNull(promotions);
      return this;
    }

    /** Nullable binding: a menu may open with no active order. */
    @Override
    public Builder activeOrder(ActiveOrder activeOrder) {
      this.activeOrder = activeOrder;
      return this;
    }

    /** Nullable binding: a menu may open with no favourite order. */
    @Override
    public Builder favouriteOrder(FavouriteOrderEntity favouriteOrder) {
      this.favouriteOrder = favouriteOrder;
      return this;
    }

    @Override
    public Builder fromActiveOrdersTab(boolean hasParent) {
      // The primitive is boxed into a Boolean so build can tell a flag that was never set, still
      // null, from false.
      this.fromActiveOrdersTab = Preconditions.checkNotNull(hasParent);
      return this;
    }

    @Override
    public VenueMenuBuilder.Component build() {
      // Throws IllegalStateException naming the type if a required setter was skipped. activeOrder
      // and favouriteOrder are not checked and may stay null.
      Preconditions.checkBuilderRequirement(dependencies, VenueMenuBuilder.Dependencies.class);
      Preconditions.checkBuilderRequirement(view, VenueMenuView.class);
      Preconditions.checkBuilderRequirement(fragment, VenueMenuFragment.class);
      Preconditions.checkBuilderRequirement(venue, VenueEntity.class);
      Preconditions.checkBuilderRequirement(promotions, List.class);
      Preconditions.checkBuilderRequirement(fromActiveOrdersTab, Boolean.class);
      return new ComponentImpl(dependencies, view, fragment, venue, promotions, activeOrder,
          favouriteOrder, fromActiveOrdersTab);
    }
  }

  private static final class ComponentImpl implements VenueMenuBuilder.Component {
    private final VenueMenuBuilder.Dependencies dependencies;

    private final VenueMenuView view;

    private final VenueMenuFragment fragment;

    private final VenueEntity venue;

    private final List<PromotionEntity> promotions;

    private final ActiveOrder activeOrder;

    private final FavouriteOrderEntity favouriteOrder;

    /**
     * Unboxed from the builder's Boolean, which build has already checked is not null.
     */
    private final boolean fromActiveOrdersTab;

    /**
     * Lets the provider lambdas below pass this component itself into the router factory.
     */
    private final ComponentImpl component = this;

    /**
     * Serves both the fragment's mutableVenueStream and the VenueMenuStream that the order child
     * reads through getParentRouter.
     */
    private final Provider<VenueEntityRelay> venueEntityRelayProvider;

    /**
     * Serves both the fragment's mutableMenuStream and the MenuStream passed down through
     * getDeepLinks.
     */
    private final Provider<MenuOrderSubject> menuOrderSubjectProvider;

    /**
     * The three repositories are built once per component around the parent's ApiClient. Only the
     * fragment receives them, each fetched at inject time.
     */
    private final Provider<VenueRepository> venueRepositoryProvider;

    private final Provider<MenuRepository> menuRepositoryProvider;

    private final Provider<AdsRepository> adsRepositoryProvider;

    private final Provider<VenueMenuRouter> routerProvider;

    private ComponentImpl(VenueMenuBuilder.Dependencies dependencies, VenueMenuView view,
        VenueMenuFragment fragment, VenueEntity venue, List<PromotionEntity> promotions,
        ActiveOrder activeOrder, FavouriteOrderEntity favouriteOrder, Boolean fromActiveOrdersTab) {
      this.dependencies = dependencies;
      this.view = view;
      this.fragment = fragment;
      this.venue = venue;
      this.promotions = promotions;
      this.activeOrder = activeOrder;
      this.favouriteOrder = favouriteOrder;
      this.fromActiveOrdersTab = fromActiveOrdersTab;
      // The relay and the subject are shared: the fragment pushes the venue and the menu into the
      // same objects the order screen reads as VenueMenuStream and MenuStream.
      this.venueEntityRelayProvider = DoubleCheck.provider(
          (Provider<VenueEntityRelay>) VenueMenuBuilder.VenueMenuModule::venueEntityRelay);
      this.menuOrderSubjectProvider = DoubleCheck.provider(
          (Provider<MenuOrderSubject>) VenueMenuBuilder.VenueMenuModule::menuStreamImpl);
      // The ApiClient is read from the parent only when the repository is first requested, not
      // here at construction. A null from the parent fails at that moment with a
      // NullPointerException.
      this.venueRepositoryProvider = DoubleCheck.provider((Provider<VenueRepository>) () ->
          VenueDataRepository_Factory.newInstance(
              VenueRemoteSourceImpl_Factory.newInstance(
                  VenueMenuBuilder.VenueMenuModule.venueApi(getHttpClient())),
              VenueLocalSourceImpl_Factory.newInstance()));
      // Same pattern for the menu, with the local source passed first and the remote second, in
      // the order MenuDataRepository_Factory takes them.
      this.menuRepositoryProvider = DoubleCheck.provider((Provider<MenuRepository>) () ->
          MenuDataRepository_Factory.newInstance(
              MenuLocalSourceImpl_Factory.newInstance(),
              MenuRemoteSourceImpl_Factory.newInstance(
                  VenueMenuBuilder.VenueMenuModule.menuApi(getHttpClient()))));
      // Ads have a remote source only.
      this.adsRepositoryProvider = DoubleCheck.provider((Provider<AdsRepository>) () ->
          AdsDataRepository_Factory.newInstance(
              AdsRemoteSourceImpl_Factory.newInstance(
                  VenueMenuBuilder.VenueMenuModule.adsApi(getHttpClient()))));
      // The parent's action queue and full screen view are read when the router is first built,
      // not at construction.
      this.routerProvider = DoubleCheck.provider((Provider<VenueMenuRouter>) () ->
          VenueMenuBuilder.VenueMenuModule.venueMenuRouter(component, view, fragment,
              actionQueue(), dependencies.fullScreenView()));
    }

    @Override
    public VenueMenuRouter router() {
      // DoubleCheck memoizes with double-checked locking, so every call, including concurrent
      // first calls, gets the one router.
      return routerProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast limits inject to a VenueMenuFragment; any other Interactor throws
      // ClassCastException.
      VenueMenuFragment instance = (VenueMenuFragment) interactor;
      // The base Interactor's presenter and the fragment's own presenter field both get the same
      // view.
      Interactor_MembersInjector.injectPresenter(instance, view);
      instance.presenter = view;
      instance.venue = venue;
      instance.androidEventsService = androidEventsService();
      // The parent's venueMenuListener is null-checked here, so a parent without one fails during
      // injection, before the fragment runs.
      instance.listener = Preconditions.checkNotNullFromComponent(dependencies.venueMenuListener());
      instance.menuRepository = menuRepositoryProvider.get();
      // These accessors carry order-dependency names but return the types of the fields they fill:
      // getAnalyticsLogger gives the LoginRequestStream, getOrderRepository the UserStatusStream,
      // getOrdersRepository the OrderRepository and getResourceProvider the LoyaltyStream.
      instance.loginRequestStream = getAnalyticsLogger();
      instance.userStatusStream = getOrderRepository();
      instance.favouritesStream = Preconditions.checkNotNullFromComponent(dependencies.favouritesStream());
      instance.schedulerProvider = schedulerProvider();
      instance.venueRepository = venueRepositoryProvider.get();
      instance.orderRepository = getOrdersRepository();
      instance.loyaltyStream = getResourceProvider();
      instance.configStream = configStream();
      // A second inject gets these same memoized instances again, not new ones.
      instance.mutableVenueStream = venueEntityRelayProvider.get();
      instance.mutableMenuStream = menuOrderSubjectProvider.get();
      instance.context = context();
      instance.firebaseAnalytics = getFirebaseAnalytics();
      // Nullable values pass through unchecked; the rest were checked in build.
      instance.favouriteOrder = favouriteOrder;
      instance.promotions = promotions;
      instance.activeOrder = activeOrder;
      instance.groupOrderManager = getOrderPartyInteractor();
      instance.adsRepository = adsRepositoryProvider.get();
      instance.fromActiveOrdersTab = fromActiveOrdersTab;
    }

    // CoreDependencies

    @Override
    public Context context() {
      // Each parent provision is read again and null-checked on every call, and nothing taken from
      // the parent is cached in this component.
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

    // OrderBuilder.OrderDependencies (the names there do not match the types; wired by type)

    @Override
    public VenueMenuStream getParentRouter() {
      // getParentRouter gives the venue relay, not a router. The order component passes it on to
      // its review child as getVenueMenuComponent.
      return venueEntityRelayProvider.get();
    }

    @Override
    public AndroidEventsService getAndroidEvents() {
      // getAndroidEvents, getNavigator and getDataProvider all return the parent's one
      // AndroidEventsService.
      return androidEventsService();
    }

    @Override
    public FullScreenView getFullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
    }

    @Override
    public UserStatusStream getOrderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
    }

    @Override
    public LoginRequestStream getAnalyticsLogger() {
      return Preconditions.checkNotNullFromComponent(dependencies.loginRequestStream());
    }

    @Override
    public StateRelay getVenueRepository() {
      // getVenueRepository gives the parent's StateRelay, which the order component injects as
      // refreshUserStream.
      return Preconditions.checkNotNullFromComponent(dependencies.stateRelay());
    }

    @Override
    public AdsStream getPreferences() {
      // getPreferences gives the AdsStream, which the order component serves as adsStream.
      return Preconditions.checkNotNullFromComponent(dependencies.adsStream());
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.pushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay getSessionManager() {
      // getSessionManager gives the PaymentSourcesRelay, which the order component injects as
      // paymentSourcesStream.
      return Preconditions.checkNotNullFromComponent(dependencies.paymentSourcesRelay());
    }

    @Override
    public ApiClient getHttpClient() {
      // The same parent ApiClient also backs all three repository providers above.
      return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
    }

    @Override
    public AndroidEventsService getNavigator() {
      return androidEventsService();
    }

    @Override
    public MenuStream getDeepLinks() {
      // getDeepLinks gives the memoized menu subject, which the order component injects as its
      // menuStream.
      return menuOrderSubjectProvider.get();
    }

    @Override
    public OrderInteractor.OrderInteractorListener getInteractorFactory() {
      // No provider holds this listener, so the module is called again, with the fragment, on
      // every request.
      return VenueMenuBuilder.VenueMenuModule.orderInteractorDependencies(fragment);
    }

    @Override
    public OrderRepository getOrdersRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderRepository());
    }

    @Override
    public OrderStatusInteractor getOrderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderStatusInteractor());
    }

    @Override
    public OrderPartyInteractor getOrderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor());
    }

    @Override
    public GooglePayCheckout getGooglePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.googlePayCheckout());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics());
    }

    @Override
    public MobileVerificationRequestStream getMobileVerificationRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.mobileVerificationRequestStream());
    }

    @Override
    public RetrieveLoyaltyStream getRetrieveLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.retrieveLoyaltyStream());
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
      return Preconditions.checkNotNullFromComponent(dependencies.appCompatActivity());
    }

    // VenueInfoBuilder.VenueInfoDependencies

    @Override
    public VenueInfoInteractor.Listener getInteractorBuilder() {
      // The venue info listener is also built from the fragment on each call, with nothing
      // memoized.
      return VenueMenuBuilder.VenueMenuModule.venueInfoListener(fragment);
    }

    @Override
    public AndroidEventsService getDataProvider() {
      return androidEventsService();
    }

    @Override
    public LoyaltyStream getResourceProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream());
    }

    // OrderPartyBuilder.OrderPartyDependencies

    @Override
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyInteractor.Listener getListener() {
      // Spelled out in full because the imported OrderPartyInteractor is the orderstatus one,
      // while this Listener belongs to the orderparty package.
      return VenueMenuBuilder.VenueMenuModule.orderPartyListener(fragment);
    }

    @Override
    public FullScreenView getGroupOrderManager() {
      // getGroupOrderManager returns the FullScreenView, not a group order manager.
      return getFullScreenView();
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository());
    }

    @Override
    public OrderPartyInteractor getOrderStatus() {
      // getOrderStatus and getOrderPartyInteractor return the same parent object.
      return getOrderPartyInteractor();
    }
  }
}
