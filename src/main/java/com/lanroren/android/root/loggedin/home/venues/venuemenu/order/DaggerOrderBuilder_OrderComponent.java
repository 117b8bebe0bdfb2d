/*
 * Builds the order screen's object graph, with the same builder and ComponentImpl shape as the
 * venue menu component. Required setters reject null, build checks that each was called, and the
 * constructor sets up memoized providers for the shared order stream and the router. inject fills
 * the OrderInteractor from the bound view, the builder's values and the parent's provisions, many
 * of which reach this component under names taken from the venue menu component. Most accessors
 * read the parent again on every call, while listener accessors wrap the bound interactor through
 * the module.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsStream;
import app.core.ActionQueue;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;
import config.ConfigStream;
import events.AndroidEventsService;
import login.LoginRequestStream;
import menu.MenuStream;
import orderstream.MutableOrderStream;
import orderstream.OrderStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;
import verification.MobileVerificationRequestStream;
import wallet.GooglePayCheckout;

import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.order.model.OrderEntity;
import com.brivobex.data.venue.entity.VenueEntity;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuStream;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusScreenInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementInteractor;
import com.lanroren.android.root.loggedin.payments.PaymentsFragment;
import com.lanroren.android.util.views.FullScreenView;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The order screen's component, in the form Dagger generates for
 * {@link OrderBuilder.OrderComponent}: the view serves as the interactor's view contract, the
 * order stream and the router are made once per component, the parent's provisions are read from
 * its {@link OrderBuilder.OrderDependencies}, and the component itself is the dependency object of
 * the refinement, review, status, payments and click-to-pay builders. Each listener provision is a
 * new inner object of the one bound interactor, as the module's providers make them.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrderBuilder_OrderComponent {
  // Not instantiable; builder() is the only way in.
  private DaggerOrderBuilder_OrderComponent() {
  }

  public static OrderBuilder.OrderComponent.OrderComponentBuilder builder() {
    // Each call returns a fresh Builder, so each order screen gets its own order stream and
    // router.
    return new Builder();
  }

  private static final class Builder implements OrderBuilder.OrderComponent.OrderComponentBuilder {
    private OrderBuilder.OrderDependencies dependencies;

    private OrderEntity orderEntity;

    private Boolean showExistingOrder;

    private Boolean fromFavourites;

    private ActiveOrder activeOrder;

    private OrderInteractor interactor;

    private VenueEntity venue;

    private Boolean fromActiveOrdersTab;

    private OrderView view;

    @Override
    public Builder setDependencies(OrderBuilder.OrderDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /** Nullable binding: a screen may start with no order entity. */
    @Override
    public Builder setOrderEntity(OrderEntity order) {
      this.orderEntity = order;
      return this;
    }

    @Override
    public Builder setShowExistingOrder(boolean updateOnButton) {
      // The boolean is boxed so build can tell a value that was never set, still null, from false.
      this.showExistingOrder = Preconditions.checkNotNull(updateOnButton);
      return this;
    }

    @Override
    public Builder setFromFavourites(boolean fromFavourites) {
      this.fromFavourites = Preconditions.checkNotNull(fromFavourites);
      return this;
    }

    /** Nullable binding: a screen may start with no active order. */
    @Override
    public Builder setActiveOrder(ActiveOrder activeOrder) {
      this.activeOrder = activeOrder;
      return this;
    }

    @Override
    public Builder setInteractor(OrderInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder setVenue(VenueEntity venue) {
      this.venue = Preconditions.checkNotNull(venue);
      return this;
    }

    @Override
    public Builder setFromActiveOrdersTab(boolean fromMyOrdersTab) {
      this.fromActiveOrdersTab = Preconditions.checkNotNull(fromMyOrdersTab);
      return this;
    }

    @Override
    public Builder setView(OrderView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public OrderBuilder.OrderComponent build() {
      // Throws IllegalStateException for a skipped required setter. orderEntity and activeOrder
      // are not checked and may be null.
      Preconditions.checkBuilderRequirement(dependencies, OrderBuilder.OrderDependencies.class);
      Preconditions.checkBuilderRequirement(showExistingOrder, Boolean.class);
      Preconditions.checkBuilderRequirement(fromFavourites, Boolean.class);
      Preconditions.checkBuilderRequirement(interactor, OrderInteractor.class);
      Preconditions.checkBuilderRequirement(venue, VenueEntity.class);
      Preconditions.checkBuilderRequirement(fromActiveOrdersTab, Boolean.class);
      Preconditions.checkBuilderRequirement(view, OrderView.class);
      return new ComponentImpl(dependencies, orderEntity, showExistingOrder, fromFavourites,
          activeOrder, interactor, venue, fromActiveOrdersTab, view);
    }
  }

  private static final class ComponentImpl implements OrderBuilder.OrderComponent {
    private final OrderBuilder.OrderDependencies dependencies;

    private final OrderEntity orderEntity;

    private final boolean showExistingOrder;

    private final boolean fromFavourites;

    private final ActiveOrder activeOrder;

    private final OrderInteractor interactor;

    private final VenueEntity venue;

    private final boolean fromActiveOrdersTab;

    private final OrderView view;

    /**
     * Lets the router lambda below pass this component itself into the router factory.
     */
    private final ComponentImpl component = this;

    /**
     * Held as the mutable type for the interactor. orderStream() hands the same object to children
     * under the OrderStream type.
     */
    private final Provider<MutableOrderStream> orderStreamProvider;

    private final Provider<OrderRouter> routerProvider;

    private ComponentImpl(OrderBuilder.OrderDependencies dependencies, OrderEntity orderEntity,
        Boolean showExistingOrder, Boolean fromFavourites, ActiveOrder activeOrder,
        OrderInteractor interactor, VenueEntity venue, Boolean fromActiveOrdersTab, OrderView view) {
      this.dependencies = dependencies;
      this.orderEntity = orderEntity;
      this.showExistingOrder = showExistingOrder;
      this.fromFavourites = fromFavourites;
      this.activeOrder = activeOrder;
      this.interactor = interactor;
      this.venue = venue;
      this.fromActiveOrdersTab = fromActiveOrdersTab;
      this.view = view;
      // One order stream per screen: the interactor writes the cart into the same object its
      // children read.
      this.orderStreamProvider = DoubleCheck.provider(
          (Provider<MutableOrderStream>) OrderBuilder.OrderModule::provideAnalyticsTracker);
      // The full screen view, action queue and order status interactor are read from the parent
      // when the router is first built.
      this.routerProvider = DoubleCheck.provider((Provider<OrderRouter>) () ->
          OrderBuilder.OrderModule.createOrderPresenter(component, view, interactor,
              getFullScreenView(), actionQueue(), getOrderStatusInteractor()));
    }

    @Override
    public OrderRouter getOrderPresenter() {
      // getOrderPresenter returns the memoized router, so every call gets the same one.
      return routerProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast limits inject to an OrderInteractor; any other Interactor throws
      // ClassCastException.
      OrderInteractor instance = (OrderInteractor) interactor;
      // The base Interactor's presenter and the interactor's own presenter field both get the same
      // view.
      Interactor_MembersInjector.injectPresenter(instance, view);
      instance.presenter = view;
      // In the venue menu component, getInteractorFactory builds this listener from the venue menu
      // fragment.
      instance.listener = Preconditions.checkNotNullFromComponent(dependencies.getInteractorFactory());
      // The same stream instance children read through orderStream(), so the interactor's writes
      // are what they see.
      instance.mutableOrderStream = orderStreamProvider.get();
      instance.userStatusStream = userStatusStream();
      instance.schedulerProvider = schedulerProvider();
      // orderEntity and activeOrder may be null here, while the booleans were checked in build.
      instance.orderEntityInjected = orderEntity;
      instance.showExistingOrder = showExistingOrder;
      instance.fromFavourites = fromFavourites;
      instance.isFromActiveOrdersTab = fromActiveOrdersTab;
      instance.paymentSourcesStream = paymentSourcesRelay();
      // getAnalyticsComponent gives the parent's MenuStream, which in the venue menu component is
      // the menu subject the fragment writes as mutableMenuStream.
      instance.menuStream = getAnalyticsComponent();
      instance.mobileVerificationRequestStream = mobileVerificationRequestStream();
      instance.firebaseAnalytics = firebaseAnalytics();
      instance.androidEventsService = androidEventsService();
      instance.googlePayCheckout = googlePayCheckout();
      instance.venue = venue;
      instance.orderRepository = getOrdersRepository();
      // getNavigationDependency gives the LoginRequestStream, read from the parent's
      // getAnalyticsLogger.
      instance.loginRequestStream = getNavigationDependency();
      // stateRelay gives the parent's StateRelay, provided there under getVenueRepository.
      instance.refreshUserStream = stateRelay();
      instance.retrieveLoyaltyStream = Preconditions.checkNotNullFromComponent(dependencies.getRetrieveLoyaltyStream());
      instance.activeOrderInjected = activeOrder;
      instance.groupOrderManager = getOrderPartyInteractor();
      instance.activeOrderManager = getOrderStatusInteractor();
      // The same parent action queue the router receives.
      instance.minimizeActionQueue = actionQueue();
    }

    @Override
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor getOrderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
    }

    // CoreDependencies

    @Override
    public Context context() {
      // Parent provisions are read again and null-checked on every call; this component caches
      // none of them.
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

    // Shared by the refinement, status and click-to-pay dependencies

    @Override
    public AndroidEventsService getNavigator() {
      // In the venue menu component, getNavigator returns its AndroidEventsService.
      return Preconditions.checkNotNullFromComponent(dependencies.getNavigator());
    }

    @Override
    public FullScreenView getFullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
    }

    @Override
    public VenueEntity venue() {
      // The venue set on this builder, not one read from the parent.
      return venue;
    }

    // OrderRefinementFactory.Dependencies

    @Override
    public OrderRefinementInteractor.Listener getListener() {
      return OrderBuilder.OrderModule.provideRefinementInteractor(interactor);
    }

    // ClickToPayScreenFactory.ClickToPayDependencies

    @Override
    public ClickToPayInteractor.ClickToPayListener getListenerBuilder() {
      return OrderBuilder.OrderModule.provideClickToPayInteractor(interactor);
    }

    // PaymentsBuilder.ParentComponent

    @Override
    public PaymentsFragment.Listener paymentsListener() {
      return OrderBuilder.OrderModule.provideOrderPaymentInteractor(interactor);
    }

    @Override
    public UserStatusStream userStatusStream() {
      // Reads the parent's getOrderRepository, which gives the UserStatusStream.
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
    }

    @Override
    public StateRelay stateRelay() {
      // Reads the parent's getVenueRepository, which gives the StateRelay.
      return Preconditions.checkNotNullFromComponent(dependencies.getVenueRepository());
    }

    @Override
    public AdsStream adsStream() {
      // Reads the parent's getPreferences, which gives the AdsStream.
      return Preconditions.checkNotNullFromComponent(dependencies.getPreferences());
    }

    @Override
    public MobileVerificationRequestStream mobileVerificationRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMobileVerificationRequestStream());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      // Reads the parent's getSessionManager, which gives the PaymentSourcesRelay.
      return Preconditions.checkNotNullFromComponent(dependencies.getSessionManager());
    }

    @Override
    public GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGooglePayCheckout());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
    }

    @Override
    public AppCompatActivity activity() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAppCompatActivity());
    }

    @Override
    public ApiClient apiClient() {
      // Reads the parent's getHttpClient, the same ApiClient that backs the venue menu
      // repositories.
      return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient());
    }

    // ReviewOrderBuilder.ReviewOrderDependency (its accessor names do not match their types)

    @Override
    public VenueMenuStream getVenueMenuComponent() {
      // The parent's getParentRouter, which is the venue menu's venue relay.
      return Preconditions.checkNotNullFromComponent(dependencies.getParentRouter());
    }

    @Override
    public AndroidEventsService getOrderComponent() {
      // getOrderComponent gives the AndroidEventsService, read from the parent's getAndroidEvents.
      return Preconditions.checkNotNullFromComponent(dependencies.getAndroidEvents());
    }

    @Override
    public UserStatusStream getProfileComponent() {
      // getProfileComponent gives the UserStatusStream.
      return userStatusStream();
    }

    @Override
    public ReviewOrderFragment.ReviewOrderListener getInteractorDependency() {
      return OrderBuilder.OrderModule.provideReviewInteractor(interactor);
    }

    @Override
    public StateRelay getDeepLinkComponent() {
      // getDeepLinkComponent gives the StateRelay.
      return stateRelay();
    }

    @Override
    public LoginRequestStream getNavigationDependency() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsLogger());
    }

    @Override
    public AdsStream getResourceProvider() {
      // Here getResourceProvider gives the AdsStream, while in the venue menu component the same
      // name gives the LoyaltyStream.
      return adsStream();
    }

    @Override
    public PaymentSourcesRelay getPaymentDependency() {
      return paymentSourcesRelay();
    }

    @Override
    public MenuStream getAnalyticsComponent() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDeepLinks());
    }

    @Override
    public ApiClient getHttpClient() {
      return apiClient();
    }

    @Override
    public OrderStream orderStream() {
      // The memoized stream the interactor writes as mutableOrderStream.
      return orderStreamProvider.get();
    }

    @Override
    public OrderRepository orderRepository() {
      // orderRepository and getOrdersRepository return the same parent object.
      return getOrdersRepository();
    }

    @Override
    public OrderRepository getOrdersRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrdersRepository());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository());
    }

    @Override
    public OrderPartyInteractor groupOrderManager() {
      // groupOrderManager, getOrderPartyInteractor and the interactor's groupOrderManager field
      // all hold the same parent object.
      return getOrderPartyInteractor();
    }

    @Override
    public OrderPartyInteractor getOrderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return firebaseAnalytics();
    }

    @Override
    public AppCompatActivity getAppCompatActivity() {
      return activity();
    }

    // OrderStatusViewBuilder.OrderStatusDependencies

    @Override
    public OrderStatusScreenInteractor.Listener getHelpDependencies() {
      // getHelpDependencies gives the order status screen's listener, made from the bound
      // interactor.
      return OrderBuilder.OrderModule.provideActiveOrderInteractor(interactor);
    }


    @Override
    public UserStatusStream getUserStatusStream() {
      return userStatusStream();
    }

    @Override
    public AdsStream getAdsStream() {
      return adsStream();
    }

    @Override
    public MenuStream getMenuStream() {
      // getMenuStream and getAnalyticsComponent return the same parent MenuStream.
      return getAnalyticsComponent();
    }
  }
}
