/*
 * Builds the order-status screen's object graph from six required builder inputs: the parent
 * dependencies, the view, two flags, the help-state interactor and the active order. The
 * constructor calls initialize(), which chains cached providers from the parent's API client up to
 * one transaction repository and one venue repository. It also sets up a cached help listener and
 * a cached router over the help-state interactor. inject() fills an OrderStatusScreenInteractor
 * from the builder inputs, those two repositories and the parent's provisions. The remaining
 * methods pass parent provisions straight through to child screens, and the router and help
 * listener are made on first request and then reused.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

import android.content.Context;

import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.transaction.TransactionDataRepository_Factory;
import com.brivobex.data.transaction.TransactionRepository;
import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.transaction.TransactionRemoteSourceImpl_Factory;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import app.core.ActionQueue;
import config.ConfigStream;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import events.AndroidEventsService;
import javax.inject.Provider;
import review.ReviewStore;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

/**
 * The component OrderStatusViewBuilder.OrderStatusComponent, written in the form Dagger generates
 * it (DaggerOrderStatusComponent.java is an earlier copy written against OrderStatusBuilder /
 * OrderStatusFragment names this package does not have).
 */
public final class DaggerOrderStatusViewBuilder_OrderStatusComponent {
  /**
   * Never instantiated; builder() is the only way in.
   */
  private DaggerOrderStatusViewBuilder_OrderStatusComponent() {
  }

  public static OrderStatusViewBuilder.OrderStatusComponent.OrderStatusComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements OrderStatusViewBuilder.OrderStatusComponent.OrderStatusComponentBuilder {
    private OrderStatusViewBuilder.OrderStatusDependencies dependencies;

    private OrderStatusView view;

    private Boolean fromFavourites;

    private Boolean isCurrentOrder;

    private OrderStatusScreenInteractor helpState;

    private ActiveOrder activeOrder;

    @Override
    public Builder view(OrderStatusView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder fromFavourites(boolean fromFavourites) {
      // The boolean is boxed here, so this null check can never fail; it only marks the flag as
      // set for build().
      this.fromFavourites = Preconditions.checkNotNull(fromFavourites);
      return this;
    }

    @Override
    public Builder isCurrentOrder(boolean isCurrentOrder) {
      this.isCurrentOrder = Preconditions.checkNotNull(isCurrentOrder);
      return this;
    }

    @Override
    public Builder helpState(OrderStatusScreenInteractor helpState) {
      this.helpState = Preconditions.checkNotNull(helpState);
      return this;
    }

    @Override
    public Builder dependencies(OrderStatusViewBuilder.OrderStatusDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder activeOrder(ActiveOrder activeOrder) {
      this.activeOrder = Preconditions.checkNotNull(activeOrder);
      return this;
    }

    @Override
    public OrderStatusViewBuilder.OrderStatusComponent build() {
      // Every input is required, including both flags, so a builder that never sets fromFavourites
      // or isCurrentOrder throws IllegalStateException instead of defaulting to false.
      Preconditions.checkBuilderRequirement(dependencies, OrderStatusViewBuilder.OrderStatusDependencies.class);
      Preconditions.checkBuilderRequirement(view, OrderStatusView.class);
      Preconditions.checkBuilderRequirement(fromFavourites, Boolean.class);
      Preconditions.checkBuilderRequirement(isCurrentOrder, Boolean.class);
      Preconditions.checkBuilderRequirement(helpState, OrderStatusScreenInteractor.class);
      Preconditions.checkBuilderRequirement(activeOrder, ActiveOrder.class);
      return new OrderStatusComponentImpl(dependencies, view, fromFavourites, isCurrentOrder, helpState, activeOrder);
    }
  }

  private static final class OrderStatusComponentImpl implements OrderStatusViewBuilder.OrderStatusComponent {
    private final OrderStatusViewBuilder.OrderStatusDependencies dependencies;

    private final OrderStatusView view;

    private final Boolean fromFavourites;

    private final Boolean isCurrentOrder;

    private final OrderStatusScreenInteractor helpState;

    private final ActiveOrder activeOrder;

    /**
     * These are raw Provider fields, so each get() result is cast where it is used:
     * TransactionRepository, VenueRepository, HelpListener and OrderStatusRouter.
     */
    private Provider transactionRepositoryProvider;

    private Provider venueRepositoryProvider;

    private Provider helpListenerProvider;

    private Provider routerProvider;

    private OrderStatusComponentImpl(OrderStatusViewBuilder.OrderStatusDependencies dependencies,
        OrderStatusView view, Boolean fromFavourites, Boolean isCurrentOrder,
        OrderStatusScreenInteractor helpState, ActiveOrder activeOrder) {
      this.dependencies = dependencies;
      this.view = view;
      this.fromFavourites = fromFavourites;
      this.isCurrentOrder = isCurrentOrder;
      this.helpState = helpState;
      this.activeOrder = activeOrder;
      // initialize() runs inside the constructor, so every provider field is set before any getter
      // or inject can be called.
      initialize();
    }

    /**
     * Providers are wired bottom up; the data layers are cached, so one repository of each kind
     * serves this screen.
     */
    private void initialize() {
      // This provider is not cached: each get() reads the parent's HTTP client again and
      // null-checks it, and caching happens only in the layers built on top of it.
      Provider apiClientProvider = new ApiClientProvider(dependencies);
      // The transaction chain runs from client to API to remote source to repository. Each layer
      // is wrapped in DoubleCheck, so each is created once, when the repository is first
      // requested.
      Provider transactionApiProvider = DoubleCheck.provider(TransactionApiFactory.create(apiClientProvider));
      Provider transactionRemoteSourceProvider = DoubleCheck.provider(TransactionRemoteSourceImpl_Factory.create(transactionApiProvider));
      this.transactionRepositoryProvider = DoubleCheck.provider(TransactionDataRepository_Factory.create(transactionRemoteSourceProvider));
      Provider venueApiProvider = DoubleCheck.provider(VenueApiFactory.create(apiClientProvider));
      Provider venueRemoteSourceProvider = DoubleCheck.provider(VenueRemoteSourceImpl_Factory.create(venueApiProvider));
      // The venue repository pairs a remote source on the same client provider with a local source
      // that takes no inputs.
      Provider venueLocalSourceProvider = DoubleCheck.provider(VenueLocalSourceImpl_Factory.create());
      this.venueRepositoryProvider = DoubleCheck.provider(VenueDataRepository_Factory.create(venueRemoteSourceProvider, venueLocalSourceProvider));
      // One instance provider for helpState feeds both the help listener and the router, so both
      // receive the very interactor that was passed to the builder.
      Provider helpStateProvider = InstanceFactory.create(helpState);
      this.helpListenerProvider = DoubleCheck.provider(OrderStatusHelpComponentFactory.create(helpStateProvider));
      // The router receives this component, the view, the help state and a provider that reads the
      // parent's FullScreenView only when it is asked for.
      this.routerProvider = DoubleCheck.provider(OrderStatusPresenterFactory.create(InstanceFactory.create(this),
          InstanceFactory.create(view), helpStateProvider, new FullScreenViewProvider(dependencies)));
    }

    @Override
    public OrderStatusRouter getComponent() {
      // The first call creates the router and later calls return the same one.
      return (OrderStatusRouter) routerProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // Any other interactor type throws ClassCastException here, before any field is written.
      OrderStatusScreenInteractor instance = (OrderStatusScreenInteractor) interactor;
      // The view is set both through the base Interactor's presenter and through the subclass's
      // own presenter field.
      Interactor_MembersInjector.injectPresenter(instance, view);
      instance.presenter = view;
      instance.listener = Preconditions.checkNotNullFromComponent(dependencies.getHelpDependencies());
      instance.userStatusStream = Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream());
      instance.orderRepository = Preconditions.checkNotNullFromComponent(dependencies.getOrdersRepository());
      instance.schedulerProvider = Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
      instance.venue = Preconditions.checkNotNullFromComponent(dependencies.venue());
      // Builder inputs are copied as given. Parent provisions are each read fresh and
      // null-checked, so a null from the parent throws and stops injection at that field.
      instance.activeOrder = activeOrder;
      instance.androidEventsService = Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
      instance.adsStream = Preconditions.checkNotNullFromComponent(dependencies.getAdsStream());
      // Both repositories come from the cached chains, so every interactor injected by this
      // component shares the same instances.
      instance.transactionRepository = (TransactionRepository) transactionRepositoryProvider.get();
      // A new ReviewStore is made on each inject call and is not shared with anything else in this
      // graph.
      instance.reviewStore = new ReviewStore();
      instance.activeOrderManager = Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
      instance.fromFavourites = fromFavourites;
      instance.configStream = Preconditions.checkNotNullFromComponent(dependencies.configStream());
      instance.context = Preconditions.checkNotNullFromComponent(dependencies.context());
      instance.isCurrentOrder = isCurrentOrder;
      instance.firebaseAnalytics = Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
      instance.venueRepository = (VenueRepository) venueRepositoryProvider.get();
      instance.activity = Preconditions.checkNotNullFromComponent(dependencies.getAppCompatActivity());
      instance.groupOrderManager = Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
      instance.menuStream = Preconditions.checkNotNullFromComponent(dependencies.getMenuStream());
    }

    /**
     * What the help screen built by the router takes from this component.
     */
    @Override
    public HelpInteractor.HelpListener getListener() {
      // Created on the first call from the help-state interactor and reused afterwards.
      return (HelpInteractor.HelpListener) helpListenerProvider.get();
    }

    @Override
    public UserStatusStream getUserStatusStream() {
      // These pass-through getters read the parent on every call, with the same null check as
      // inject; nothing here caches their results.
      return Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream());
    }

    @Override
    public AndroidEventsService getAndroidEventsService() {
      // This is the same parent provision as androidEventsService(), exposed under a second name.
      return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public Context context() {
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

    /**
     * Supplies the parent's FullScreenView, which the router adds the help screen to.
     */
    private static final class FullScreenViewProvider implements Provider<FullScreenView> {
      private final OrderStatusViewBuilder.OrderStatusDependencies dependencies;

      FullScreenViewProvider(OrderStatusViewBuilder.OrderStatusDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FullScreenView get() {
        // Reads the parent only when get() is called, not when the component is built; a null
        // FullScreenView throws at that point.
        return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
      }
    }

    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final OrderStatusViewBuilder.OrderStatusDependencies dependencies;

      ApiClientProvider(OrderStatusViewBuilder.OrderStatusDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ApiClient get() {
        // Follows the same pattern as FullScreenViewProvider: the parent's HTTP client is read and
        // null-checked on each get().
        return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient());
      }
    }
  }
}
