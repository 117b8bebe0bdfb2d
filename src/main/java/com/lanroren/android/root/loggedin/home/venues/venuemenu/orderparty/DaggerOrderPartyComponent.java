/*
 * Builds the dependency graph for the order-party screen from four inputs: interactor, view, venue
 * and dependencies. build() checks that each was set and creates OrderPartyComponentImpl. That
 * component creates one OrderPartyRouter, through OrderPartyPresenter_Factory, when getRouter() is
 * first called, feeding it a FullScreenView that a nested provider fetches from the dependencies.
 * Calling inject fills the interactor's fields from the view, the venue and six lookups on the
 * dependencies.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.util.views.FullScreenView;
import com.brivobex.data.venue.entity.VenueEntity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerOrderPartyComponent {
  private DaggerOrderPartyComponent() {
  }

  /**
   * Returns a new, empty Builder each time. Every setter must be called before build().
   */
  public static OrderPartyBuilder.OrderPartyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter throws at once on null through checkNotNull. An input that is never set is
   * reported by build() instead.
   */
  private static final class Builder implements OrderPartyBuilder.OrderPartyComponent.Builder {
    private OrderPartyInteractor interactor;

    private OrderPartyView view;

    private VenueEntity venueEntity;

    private OrderPartyBuilder.OrderPartyDependencies parentComponent;

    @Override
    public OrderPartyBuilder.OrderPartyComponent build() {
      // Throws IllegalStateException naming the first missing input, so a component is only
      // created when all four inputs are present.
      Preconditions.checkBuilderRequirement(interactor, OrderPartyInteractor.class);
      Preconditions.checkBuilderRequirement(view, OrderPartyView.class);
      Preconditions.checkBuilderRequirement(venueEntity, VenueEntity.class);
      Preconditions.checkBuilderRequirement(parentComponent, OrderPartyBuilder.OrderPartyDependencies.class);
      return new OrderPartyComponentImpl(parentComponent, interactor, view, venueEntity);
    }

    @Override
    public Builder setInteractor(OrderPartyInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder setDependencies(OrderPartyBuilder.OrderPartyDependencies parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder setVenue(VenueEntity venue) {
      this.venueEntity = Preconditions.checkNotNull(venue);
      return this;
    }

    @Override
    public Builder setView(OrderPartyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class OrderPartyComponentImpl implements OrderPartyBuilder.OrderPartyComponent {
    private final OrderPartyBuilder.OrderPartyDependencies parentComponent;

    private final OrderPartyComponentImpl componentImpl = this;

    private final VenueEntity venueEntity;

    private Provider<OrderPartyBuilder.OrderPartyComponent> componentProvider;

    /**
     * Supplies the FullScreenView argument of the router factory. It is backed by ViewProvider,
     * not by a stored instance.
     */
    private Provider<FullScreenView> adapterProvider;

    private Provider<OrderPartyInteractor> fragmentProvider;

    /**
     * Holds the router rather than a presenter; DoubleCheck makes getRouter() return a single
     * shared instance.
     */
    private Provider<OrderPartyRouter> presenterProvider;

    private Provider<OrderPartyView> viewProvider;

    private Provider<OrderPartyView> cachedViewProvider;

    private OrderPartyComponentImpl(OrderPartyBuilder.OrderPartyDependencies parentComponent,
        OrderPartyInteractor interactor, OrderPartyView viewArg, VenueEntity venueEntity) {
      this.parentComponent = parentComponent;
      this.venueEntity = venueEntity;
      initialize(parentComponent, interactor, viewArg, venueEntity);

    }

    private void initialize(final OrderPartyBuilder.OrderPartyDependencies parentComponent,
        OrderPartyInteractor interactor, OrderPartyView viewArg, VenueEntity venueEntity) {
      this.viewProvider = InstanceFactory.create(viewArg);
      this.cachedViewProvider = DoubleCheck.provider(this.viewProvider);
      this.componentProvider = InstanceFactory.create(componentImpl);
      // ViewProvider calls getGroupOrderManager() on every get(). Because the router is memoized,
      // in practice it is read once, when the router is built.
      this.adapterProvider = new com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.DaggerOrderPartyComponent.OrderPartyComponentImpl.ViewProvider(parentComponent);
      this.fragmentProvider = InstanceFactory.create(interactor);
      this.presenterProvider = DoubleCheck.provider(OrderPartyPresenter_Factory.create(componentProvider, viewProvider, adapterProvider, fragmentProvider));
    }

    /**
     * Adapts the dependencies' getGroupOrderManager() to a Provider, so the value is fetched only
     * when the router is created, not when the component is built.
     */
    private static final class ViewProvider implements Provider<FullScreenView> {
      private final OrderPartyBuilder.OrderPartyDependencies parentComponent;

      ViewProvider(OrderPartyBuilder.OrderPartyDependencies parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public FullScreenView get() {
        // Throws NullPointerException if the dependencies return null.
        return Preconditions.checkNotNullFromComponent(parentComponent.getGroupOrderManager());
      }
    }

    /**
     * Fields are set in a fixed order, and each value from the dependencies is checked by
     * checkNotNullFromComponent. A null from any of these lookups throws partway through and
     * leaves the earlier fields already filled.
     */
    private OrderPartyInteractor injectFragment(OrderPartyInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, cachedViewProvider.get());
      OrderPartyFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(parentComponent.context()));
      OrderPartyFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(parentComponent.getAndroidEvents()));
      // The same cached view fills both the base Interactor presenter and the interactor's own
      // presenter field.
      OrderPartyFragment_MembersInjector.injectPresenter(instance, cachedViewProvider.get());
      OrderPartyFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(parentComponent.getListener()));
      // The schedulerProvider() value goes through injectAnalytics into the schedulerProvider
      // field.
      OrderPartyFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider()));
      OrderPartyFragment_MembersInjector.injectVenueEntity(instance, venueEntity);
      OrderPartyFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(parentComponent.getOrderPartyRepository()));
      // getOrderStatus() supplies the groupOrderManager field.
      OrderPartyFragment_MembersInjector.injectOrderStatus(instance, Preconditions.checkNotNullFromComponent(parentComponent.getOrderStatus()));
      return instance;
    }

    @Override
    public OrderPartyRouter getRouter() {
      return presenterProvider.get();
    }

    public void inject(OrderPartyInteractor interactor) {
      injectFragment(interactor);
    }

    @Override
    public void inject(Interactor interactor) {
      // Throws ClassCastException for any Interactor that is not an OrderPartyInteractor.
      inject((OrderPartyInteractor) interactor);
    }
  }
}
