/*
 * Builds the venues screen's object graph for the VenuesInteractor. The Builder requires the
 * dependencies, view, interactor and home view before build. ComponentImpl keeps the venue
 * repository, the menu repository and the router as single instances made on first use. Its three
 * listener providers have no scope, so they call the module again on every get. inject pushes the
 * scoped repositories and many parent objects into the interactor through
 * VenuesFragmentMembersInjector. The provisions that children read pass the parent's objects
 * through with a null check on each call, and four getters forward to other provisions.
 */
package com.lanroren.android.root.loggedin.home.venues;

import android.content.Context;

import com.brivobex.data.ads.AdsRepository;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.menu.MenuDataRepository_Factory;
import com.brivobex.data.menu.MenuRepository;
import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.local.menu.MenuLocalSourceImpl_Factory;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.menu.MenuRemoteSourceImpl_Factory;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;
import com.lanroren.android.root.loggedin.home.HomeView;
import com.lanroren.android.root.loggedin.home.venues.map.VenueMapInteractor;
import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesPresenter;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.util.views.FullScreenView;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import androidx.appcompat.app.AppCompatActivity;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import retrieval.RetrieveLoyaltyStream;
import verification.MobileVerificationRequestStream;
import wallet.GooglePayCheckout;
import javax.inject.Provider;

import ads.AdsStream;
import app.core.ActionQueue;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;
import app.state2.ViewStateHolder;
import config.ConfigStream;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import refresh.RefreshStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

/**
 * The venues component, in the form Dagger generates for {@link VenuesBuilder.VenuesComponent}:
 * the venue and menu repositories over the parent's API client, the listeners the children reach
 * the interactor through, the router, and the interactor's fields. Every provision of the parent is
 * read from its dependencies on each call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVenuesBuilder_VenuesComponent {
  // Private, so builder() is the only way to obtain a component.
  private DaggerVenuesBuilder_VenuesComponent() {
  }

  // Each call returns a new Builder with all four inputs unset.
  public static VenuesBuilder.VenuesComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements VenuesBuilder.VenuesComponent.Builder {
    private VenuesBuilder.VenuesDependencies dependencies;

    private VenuesView view;

    private VenuesInteractor interactor;

    /**
     * Only the router needs the home view, so ComponentImpl keeps no field for it and the router
     * lambda captures it instead.
     */
    private HomeView homeView;

    @Override
    public Builder dependencies(VenuesBuilder.VenuesDependencies dependency) {
      // checkNotNull throws NullPointerException at once, so a null dependency fails here instead
      // of in build.
      this.dependencies = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder view(VenuesView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder interactor(VenuesInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder homeView(HomeView homeView) {
      this.homeView = Preconditions.checkNotNull(homeView);
      return this;
    }

    @Override
    public VenuesBuilder.VenuesComponent build() {
      // The checks run in this order and the first unset input throws IllegalStateException naming
      // its type. For example, with interactor and homeView both unset, the error names
      // VenuesInteractor.
      Preconditions.checkBuilderRequirement(dependencies, VenuesBuilder.VenuesDependencies.class);
      Preconditions.checkBuilderRequirement(view, VenuesView.class);
      Preconditions.checkBuilderRequirement(interactor, VenuesInteractor.class);
      Preconditions.checkBuilderRequirement(homeView, HomeView.class);
      return new ComponentImpl(dependencies, view, interactor, homeView);
    }
  }

  private static final class ComponentImpl implements VenuesBuilder.VenuesComponent {
    private final VenuesBuilder.VenuesDependencies dependencies;

    private final VenuesView view;

    private final VenuesInteractor interactor;

    /**
     * Scoped with DoubleCheck: built on the first get and then returned as the same instance to
     * inject and to venueRepository() alike.
     */
    private final Provider<VenueRepository> venueRepositoryProvider;

    /**
     * Scoped the same way as the venue repository, so inject and every later use see one menu
     * repository.
     */
    private final Provider<MenuRepository> menuRepositoryProvider;

    /**
     * Not scoped: there is no DoubleCheck, so each get calls provideNearbyVenuesListener again
     * with the same interactor.
     */
    private final Provider<NearbyVenuesPresenter.VenueFavouriteListener> venuesListenerProvider;

    private final Provider<VenueMapInteractor.Listener> venueMapListenerProvider;

    private final Provider<VenueMenuFragment.VenueMenuListener> venueMenuListenerProvider;

    /**
     * Scoped, so buildRouter makes the router once and then keeps returning it.
     */
    private final Provider<VenuesRouter> routerProvider;

    private ComponentImpl(VenuesBuilder.VenuesDependencies dependencies, VenuesView view,
        VenuesInteractor interactor, HomeView homeView) {
      this.dependencies = dependencies;
      this.view = view;
      this.interactor = interactor;
      // apiClient() runs inside the lambda, so the parent's client is read and null-checked at the
      // first get, not during construction.
      this.venueRepositoryProvider = DoubleCheck.provider(() -> VenueDataRepository_Factory.newInstance(
          VenueRemoteSourceImpl_Factory.newInstance(VenuesBuilder.VenuesProviders.provideVenueApi(apiClient())),
          VenueLocalSourceImpl_Factory.newInstance()));
      // The menu repository takes its local source first and its remote source second, which is
      // the reverse of the venue repository's argument order; both sources are new instances.
      this.menuRepositoryProvider = DoubleCheck.provider(() -> MenuDataRepository_Factory.newInstance(
          MenuLocalSourceImpl_Factory.newInstance(),
          MenuRemoteSourceImpl_Factory.newInstance(VenuesBuilder.VenuesProviders.provideMenuApi(apiClient()))));
      // Each of these three lambdas passes the interactor to a module method and has no caching of
      // its own.
      this.venuesListenerProvider = () -> VenuesBuilder.VenuesProviders.provideNearbyVenuesListener(interactor);
      this.venueMapListenerProvider = () -> VenuesBuilder.VenuesProviders.provideVenueMapListener(interactor);
      this.venueMenuListenerProvider = () -> VenuesBuilder.VenuesProviders.provideVenueMenuListener(interactor);
      // Gives the router lambda this component as the interface type, so the router can reach the
      // component's provisions.
      VenuesBuilder.VenuesComponent component = this;
      // fullScreenView() is read once, when the router is first built. A later change in what the
      // dependencies return does not reach the existing router.
      this.routerProvider = DoubleCheck.provider(() -> VenuesBuilder.VenuesProviders.provideVenuesRouter(
          component, view, homeView, interactor, fullScreenView()));
    }

    @Override
    public ApiClient apiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderRepository());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics());
    }

    @Override
    public OrderPartyInteractor orderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository());
    }

    @Override
    public OrderStatusInteractor orderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderStatusInteractor());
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
    public VenuesRouter buildRouter() {
      // The first call builds the router from the component, view, home view, interactor and
      // full-screen view; every later call returns that same router.
      return routerProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast is unchecked; any Interactor that is not a VenuesInteractor throws
      // ClassCastException before anything is injected.
      injectVenuesInteractor((VenuesInteractor) interactor);
    }

    /**
     * The base Interactor injector runs first, and then the fragment injector sets the same view
     * as the presenter again. After that come the fields read from the dependencies on this call.
     */
    private void injectVenuesInteractor(VenuesInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, view);
      VenuesFragmentMembersInjector.injectPresenter(instance, view);
      VenuesFragmentMembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependencies.toggleListener()));
      // Taken from the scoped provider, so the interactor holds the same repository that children
      // get from venueRepository().
      VenuesFragmentMembersInjector.injectVenueRepository(instance, venueRepositoryProvider.get());
      VenuesFragmentMembersInjector.injectOrderPartyRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository()));
      VenuesFragmentMembersInjector.injectVenuesView(instance, Preconditions.checkNotNullFromComponent(dependencies.venueInteractor()));
      VenuesFragmentMembersInjector.injectLoyaltyListener(instance, Preconditions.checkNotNullFromComponent(dependencies.loyaltyListener()));
      VenuesFragmentMembersInjector.injectVenueLoyaltyStream(instance, Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream()));
      VenuesFragmentMembersInjector.injectUserStatusStream(instance, Preconditions.checkNotNullFromComponent(dependencies.userStatusStream()));
      VenuesFragmentMembersInjector.injectFavouritesStream(instance, Preconditions.checkNotNullFromComponent(dependencies.favouritesStream()));
      // Also scoped, so the first inject builds the menu repository over apiClient() if nothing
      // has built it before.
      VenuesFragmentMembersInjector.injectMenuRepository(instance, menuRepositoryProvider.get());
      VenuesFragmentMembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.orderRepository()));
      VenuesFragmentMembersInjector.injectFavouriteOrders(instance, Preconditions.checkNotNullFromComponent(dependencies.favouriteOrdersCallback()));
      VenuesFragmentMembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics()));
      // These last four go through this component's own provisions instead of reading the
      // dependencies directly, but each one still reads and null-checks the dependencies on this
      // call.
      VenuesFragmentMembersInjector.injectSchedulerProvider(instance, schedulerProvider());
      VenuesFragmentMembersInjector.injectOrderStatus(instance, Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor()));
      VenuesFragmentMembersInjector.injectLoginRequestStream(instance, loginRequestStream());
      VenuesFragmentMembersInjector.injectConfigStream(instance, configStream());
      VenuesFragmentMembersInjector.injectContext(instance, context());
    }

    @Override
    public VenueInteractor venueInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.venueInteractor());
    }

    @Override
    public NearbyVenuesPresenter.VenueFavouriteListener venuesListener() {
      // Each call obtains a listener from the module for the same interactor, because the provider
      // is unscoped. Whether the object is a new one depends on the module.
      return venuesListenerProvider.get();
    }

    @Override
    public VenueMapInteractor.Listener venueMapListener() {
      return venueMapListenerProvider.get();
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      return venueMenuListenerProvider.get();
    }

    @Override
    public VenueRepository venueRepository() {
      // Returns the scoped repository, so it is built on the first call if inject has not already
      // done so.
      return venueRepositoryProvider.get();
    }

    @Override
    public UserLocationStream userLocationStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.userLocationStream());
    }

    @Override
    public RefreshStream refreshStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.refreshStream());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(dependencies.context());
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

    @Override
    public FullScreenView fullScreenView() {
      // Reads the dependency again on every call; the router kept only the value it saw when it
      // was first built.
      return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loginRequestStream());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.adsStream());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.stateRelay());
    }

    @Override
    public UserStatusStream userStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.pushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.paymentSourcesRelay());
    }

    @Override
    public FavouritesStream favouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.favouritesStream());
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream());
    }

    @Override
    public ViewStateHolder viewStateHolder() {
      return Preconditions.checkNotNullFromComponent(dependencies.viewStateHolder());
    }

    @Override
    public AdsRepository getAdsRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.adsRepository());
    }

    /**
     * Forwards to schedulerProvider(), so both names return whatever the dependencies'
     * schedulerProvider() returns at call time.
     */
    @Override
    public SchedulerProvider getSession() {
      return schedulerProvider();
    }

    /**
     * Forwards to androidEventsService(), so the two names always agree.
     */
    @Override
    public AndroidEventsService getNavigator() {
      return androidEventsService();
    }

    /**
     * Forwards to loyaltyStream(), which reads the dependencies again on each call.
     */
    @Override
    public LoyaltyStream getTracker() {
      return loyaltyStream();
    }

    /**
     * Forwards to apiClient(), the same call the repository lambdas use, so all of them read one
     * dependency.
     */
    @Override
    public ApiClient getApiClient() {
      return apiClient();
    }
  }
}
