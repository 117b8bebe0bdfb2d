/*
 * Builds the dependency graph for the favourites screen. A builder collects a FavoritesInteractor,
 * a FavoritesView and a parent component, refuses to build until all three are set, and hands them
 * to a component implementation. That implementation wires its providers once at construction and
 * creates the router and the two child listeners on first request, then caches them. Most other
 * getters forward straight to the parent and turn a null answer into a NullPointerException.
 * Injecting an interactor stores the cached view as its presenter through two injectors and copies
 * the parent's favourites listener into it. The component passes itself into the router factory,
 * so the router can reach all of these getters.
 */
package com.lanroren.android.root.loggedin.favorites;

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

import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersInteractor;
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.GooglePayCheckout;
import com.uber.rib.core.Interactor;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds no state, and the private constructor prevents instances, so builder() is the class's only
 * public member.
 */
public final class FavoritesDaggerComponent {
  private FavoritesDaggerComponent() {}

  /**
   * Each call returns a fresh builder. Components built from separate builders keep separate
   * caches and share only what their parents share.
   */
  public static com.lanroren.android.root.loggedin.favorites.FavoritesBuilder.FavoritesComponent.Builder builder() {
    return new FavoritesComponentBuilderImpl();
  }

  /**
   * The setters may be called in any order and repeated, with the last value winning. Each setter
   * rejects null at once with a NullPointerException.
   */
  private static final class FavoritesComponentBuilderImpl implements com.lanroren.android.root.loggedin.favorites.FavoritesBuilder.FavoritesComponent.Builder {
    private FavoritesInteractor interactor;

    private FavoritesView view;

    private FavoritesBuilder.ParentComponent parentComponent;

    @Override
    public FavoritesBuilder.FavoritesComponent build() {
      // Each check throws IllegalStateException naming the missing type. For example, a builder
      // with the view and parent set but no interactor fails here instead of producing a
      // half-wired component.
      Preconditions.checkBuilderRequirement(interactor, FavoritesInteractor.class);
      Preconditions.checkBuilderRequirement(view, FavoritesView.class);
      Preconditions.checkBuilderRequirement(parentComponent, FavoritesBuilder.ParentComponent.class);
      return new FavoritesComponentImpl(parentComponent, interactor, view);
    }

    @Override
    public FavoritesComponentBuilderImpl setInteractor(FavoritesInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public FavoritesComponentBuilderImpl setParentComponent(FavoritesBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public FavoritesComponentBuilderImpl setView(FavoritesView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Cached values live in the DoubleCheck providers held by this instance, so they last exactly as
   * long as this component.
   */
  private static final class FavoritesComponentImpl implements FavoritesBuilder.FavoritesComponent {
    /**
     * This alias of this lets initialize hand the component itself to the router factory as one of
     * its inputs.
     */
    private final FavoritesComponentImpl component = this;

    private Provider<FavoritesView> viewProvider;

    /**
     * This caching provider wraps the same view instance as viewProvider. injectInteractor casts
     * its value and stores it as the interactor's presenter.
     */
    private Provider<FavoritesView> presenterProvider;

    private Provider<FavoritesBuilder.FavoritesComponent> componentProvider;

    private Provider<FavoritesInteractor> interactorProvider;

    private Provider<FullScreenView> fullScreenViewProvider;

    private Provider<FavoritesRouter> routerProvider;

    private Provider<FavouriteOrdersInteractor.FavouriteOrdersListener> ordersListenerProvider;

    private Provider<FavouriteVenuesInteractor.ProfileContract> venuesListenerProvider;

    /**
     * The parent is kept after initialize because the forwarding getters and injectInteractor
     * query it on every call instead of caching its answers.
     */
    private final FavoritesBuilder.ParentComponent parentComponent;

    private FavoritesComponentImpl(FavoritesBuilder.ParentComponent parentComponentParam,
        FavoritesInteractor interactorParam, FavoritesView viewParam) {
      this.parentComponent = parentComponentParam;

      // initialize runs from the constructor, so every provider exists before any getter or
      // injection can reach the new instance.
      initialize(parentComponentParam, interactorParam, viewParam);
    }

    private void initialize(final FavoritesBuilder.ParentComponent parentComponentParam,
        final FavoritesInteractor interactorParam, final FavoritesView viewParam) {
      // Order matters here. Each factory below captures the provider objects passed to it, so
      // every provider must be assigned before a later line hands it on. Moving the router line
      // above the interactor line, for instance, would give the factory a null provider.
      this.viewProvider = InstanceFactory.create(viewParam);
      this.presenterProvider = DoubleCheck.provider(viewProvider);
      this.componentProvider = InstanceFactory.<FavoritesBuilder.FavoritesComponent>create(component);
      this.interactorProvider = InstanceFactory.<FavoritesInteractor>create(interactorParam);
      // This provider asks the parent for the full screen view on each get. Because the router is
      // cached, the parent is consulted through it only when the router is first built.
      this.fullScreenViewProvider = new FullScreenViewProvider(parentComponentParam);
      // Nothing is built yet. The router factory first runs on the first getRouter call and
      // receives the view, this component, the interactor and the parent's full screen view.
      // DoubleCheck then returns that same router on every later call.
      this.routerProvider = DoubleCheck.provider(FavoritesPresenterFactory.create(viewProvider, componentProvider, interactorProvider, fullScreenViewProvider));
      // Both listeners are derived from the interactor given to the builder and are cached on
      // first request. Repeated getFavouriteOrdersListener or getProfileContract calls therefore
      // return one instance each.
      this.ordersListenerProvider = DoubleCheck.provider(FavouriteOrdersBuilderFactory.create(interactorProvider));
      this.venuesListenerProvider = DoubleCheck.provider(FavouriteVenuesBuilderFactory.create(interactorProvider));
    }

    /**
     * The presenter is set twice, first through Interactor_MembersInjector.injectPresenter and then through the members injector. Both
     * calls get the same cached instance. The listener comes from the parent and must be non-null.
     */
    private FavoritesInteractor injectInteractor(FavoritesInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, (FavoritesInteractor.Presenter) presenterProvider.get());
      FavoritesMembersInjector.injectPresenter(instance, (FavoritesInteractor.Presenter) presenterProvider.get());
      // A null listener from the parent throws NullPointerException here, after both presenter
      // fields have already been written.
      FavoritesMembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(parentComponent.getFavoritesListener()));
      return instance;
    }

    @Override
    public ActionQueue getActionQueue() {
      // The forwarding getters do not cache. Each call asks the parent again and throws
      // NullPointerException if it returns null, so their results are only as stable as the
      // parent's.
      return Preconditions.checkNotNullFromComponent(parentComponent.getActionQueue());
    }

    @Override
    public ApiClient getApiClient() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getApiClient());
    }

    @Override
    public GooglePayCheckout getGooglePayCheckout() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getGooglePayCheckout());
    }

    @Override
    public FavouriteOrdersInteractor.FavouriteOrdersListener getFavouriteOrdersListener() {
      // The listener is built lazily from the interactor on the first call and returned unchanged
      // afterwards.
      return ordersListenerProvider.get();
    }

    @Override
    public FavouriteVenuesInteractor.ProfileContract getProfileContract() {
      return venuesListenerProvider.get();
    }

    /**
     * This is not an interface override; inject reaches it after its cast.
     */
    public void injectMembers(FavoritesInteractor arg0) {
      injectInteractor(arg0);
    }

    @Override
    public FavoritesRouter getRouter() {
      // The first call triggers the router factory described in initialize; later calls return the
      // cached router.
      return routerProvider.get();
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
      // This getter queries the parent directly rather than going through fullScreenViewProvider,
      // so each call reaches the parent again.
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
    public LoyaltyStream getLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.getLoyaltyStream());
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
    public void inject(Interactor interactor) {
      // The cast throws ClassCastException for any Interactor that is not a FavoritesInteractor,
      // before any field is written.
      injectMembers((FavoritesInteractor) interactor);
    }

    /**
     * This adapter lets the parent's getFullScreenView take part in provider wiring. It holds only
     * the parent reference and fetches the view again on every get.
     */
    private static final class FullScreenViewProvider implements Provider<FullScreenView> {
      private final FavoritesBuilder.ParentComponent parentComponent;

      FullScreenViewProvider(FavoritesBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.getFullScreenView());
      }
    }

    @Override
    public LoyaltyStream getLoyaltyStream2() {
      // This delegates to the parent's getLoyaltyStream, the same call getLoyaltyStream makes, so
      // both methods return whatever the parent returns there.
      return Preconditions.checkNotNullFromComponent(parentComponent.getLoyaltyStream());
    }
  }
}
