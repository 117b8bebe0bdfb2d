/*
 * Wires the favourite orders screen. The Builder collects the interactor, view and parent
 * dependencies, refuses to build until all three are set, and passes them to ComponentImpl.
 * ComponentImpl holds the venue repository, menu repository, venue menu listener and presenter
 * behind DoubleCheck providers, so each is created on its first get and then reused for the
 * component's lifetime. Every other provision is forwarded to the parent on each call and fails
 * fast if the parent returns null. inject fills the interactor's fields from these same sources,
 * so the interactor and later callers share one instance of each repository.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import android.content.Context;

import com.brivobex.data.menu.MenuDataRepository_Factory;
import com.brivobex.data.menu.MenuRepository;
import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.local.menu.MenuLocalSourceImpl_Factory;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.menu.MenuRemoteSourceImpl_Factory;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.util.views.FullScreenView;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import javax.inject.Provider;

import ads.AdsStream;
import app.core.ActionQueue;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;
import config.ConfigStream;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

/**
 * The favourite orders component, in the form Dagger generates for
 * {@link FavouriteOrdersFactory.FavouriteOrdersComponent}: the venue and menu repositories over
 * the parent's API client, made once per component, the interactor's venue menu listener, and the
 * router ("presenter"). Every provision of the parent is read from its dependencies on each call;
 * the component is also the venue menu's dependencies.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFavouriteOrdersFactory_FavouriteOrdersComponent {
  private DaggerFavouriteOrdersFactory_FavouriteOrdersComponent() {
  }

  public static FavouriteOrdersFactory.FavouriteOrdersComponent.FavouriteOrdersComponentBuilder builder() {
    // Each call returns a new Builder with no shared state, so two components built from separate
    // builders share only what the parent dependencies hand out.
    return new Builder();
  }

  private static final class Builder implements FavouriteOrdersFactory.FavouriteOrdersComponent.FavouriteOrdersComponentBuilder {
    private FavouriteOrdersInteractor interactor;

    private FavouriteOrdersView view;

    private FavouriteOrdersFactory.FavouriteOrdersDependencies dependency;

    @Override
    public Builder interactor(FavouriteOrdersInteractor interactor) {
      // checkNotNull rejects a null argument at the setter, so the failure shows up here rather
      // than later in build.
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder view(FavouriteOrdersView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder dependency(FavouriteOrdersFactory.FavouriteOrdersDependencies dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public FavouriteOrdersFactory.FavouriteOrdersComponent build() {
      // The requirements are checked in this order, and a setter that was never called leaves its
      // field null; for example, skipping view() passes the first check and then throws
      // IllegalStateException naming FavouriteOrdersView.
      Preconditions.checkBuilderRequirement(interactor, FavouriteOrdersInteractor.class);
      Preconditions.checkBuilderRequirement(view, FavouriteOrdersView.class);
      Preconditions.checkBuilderRequirement(dependency, FavouriteOrdersFactory.FavouriteOrdersDependencies.class);
      return new ComponentImpl(dependency, interactor, view);
    }
  }

  private static final class ComponentImpl implements FavouriteOrdersFactory.FavouriteOrdersComponent {
    private final FavouriteOrdersFactory.FavouriteOrdersDependencies dependency;

    private final FavouriteOrdersInteractor interactor;

    private final FavouriteOrdersView view;

    /**
     * This provider is scoped: DoubleCheck keeps the first repository it makes, so inject and any
     * later get receive the same object.
     */
    private final Provider<VenueRepository> venueRepositoryProvider;

    private final Provider<MenuRepository> menuRepositoryProvider;

    private final Provider<VenueMenuFragment.VenueMenuListener> venueMenuListenerProvider;

    private final Provider<FavouriteOrdersPresenter> presenterProvider;

    private ComponentImpl(FavouriteOrdersFactory.FavouriteOrdersDependencies dependency,
        FavouriteOrdersInteractor interactor, FavouriteOrdersView view) {
      this.dependency = dependency;
      this.interactor = interactor;
      this.view = view;
      // The lambda runs only on the first get, so apiClient() is read from the parent at that
      // point, not at construction; a null from the parent surfaces as an exception on first use.
      this.venueRepositoryProvider = DoubleCheck.provider(() -> VenueDataRepository_Factory.newInstance(
          VenueRemoteSourceImpl_Factory.newInstance(FavouriteOrdersFactory.FavouriteOrdersModule.provideVenueApi(apiClient())),
          VenueLocalSourceImpl_Factory.newInstance()));
      // This uses the same lazy, once-only pattern as the venue repository, but the menu
      // repository's factory takes the local source before the remote one.
      this.menuRepositoryProvider = DoubleCheck.provider(() -> MenuDataRepository_Factory.newInstance(
          MenuLocalSourceImpl_Factory.newInstance(),
          MenuRemoteSourceImpl_Factory.newInstance(FavouriteOrdersFactory.FavouriteOrdersModule.provideMenuApi(apiClient()))));
      // The listener is built from this screen's interactor, so venue menu callbacks reach it; it
      // is cached so every caller gets the same listener.
      this.venueMenuListenerProvider = DoubleCheck.provider(() ->
          FavouriteOrdersFactory.FavouriteOrdersModule.provideVenueMenuListener(interactor));
      // providePresenter receives the component itself, so the lambda captures this through a
      // local alongside the view and interactor.
      FavouriteOrdersFactory.FavouriteOrdersComponent component = this;
      // fullScreenView() sits inside the lambda, so the parent is asked for it only once, when the
      // presenter is first requested.
      this.presenterProvider = DoubleCheck.provider(() ->
          FavouriteOrdersFactory.FavouriteOrdersModule.providePresenter(component, view, fullScreenView(), interactor));
    }

    @Override
    public com.brivobex.remote.ApiClient apiClient() {
      // The client is not cached, so each call asks the parent again; the two repositories each
      // call this once, inside their once-only providers.
      return Preconditions.checkNotNullFromComponent(dependency.apiClient());
    }

    @Override
    public FavouriteOrdersPresenter getPresenter() {
      // The first call builds the presenter and later calls return that same instance.
      return presenterProvider.get();
    }

    @Override
    public void inject(Interactor instance) {
      // The cast assumes a FavouriteOrdersInteractor; any other Interactor throws
      // ClassCastException before any field is set.
      FavouriteOrdersInteractor orders = (FavouriteOrdersInteractor) instance;
      Interactor_MembersInjector.injectPresenter(orders, view);
      orders.presenter = view;
      // The order repository and analytics are read straight from the parent rather than through
      // this component's own methods, with the same null check.
      orders.orderRepository = Preconditions.checkNotNullFromComponent(dependency.orderRepository());
      orders.userStatusStream = userStatusStream();
      // The repositories come from the scoped providers, so the interactor holds the exact
      // instances the providers keep.
      orders.menuRepository = menuRepositoryProvider.get();
      orders.schedulerProvider = schedulerProvider();
      orders.favouritesStream = favouritesStream();
      orders.firebaseAnalytics = Preconditions.checkNotNullFromComponent(dependency.firebaseAnalytics());
      orders.venueRepository = venueRepositoryProvider.get();
      orders.context = context();
      // The listener is set last; if an earlier provision is null, inject throws partway through
      // and leaves the remaining fields unset.
      orders.listener = Preconditions.checkNotNullFromComponent(dependency.favouriteOrdersListener());
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      // This returns the cached listener, the same object on every call.
      return venueMenuListenerProvider.get();
    }

    // CoreDependencies

    @Override
    public Context context() {
      // Each forwarding method below asks the parent on every call and throws NullPointerException
      // if the result is null; nothing is cached, so a parent that hands out new objects gives a
      // new one each time.
      return Preconditions.checkNotNullFromComponent(dependency.context());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(dependency.schedulerProvider());
    }

    @Override
    public ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(dependency.configStream());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(dependency.androidEventsService());
    }

    @Override
    public ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(dependency.actionQueue());
    }

    // The parent's provisions the venue menu asks for

    @Override
    public FullScreenView fullScreenView() {
      // The presenter provider also reads this, but only once, when the presenter is first built.
      return Preconditions.checkNotNullFromComponent(dependency.fullScreenView());
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependency.loginRequestStream());
    }


    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(dependency.adsStream());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(dependency.stateRelay());
    }

    @Override
    public UserStatusStream userStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependency.userStatusStream());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependency.pushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependency.paymentSourcesRelay());
    }


    @Override
    public FavouritesStream favouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependency.favouritesStream());
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependency.loyaltyStream());
    }

    // What the venue menu needs beyond the above
    @Override
    public com.brivobex.data.order.OrderRepository orderRepository() {
      // This is the same value inject gives the interactor, read from the parent again on each
      // call.
      return Preconditions.checkNotNullFromComponent(dependency.orderRepository());
    }

    @Override
    public com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependency.firebaseAnalytics());
    }

    @Override
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor orderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependency.orderPartyInteractor());
    }

    @Override
    public com.brivobex.data.orderparty.OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependency.orderPartyRepository());
    }

    @Override
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor orderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependency.orderStatusInteractor());
    }

    @Override
    public wallet.GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependency.googlePayCheckout());
    }

    @Override
    public verification.MobileVerificationRequestStream mobileVerificationRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependency.mobileVerificationRequestStream());
    }

    @Override
    public retrieval.RetrieveLoyaltyStream retrieveLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependency.retrieveLoyaltyStream());
    }

    @Override
    public androidx.appcompat.app.AppCompatActivity appCompatActivity() {
      return Preconditions.checkNotNullFromComponent(dependency.appCompatActivity());
    }
  }
}
