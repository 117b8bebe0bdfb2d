/*
 * Dagger component for the order screen. A builder collects the interactor, view, venue, three
 * flags, two optional order objects and the parent dependencies, and build() creates
 * OrderComponentImpl, which wires factories into providers once in initialize(). Most exposed
 * getters forward to the parent dependencies with a non-null check on every call. Several others
 * return DoubleCheck-memoized objects built from the interactor. inject() then copies those
 * dependencies and the builder inputs into the interactor's fields through OrderMembersInjector,
 * and the component passes itself to the OrderRouter factory.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import ads.AdsStream;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;
import app.core.ActionQueue;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuStream;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayContract;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusContract;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementContract;
import com.lanroren.android.root.loggedin.payments.PaymentsFragment;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.order.model.OrderEntity;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.venue.entity.VenueEntity;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallet.GooglePayCheckout;
import events.AndroidEventsService;
import config.ConfigStream;
import login.LoginRequestStream;
import menu.MenuStream;
import push.PushTokens;
import push.CartService;
import pricing.PriceFormatter;
import userstatus.UserStatusStream;
import scheduler.SchedulerProvider;
import payment.PaymentHandler;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

public final class DaggerOrderComponent {
  /**
   * Private constructor: the class only hosts the static builder() entry point and its nested
   * types.
   */
  private DaggerOrderComponent() {
  }

  /**
   * Returns a fresh Builder on each call; calling build() again on the same builder yields another
   * independent component with its own cached objects.
   */
  public static OrderBuilder.OrderComponentBuilder.Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector of the component inputs; setters return this for chaining, and build()
   * enforces which inputs are required.
   */
  private static final class Builder implements OrderBuilder.OrderComponentBuilder.Builder {
    private VenueEntity venue;

    private OrderBuilder.OrderDependencies componentModule;

    private OrderInteractor interactor;

    /**
     * The flags are boxed Booleans so that null can mean the value was never set, which build()
     * then rejects.
     */
    private Boolean showExistingOrder;

    /**
     * activeOrder and orderEntity are optional: their setters accept null and build() does not
     * check them.
     */
    private ActiveOrder activeOrder;

    private OrderEntity orderEntity;

    private OrderView view;

    private Boolean fromFavourites;

    private Boolean fromActiveOrdersTab;

    @Override
    public OrderBuilder.OrderComponentBuilder build() {
      // Each required input is checked before construction, and the first one left null throws
      // IllegalStateException naming its class; for example, calling build() without setView fails
      // on OrderView after the interactor check passes.
      Preconditions.checkBuilderRequirement(interactor, OrderInteractor.class);
      Preconditions.checkBuilderRequirement(view, OrderView.class);
      Preconditions.checkBuilderRequirement(venue, VenueEntity.class);
      Preconditions.checkBuilderRequirement(showExistingOrder, Boolean.class);
      Preconditions.checkBuilderRequirement(fromFavourites, Boolean.class);
      Preconditions.checkBuilderRequirement(fromActiveOrdersTab, Boolean.class);
      Preconditions.checkBuilderRequirement(componentModule, OrderBuilder.OrderDependencies.class);
      // The argument order here must match the OrderComponentImpl constructor, which takes the
      // parent dependencies first.
      return new OrderComponentImpl(componentModule, interactor, view, venue, showExistingOrder, activeOrder, orderEntity, fromFavourites, fromActiveOrdersTab);
    }

    @Override
    public Builder fromFavourites(boolean fromFavourites) {
      // Autoboxing a primitive never yields null, so this check cannot fail; it only converts the
      // value to the Boolean field.
      this.fromFavourites = Preconditions.checkNotNull(fromFavourites);
      return this;
    }

    @Override
    public Builder fromActiveOrdersTab(boolean fromActiveOrdersTab) {
      this.fromActiveOrdersTab = Preconditions.checkNotNull(fromActiveOrdersTab);
      return this;
    }

    @Override
    public Builder showExistingOrder(boolean showExistingOrder) {
      this.showExistingOrder = Preconditions.checkNotNull(showExistingOrder);
      return this;
    }

    @Override
    public Builder setActiveOrder(ActiveOrder activeOrder) {
      // Stored without a null check, unlike the required setters.
      this.activeOrder = activeOrder;
      return this;
    }

    @Override
    public Builder setOrderEntity(OrderEntity orderEntity) {
      this.orderEntity = orderEntity;
      return this;
    }

    @Override
    public Builder setComponentModule(OrderBuilder.OrderDependencies component) {
      this.componentModule = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Sets the OrderInteractor that inject() later fills and that every interactor-based factory
     * reads.
     */
    @Override
    public Builder setFragment(OrderInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder setView(OrderView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setVenue(VenueEntity venue) {
      this.venue = Preconditions.checkNotNull(venue);
      return this;
    }
  }

  /**
   * Component instance: provider fields are set once in initialize(), and the final fields hold
   * the builder inputs that injectOrder and venue() read directly.
   */
  private static final class OrderComponentImpl implements OrderBuilder.OrderComponentBuilder {
    /**
     * Self reference captured at construction so that initialize() can expose the component itself
     * as a provider.
     */
    private final OrderComponentImpl orderComponentImpl = this;

    /**
     * Providers are raw-typed; the getters cast each result back to the type they expose.
     */
    private Provider interactorInstance;

    private Provider viewInstance;

    private Provider orderPresenterProvider;

    private Provider pushTokensProvider;

    private Provider componentInstance;

    private Provider viewProvider;

    private Provider serviceProvider;

    private Provider orderStatusProvider;

    private Provider orderRefinementPresenterProvider;

    private Provider presenterProvider;

    private Provider orderStatusPresenterProvider;

    private Provider paymentsListenerProvider;

    private Provider reviewOrderListenerProvider;

    private Provider clickToPayPresenterProvider;

    /**
     * Parent dependencies; every forwarding getter queries this object on each call rather than
     * caching the result.
     */
    private final OrderBuilder.OrderDependencies componentModule;

    private final VenueEntity venue;

    private final OrderEntity orderEntity;

    private final Boolean showExistingOrder;

    private final ActiveOrder activeOrder;

    private final Boolean fromFavourites;

    private final Boolean fromActiveOrdersTab;

    /**
     * Wires providers in dependency order: each factory is created only after the providers it
     * takes exist. For example, interactorInstance comes before the four interactor-based
     * factories, and componentInstance, viewInstance and the three forwarding providers come
     * before presenterProvider. Reordering would hand a factory a null provider.
     */
    private void initialize(final OrderBuilder.OrderDependencies componentModule,
        final OrderInteractor interactor, final OrderView view, final VenueEntity venue,
        final Boolean showExistingOrder, final ActiveOrder activeOrder,
        final OrderEntity orderEntity, final Boolean fromFavourites,
        final Boolean fromActiveOrdersTab) {
      this.viewInstance = InstanceFactory.create(view);
      // The view object itself serves as the OrderViewContract presenter; DoubleCheck only
      // memoizes the single instance that InstanceFactory already holds.
      this.orderPresenterProvider = DoubleCheck.provider(viewInstance);
      // Shared PushTokens: SingletonFactory builds one on the first get(), and DoubleCheck returns
      // that same object for the component's lifetime.
      this.pushTokensProvider = DoubleCheck.provider(SingletonFactory.create());
      // The interactor is wrapped unscoped because InstanceFactory always returns the same object
      // anyway.
      this.interactorInstance = InstanceFactory.create(interactor);
      // Each of these four factories turns the same interactor into a listener or presenter, which
      // is built lazily on first request and then cached.
      this.reviewOrderListenerProvider = DoubleCheck.provider(ReviewOrderFactory.create(interactorInstance));
      this.orderStatusPresenterProvider = DoubleCheck.provider(OrderStatusFactory.create(interactorInstance));
      this.orderRefinementPresenterProvider = DoubleCheck.provider(OrderRefinementFactory.create(interactorInstance));
      this.paymentsListenerProvider = DoubleCheck.provider(PaymentsFactory.create(interactorInstance));
      // Lets PresenterFactory receive this component as an ordinary provider input.
      this.componentInstance = InstanceFactory.create(orderComponentImpl);
      // These three forwarding providers are not memoized; each get() asks the parent dependencies
      // again and throws if they return null.
      this.viewProvider = new ViewProvider(componentModule);
      this.serviceProvider = new ServiceProvider(componentModule);
      this.orderStatusProvider = new OrderStatusProvider(componentModule);
      // The OrderRouter is built from the component, view, interactor, full-screen view, action
      // queue and order-status interactor, once, on the first presenter() call.
      this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(componentInstance, viewInstance, interactorInstance, viewProvider, serviceProvider, orderStatusProvider));
      this.clickToPayPresenterProvider = DoubleCheck.provider(ClickToPayFactory.create(interactorInstance));
    }

    /**
     * Fills the interactor's fields in a fixed sequence and returns the same instance; each
     * dependency fetched from componentModule is null-checked, while the builder's own inputs are
     * written as given.
     */
    private OrderInteractor injectOrder(OrderInteractor instance) {
      // Both presenter setters receive the same memoized view object: the first fills the base
      // Interactor's presenter, the second the OrderInteractor field.
      Interactor_MembersInjector.injectPresenter(instance, (OrderInteractor.OrderViewContract) orderPresenterProvider.get());
      OrderMembersInjector.injectPresenter(instance, (OrderInteractor.OrderViewContract) orderPresenterProvider.get());
      // A null from any dependency getter here stops injection with NullPointerException, leaving
      // earlier fields set and later ones untouched.
      OrderMembersInjector.injectOrderListener(instance, Preconditions.checkNotNullFromComponent(componentModule.orderListener()));
      // The same PushTokens instance is used on every injection into this component.
      OrderMembersInjector.injectPushTokens(instance, (PushTokens) pushTokensProvider.get());
      OrderMembersInjector.injectVenue(instance, venue);
      OrderMembersInjector.injectUserStatusStream(instance, Preconditions.checkNotNullFromComponent(componentModule.userStatusStream()));
      OrderMembersInjector.injectLoginRequestStream(instance, Preconditions.checkNotNullFromComponent(componentModule.loginRequestStream()));
      OrderMembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(componentModule.orderRepository()));
      OrderMembersInjector.injectStateRelay(instance, Preconditions.checkNotNullFromComponent(componentModule.stateRelay()));
      OrderMembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(componentModule.schedulerProvider()));
      // orderEntity and, further down, activeOrder may be null because the builder leaves them
      // optional.
      OrderMembersInjector.injectOrderEntity(instance, orderEntity);
      // The boxed flags unbox here; build() has already rejected null values.
      OrderMembersInjector.injectShowExistingOrder(instance, showExistingOrder);
      OrderMembersInjector.injectPaymentSourcesRelay(instance, Preconditions.checkNotNullFromComponent(componentModule.paymentSourcesRelay()));
      OrderMembersInjector.injectMenuStream(instance, Preconditions.checkNotNullFromComponent(componentModule.menuStream()));
      OrderMembersInjector.injectPriceFormatter(instance, Preconditions.checkNotNullFromComponent(componentModule.priceFormatter()));
      OrderMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(componentModule.analytics()));
      OrderMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(componentModule.androidEventsService()));
      OrderMembersInjector.injectGooglePayCheckout(instance, Preconditions.checkNotNullFromComponent(componentModule.googlePayCheckout()));
      OrderMembersInjector.injectPaymentHandler(instance, Preconditions.checkNotNullFromComponent(componentModule.paymentHandler()));
      OrderMembersInjector.injectActiveOrder(instance, activeOrder);
      // orderStatusPresenter receives the OrderPartyInteractor and orderStatusHandler receives the
      // OrderStatusInteractor, both from the parent dependencies.
      OrderMembersInjector.injectOrderStatusPresenter(instance, Preconditions.checkNotNullFromComponent(componentModule.orderPartyInteractor()));
      OrderMembersInjector.injectOrderStatusHandler(instance, Preconditions.checkNotNullFromComponent(componentModule.orderStatusInteractor()));
      OrderMembersInjector.injectActionQueue(instance, Preconditions.checkNotNullFromComponent(componentModule.actionQueue()));
      OrderMembersInjector.injectFromFavourites(instance, fromFavourites);
      OrderMembersInjector.injectFromActiveOrdersTab(instance, fromActiveOrdersTab);
      return instance;
    }

    /**
     * Forwarding getters like this one re-query the parent dependencies on every call and throw
     * NullPointerException instead of returning null.
     */
    @Override
    public AppCompatActivity activity() {
      return Preconditions.checkNotNullFromComponent(componentModule.activity());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(componentModule.androidEventsService());
    }

    @Override
    public FirebaseAnalytics analytics() {
      return Preconditions.checkNotNullFromComponent(componentModule.analytics());
    }

    @Override
    public ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(componentModule.configStream());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(componentModule.context());
    }

    @Override
    public FullScreenView fullScreenView() {
      // fullScreenView() and fullScreen() both forward to the same screenView() dependency.
      return Preconditions.checkNotNullFromComponent(componentModule.screenView());
    }

    @Override
    public GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNullFromComponent(componentModule.googlePayCheckout());
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNullFromComponent(componentModule.loginRequestStream());
    }

    @Override
    public MenuStream menuStream() {
      return Preconditions.checkNotNullFromComponent(componentModule.menuStream());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(componentModule.adsStream());
    }

    @Override
    public OrderPartyInteractor orderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(componentModule.orderPartyInteractor());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(componentModule.orderPartyRepository());
    }

    @Override
    public OrderRouter presenter() {
      // The first call builds the router through PresenterFactory; later calls return the cached
      // one.
      return (OrderRouter) presenterProvider.get();
    }

    @Override
    public OrderRefinementContract.OrderRefinementPresenter orderRefinementPresenter() {
      // Built from the interactor on first request, then cached for this component.
      return (OrderRefinementContract.OrderRefinementPresenter) orderRefinementPresenterProvider.get();
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(componentModule.paymentSourcesRelay());
    }

    @Override
    public PriceFormatter priceFormatter() {
      return Preconditions.checkNotNullFromComponent(componentModule.priceFormatter());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(componentModule.pushTokenProvider());
    }

    @Override
    public PaymentHandler paymentHandler() {
      return Preconditions.checkNotNullFromComponent(componentModule.paymentHandler());
    }

    @Override
    public PaymentsFragment.Listener paymentsPresenter() {
      return (PaymentsFragment.Listener) paymentsListenerProvider.get();
    }

    @Override
    public OrderStatusContract.Presenter orderStatusHandler() {
      // Returns the OrderStatusContract presenter made from the interactor; the parent's
      // OrderStatusInteractor is exposed separately by orderStatusInteractor().
      return (OrderStatusContract.Presenter) orderStatusPresenterProvider.get();
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(componentModule.schedulerProvider());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(componentModule.stateRelay());
    }

    @Override
    public ApiClient apiClient() {
      return Preconditions.checkNotNullFromComponent(componentModule.apiClient());
    }

    @Override
    public ReviewOrderFragment.ReviewOrderListener revieworderPresenter() {
      return (ReviewOrderFragment.ReviewOrderListener) reviewOrderListenerProvider.get();
    }

    @Override
    public FullScreenView fullScreen() {
      return Preconditions.checkNotNullFromComponent(componentModule.screenView());
    }

    @Override
    public UserStatusStream userStatusStream() {
      return Preconditions.checkNotNullFromComponent(componentModule.userStatusStream());
    }

    @Override
    public VenueEntity venue() {
      // Returns the builder's venue directly, with no parent lookup.
      return venue;
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(componentModule.orderRepository());
    }

    @Override
    public OrderStatusInteractor orderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(componentModule.orderStatusInteractor());
    }

    @Override
    public VenueMenuStream venueMenuStream() {
      return Preconditions.checkNotNullFromComponent(componentModule.venueMenuStream());
    }

    @Override
    public CartService cartService() {
      return (CartService) pushTokensProvider.get();
    }

    @Override
    public ClickToPayContract.Presenter clickToPayPresenter() {
      // Cached click-to-pay presenter built from the interactor.
      return (ClickToPayContract.Presenter) clickToPayPresenterProvider.get();
    }

    /**
     * Casts to OrderInteractor, so passing any other Interactor subtype throws ClassCastException.
     */
    @Override
    public void inject(Interactor interactor) {
      inject((OrderInteractor) interactor);
    }

    public void inject(OrderInteractor interactor) {
      // The return value of injectOrder is discarded; injection works on the passed instance in
      // place.
      injectOrder(interactor);
    }

    /**
     * Stores the inputs that injectOrder and venue() read directly, then runs initialize(); the
     * interactor and view are kept only inside providers.
     */
    private OrderComponentImpl(OrderBuilder.OrderDependencies componentModule,
        OrderInteractor interactor, OrderView view, VenueEntity venue, Boolean showExistingOrder,
        ActiveOrder activeOrder, OrderEntity orderEntity, Boolean fromFavourites,
        Boolean fromActiveOrdersTab) {
      this.componentModule = componentModule;
      this.venue = venue;
      this.orderEntity = orderEntity;
      this.showExistingOrder = showExistingOrder;
      this.activeOrder = activeOrder;
      this.fromFavourites = fromFavourites;
      this.fromActiveOrdersTab = fromActiveOrdersTab;
      initialize(componentModule, interactor, view, venue, showExistingOrder, activeOrder, orderEntity, fromFavourites, fromActiveOrdersTab);
    }

    /**
     * Unscoped adapter that lets a factory consume a single parent-dependency method as a
     * provider; each get() re-reads componentModule.
     */
    private static final class ViewProvider implements Provider<FullScreenView> {
      private final OrderBuilder.OrderDependencies componentModule;

      ViewProvider(OrderBuilder.OrderDependencies componentModule) {
        this.componentModule = componentModule;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(componentModule.screenView());
      }
    }

    /**
     * Supplies the parent's ActionQueue to PresenterFactory.
     */
    private static final class ServiceProvider implements Provider<ActionQueue> {
      private final OrderBuilder.OrderDependencies componentModule;

      ServiceProvider(OrderBuilder.OrderDependencies componentModule) {
        this.componentModule = componentModule;
      }

      @Override
      public ActionQueue get() {
        return Preconditions.checkNotNullFromComponent(componentModule.actionQueue());
      }
    }

    /**
     * Supplies the parent's OrderStatusInteractor to PresenterFactory.
     */
    private static final class OrderStatusProvider implements Provider<OrderStatusInteractor> {
      private final OrderBuilder.OrderDependencies componentModule;

      OrderStatusProvider(OrderBuilder.OrderDependencies componentModule) {
        this.componentModule = componentModule;
      }

      @Override
      public OrderStatusInteractor get() {
        return Preconditions.checkNotNullFromComponent(componentModule.orderStatusInteractor());
      }
    }
  }
}
