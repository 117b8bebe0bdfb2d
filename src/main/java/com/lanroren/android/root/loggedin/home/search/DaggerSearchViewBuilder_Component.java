/*
 * Builds the search screen's object graph. A fluent Builder collects the parent dependencies, the
 * view, the keyword and the SearchFragment, and build rejects the set if any of the four is
 * missing. ComponentImpl makes the venue repository and the presenter lazily, once each, through
 * DoubleCheck providers. inject fills the SearchFragment's fields from those providers, from the
 * keyword and view held here, and from the dependencies. All other provisions are read from the
 * dependencies on every call and checked for null, so callers must finish the builder before
 * asking for anything.
 */
package com.lanroren.android.root.loggedin.home.search;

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

import androidx.appcompat.app.AppCompatActivity;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.remote.ApiClient;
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
 * The search component, in the form Dagger generates for {@link SearchViewBuilder.Component}: the
 * venue repository over the parent's API client, the router over the venue menu builder, the venue
 * menu listener and the interactor's fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSearchViewBuilder_Component {
  // Private, so builder() is the only way to obtain a component.
  private DaggerSearchViewBuilder_Component() {
  }

  // Each call returns a new Builder with all four inputs unset, so components built from different
  // builders share no state.
  public static SearchViewBuilder.Component.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SearchViewBuilder.Component.Builder {
    /**
     * Null until its setter runs; build refuses to continue while this or any other input is still
     * null.
     */
    private SearchViewBuilder.Dependencies dependencies;

    private SearchView view;

    private String keyword;

    private SearchFragment interactor;

    @Override
    public Builder setDependencies(SearchViewBuilder.Dependencies dependencies) {
      // checkNotNull throws NullPointerException at once, so a null argument fails inside the
      // setter instead of surfacing later in build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder setView(SearchView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setKeyword(String keyword) {
      this.keyword = Preconditions.checkNotNull(keyword);
      return this;
    }

    @Override
    public Builder setInteractor(SearchFragment interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public SearchViewBuilder.Component build() {
      // The four checks run in this order and the first unset input throws IllegalStateException
      // naming its type. For example, with view and keyword both unset, the error names SearchView
      // and keyword is never checked.
      Preconditions.checkBuilderRequirement(dependencies, SearchViewBuilder.Dependencies.class);
      Preconditions.checkBuilderRequirement(view, SearchView.class);
      Preconditions.checkBuilderRequirement(keyword, String.class);
      Preconditions.checkBuilderRequirement(interactor, SearchFragment.class);
      return new ComponentImpl(dependencies, view, keyword, interactor);
    }
  }

  private static final class ComponentImpl implements SearchViewBuilder.Component {
    private final SearchViewBuilder.Dependencies dependencies;

    private final SearchView view;

    private final String keyword;

    private final SearchFragment interactor;

    /**
     * Scoped to this component: DoubleCheck builds the repository on the first get and hands back
     * that same instance afterwards, so every inject on this component shares one repository.
     */
    private final Provider<VenueRepository> venueRepositoryProvider;

    /**
     * Scoped the same way, so createPresenter returns one presenter for the life of the component.
     */
    private final Provider<VenueMenuPresenter> presenterProvider;

    private ComponentImpl(SearchViewBuilder.Dependencies dependencies, SearchView view, String keyword,
        SearchFragment interactor) {
      this.dependencies = dependencies;
      this.view = view;
      this.keyword = keyword;
      this.interactor = interactor;
      // The lambda defers getApiClient until the first get, so constructing the component never
      // touches the API client, and a null from it throws only at that first get. The repository
      // pairs a remote source over the venue API with a new local source.
      this.venueRepositoryProvider = DoubleCheck.provider(() -> VenueDataRepository_Factory.newInstance(
          VenueRemoteSourceImpl_Factory.newInstance(SearchViewBuilder.SearchModule.provideVenueApi(
              Preconditions.checkNotNullFromComponent(dependencies.getApiClient()))),
          VenueLocalSourceImpl_Factory.newInstance()));
      // Gives the presenter lambda this component as the interface type, so providePresenter can
      // reach the component's provisions.
      SearchViewBuilder.Component component = this;
      // fullScreenView() is called inside the lambda, so its dependency is read once, when the
      // presenter is first built, and not when the component is constructed.
      this.presenterProvider = DoubleCheck.provider(() -> SearchViewBuilder.SearchModule.providePresenter(
          component, view, interactor, fullScreenView()));
    }

    @Override
    public VenueMenuPresenter createPresenter() {
      // Builds the presenter on the first call and returns that same instance on every later call.
      return presenterProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast is unchecked; passing any Interactor that is not a SearchFragment throws
      // ClassCastException before any field is set.
      SearchFragment instance = (SearchFragment) interactor;
      // The view becomes the presenter twice: once through the base Interactor injector and once
      // by direct assignment on the next line.
      Interactor_MembersInjector.injectPresenter(instance, view);
      instance.presenter = view;
      instance.listener = Preconditions.checkNotNullFromComponent(dependencies.getSearchFactory());
      instance.androidEventsService = androidEventsService();
      instance.trendStream = Preconditions.checkNotNullFromComponent(dependencies.getTrendStream());
      instance.cuisineStream = Preconditions.checkNotNullFromComponent(dependencies.getCuisineStream());
      // The keyword is the one given to the builder, so every fragment injected by this component
      // sees the same keyword.
      instance.keyword = keyword;
      // Comes from the scoped provider, so every fragment injected here shares the repository. The
      // other fields are re-read from the dependencies on each inject.
      instance.venueRepository = venueRepositoryProvider.get();
      instance.userLocationStream = Preconditions.checkNotNullFromComponent(dependencies.getUserLocation());
      instance.firebaseAnalytics = Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
      instance.schedulerProvider = schedulerProvider();
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      // Not cached: each call asks the module again for a listener built over the same
      // SearchFragment that was given to the builder.
      return SearchViewBuilder.SearchModule.provideVenueMenuFactory(interactor);
    }

    @Override
    public FullScreenView fullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.getScheduler());
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getHttpClient());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRibRouter());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCache());
    }

    @Override
    public UserStatusStream userStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPreferences());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPushToken());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getVenueCache());
    }

    @Override
    public FavouritesStream favouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRetryPolicy());
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSessionStore());
    }

    /**
     * From here on, each provision returns the parent's object as is. The null check runs on every
     * call, so a parent that starts returning null fails here and not in the consumer.
     */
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
     * Reads the same getApiClient that the repository lambda reads, but again on each call; the
     * repository keeps only the client it saw on its first build.
     */
    @Override
    public ApiClient apiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderRepository());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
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
  }
}
