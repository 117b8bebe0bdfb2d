/*
 * Wires the favourite venues screen. The Builder takes the parent dependencies, view and
 * interactor, refuses to build until all three are set, and passes them to ComponentImpl.
 * ComponentImpl keeps the venue repository, venue menu listener and router behind DoubleCheck
 * providers, so each is made on first get and then reused. All other provisions are forwarded to
 * the parent on every call and fail fast on null. inject fills the interactor from the same
 * sources, so it shares the one venue repository with later callers.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues;

import android.content.Context;

import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.PushTokenProvider;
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
 * The favourite venues component, in the form Dagger generates for
 * {@link FavouriteVenuesFeature.FavouriteVenuesSubComponent}: the venue repository over the
 * parent's API client, made once per component, the interactor's venue menu listener, and the
 * router ("presenter"). Every provision of the parent is read from its dependencies on each call;
 * the component is also the venue menu's dependencies.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFavouriteVenuesFeature_FavouriteVenuesSubComponent {
  private DaggerFavouriteVenuesFeature_FavouriteVenuesSubComponent() {
  }

  public static FavouriteVenuesFeature.FavouriteVenuesSubComponent.Builder builder() {
    // Each call returns a new Builder; separate builders share nothing but what the parent
    // dependencies hand out.
    return new Builder();
  }

  private static final class Builder implements FavouriteVenuesFeature.FavouriteVenuesSubComponent.Builder {
    private FavouriteVenuesFeature.Dependencies dependency;

    private FavouriteVenuesView view;

    private FavouriteVenuesInteractor interactor;

    @Override
    public Builder dependency(FavouriteVenuesFeature.Dependencies dependency) {
      // A null argument is rejected here at the setter rather than later in build.
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder view(FavouriteVenuesView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder interactor(FavouriteVenuesInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public FavouriteVenuesFeature.FavouriteVenuesSubComponent build() {
      // The requirements are checked in the order dependency, view, interactor; the first one
      // still null makes build throw IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(dependency, FavouriteVenuesFeature.Dependencies.class);
      Preconditions.checkBuilderRequirement(view, FavouriteVenuesView.class);
      Preconditions.checkBuilderRequirement(interactor, FavouriteVenuesInteractor.class);
      return new ComponentImpl(dependency, view, interactor);
    }
  }

  private static final class ComponentImpl implements FavouriteVenuesFeature.FavouriteVenuesSubComponent {
    private final FavouriteVenuesFeature.Dependencies dependency;

    private final FavouriteVenuesView view;

    private final FavouriteVenuesInteractor interactor;

    /**
     * The repository is scoped by DoubleCheck, so inject and any later get receive the same
     * instance.
     */
    private final Provider<VenueRepository> venueRepositoryProvider;

    private final Provider<VenueMenuFragment.VenueMenuListener> venueMenuListenerProvider;

    private final Provider<FavouriteVenuesRouter> presenterProvider;

    private ComponentImpl(FavouriteVenuesFeature.Dependencies dependency, FavouriteVenuesView view,
        FavouriteVenuesInteractor interactor) {
      this.dependency = dependency;
      this.view = view;
      this.interactor = interactor;
      // The API client is read from the parent directly, not through apiClient(), and only when
      // the repository is first requested; a null client throws at that point.
      this.venueRepositoryProvider = DoubleCheck.provider(() -> VenueDataRepository_Factory.newInstance(
          VenueRemoteSourceImpl_Factory.newInstance(FavouriteVenuesFeature.FavouriteVenuesModule.provideVenueApi(
              Preconditions.checkNotNullFromComponent(dependency.apiClient()))),
          VenueLocalSourceImpl_Factory.newInstance()));
      // The listener wraps this screen's interactor so venue menu callbacks reach it, and it is
      // cached so every caller gets the same object.
      this.venueMenuListenerProvider = DoubleCheck.provider(() ->
          FavouriteVenuesFeature.FavouriteVenuesModule.provideVenueMenuListener(interactor));
      FavouriteVenuesFeature.FavouriteVenuesSubComponent component = this;
      // The router receives this component along with the view, the interactor and a full screen
      // view that is fetched from the parent once, on first request.
      this.presenterProvider = DoubleCheck.provider(() ->
          FavouriteVenuesFeature.FavouriteVenuesModule.provideFavouriteVenuesPresenter(component, view, fullScreenView(), interactor));
    }

    @Override
    public FavouriteVenuesRouter presenter() {
      // The first call builds the router and later calls return that same instance.
      return presenterProvider.get();
    }

    @Override
    public void inject(Interactor instance) {
      // The cast assumes a FavouriteVenuesInteractor; any other Interactor throws
      // ClassCastException before any field is set.
      FavouriteVenuesInteractor venues = (FavouriteVenuesInteractor) instance;
      Interactor_MembersInjector.injectPresenter(venues, view);
      venues.presenter = view;
      // The interactor's listener is whatever the parent returns as its profileContract, and it is
      // null-checked like every other provision.
      venues.listener = Preconditions.checkNotNullFromComponent(dependency.profileContract());
      // This is the scoped repository, so the interactor holds the instance the provider keeps.
      venues.venueRepository = venueRepositoryProvider.get();
      venues.userStatusStream = userStatusStream();
      venues.favouritesStream = favouritesStream();
      venues.schedulerProvider = schedulerProvider();
      venues.loginRequestStream = loginRequestStream();
      // Analytics is set last; if an earlier provision is null, inject throws partway through and
      // leaves the later fields unset.
      venues.firebaseAnalytics = Preconditions.checkNotNullFromComponent(dependency.firebaseAnalytics());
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
      // on a null result; nothing is cached here.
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
      // The router provider also reads this, but only once, when the router is first built.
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
    public com.brivobex.remote.ApiClient apiClient() {
      // This exposes the same client the venue repository reads, fetched from the parent again on
      // each call.
      return Preconditions.checkNotNullFromComponent(dependency.apiClient());
    }

    @Override
    public com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependency.firebaseAnalytics());
    }

    @Override
    public com.brivobex.data.order.OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(dependency.orderRepository());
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
