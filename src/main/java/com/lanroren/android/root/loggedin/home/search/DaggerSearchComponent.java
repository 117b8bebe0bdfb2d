/*
 * Builds the search feature's Dagger component. A builder collects a parent component, a
 * SearchFragment, a SearchView and a keyword, checks that all four were set, and passes them to
 * SearchComponentImpl. The implementation wires providers in initialize, but nothing is created
 * until something first asks for it. After that, each DoubleCheck-wrapped provider keeps one
 * instance per component. Most accessors forward to the parent component on every call, while the
 * venue repository, venue-menu listener and order interactor are built locally from the supplied
 * fragment and view plus the parent's ApiClient and FullScreenView.
 */
package com.lanroren.android.root.loggedin.home.search;

import app.core.ActionQueue;
import ads.AdsStream;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;
import cart.CartStream;
import dialogs.DialogPresenter;
import events.AndroidEventsService;
import image.ImageLoader;
import loyalty.LoyaltyStream;
import navigation.Navigator;
import payment.PaymentStream;
import permissions.PermissionRequester;
import preferences.Preferences;
import scheduler.SchedulerProvider;
import app.state.StateRelay;
import user.UserStream;

import android.content.Context;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusNotifier;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusStream;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.venue.VenueDataRepository_Factory;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

public final class DaggerSearchComponent {
  /**
   * Private, so components are obtained only through builder().
   */
  private DaggerSearchComponent() {
  }

  /**
   * Each call returns a fresh builder, so every built component gets its own memoized instances.
   */
  public static SearchBuilder.SearchComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order, and calling one again overwrites the earlier value.
   * Preconditions.checkNotNull makes each setter throw NullPointerException on null at once,
   * rather than at build time.
   */
  private static final class Builder implements SearchBuilder.SearchComponent.Builder {
    private SearchBuilder.ParentComponent parentComponent;

    private SearchFragment presenter;

    private SearchView view;

    /**
     * Kept as given and handed to the component, which injects this same string into the fragment.
     */
    private String keyword;

    @Override
    public SearchBuilder.SearchComponent.Builder parentComponent(
        SearchBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public SearchBuilder.SearchComponent.Builder presenter(SearchFragment presenter) {
      this.presenter = Preconditions.checkNotNull(presenter);
      return this;
    }

    @Override
    public SearchBuilder.SearchComponent.Builder view(SearchView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SearchBuilder.SearchComponent.Builder keyword(String keyword) {
      this.keyword = Preconditions.checkNotNull(keyword);
      return this;
    }

    @Override
    public SearchBuilder.SearchComponent build() {
      // A setter that was never called makes build throw IllegalStateException before any
      // component exists. Check order decides which missing input is reported: with both view and
      // keyword missing, the view is named.
      Preconditions.checkBuilderRequirement(presenter, SearchFragment.class);
      Preconditions.checkBuilderRequirement(view, SearchView.class);
      Preconditions.checkBuilderRequirement(keyword, String.class);
      Preconditions.checkBuilderRequirement(parentComponent, SearchBuilder.ParentComponent.class);
      return new SearchComponentImpl(parentComponent, presenter, view, keyword);
    }
  }

  /**
   * One instance per build() call. Its memoized providers belong to that instance, so two
   * components built for two fragments share no VenueRepository, listener or order interactor.
   */
  private static final class SearchComponentImpl implements SearchBuilder.SearchComponent {
    private final SearchBuilder.ParentComponent parentComponent;

    private final String keyword;

    /**
     * Wrapped as a provider in initialize so the presenter factory can receive this component as a
     * dependency.
     */
    private final SearchComponentImpl searchComponentImpl = this;

    /**
     * Providers are held as raw types, so each value is cast at the point where get() is called.
     */
    private Provider presenterProvider;

    private Provider searchFragmentProvider;

    private Provider apiClientProvider;

    private Provider venueApiProvider;

    private Provider venueRemoteSourceProvider;

    private Provider venueLocalSourceProvider;

    private Provider venueRepositoryProvider;

    private Provider venuesRouterProvider;

    private Provider fullScreenViewProvider;

    private Provider orderInteractorProvider;

    private Provider viewProvider;

    private Provider searchComponentProvider;

    private Provider venueRemoteSource;

    private Provider venueDataRepository;

    /**
     * parentComponent is stored as a field because the forwarding accessors and injectMembers read
     * it after construction; initialize only wires providers.
     */
    private SearchComponentImpl(SearchBuilder.ParentComponent parentComponent,
        SearchFragment presenterParam, SearchView viewParam, String keywordParam) {

      this.parentComponent = parentComponent;
      this.keyword = keywordParam;
      initialize(parentComponent, presenterParam, viewParam, keywordParam);
    }

    /**
     * Only provider objects are built here; no dependency is created yet. Each factory captures
     * the Provider references it is given, so a provider must be assigned before any line that
     * passes it on. Reordering would hand a null into a factory, which would then fail on its
     * first get().
     */
    private void initialize(final SearchBuilder.ParentComponent parentComponent,
        final SearchFragment presenterParam, final SearchView viewParam,
        final String keywordParam) {
      this.viewProvider = InstanceFactory.create(viewParam);
      this.presenterProvider = DoubleCheck.provider(viewProvider);
      // Not memoized: each get asks the parent again. Its only reader is the memoized
      // venueApiProvider, so the parent's apiClient() is reached once for the venue chain.
      this.apiClientProvider = new ApiClientProvider(parentComponent);
      // DoubleCheck runs the wrapped factory on the first get, caches the result, and returns that
      // same object on every later get.
      this.venueApiProvider = DoubleCheck.provider(SearchModule_ProvideVenueApiFactory.create(apiClientProvider));
      this.venueRemoteSource = VenueRemoteSourceImpl_Factory.create(venueApiProvider);
      this.venueRemoteSourceProvider = DoubleCheck.provider(venueRemoteSource);
      this.venueLocalSourceProvider = DoubleCheck.provider(VenueLocalSourceImpl_Factory.create());
      // Trace: the first venueRepositoryProvider.get() builds the repository from the remote
      // source and the local source. The remote source is built from the VenueApi, which comes
      // from the parent's ApiClient. All four are cached, so a second get touches none of them.
      this.venueDataRepository = VenueDataRepository_Factory.create(venueRemoteSourceProvider, venueLocalSourceProvider);
      this.venueRepositoryProvider = DoubleCheck.provider(venueDataRepository);
      this.searchFragmentProvider = InstanceFactory.create(presenterParam);
      // The listener is built from the SearchFragment given to presenter(...) and is cached after
      // its first use.
      this.venuesRouterProvider = DoubleCheck.provider(SearchModule_ProvideVenuesRouterFactory.create(searchFragmentProvider));
      this.searchComponentProvider = InstanceFactory.create(searchComponentImpl);
      // Not memoized: each get asks the parent. It only feeds orderInteractorProvider, which is
      // memoized.
      this.fullScreenViewProvider = new FullScreenViewProvider(parentComponent);
      // The order interactor needs this component, the view, the fragment and the full-screen
      // view. It is created once, on the first orderInteractor() call.
      this.orderInteractorProvider = DoubleCheck.provider(SearchPresenter_Factory.create(searchComponentProvider, viewProvider, searchFragmentProvider, fullScreenViewProvider));
    }

    @Override
    public void inject(Interactor interactor) {
      // Any Interactor that is not a SearchFragment fails here with a ClassCastException.
      injectPresenter((SearchFragment) interactor);
    }

    @Override
    public OrderInteractor orderInteractor() {
      // The first call runs the presenter factory chain; later calls return the cached object.
      return (OrderInteractor) orderInteractorProvider.get();
    }

    @Override
    public Navigator navigator() {
      // This and the other parent-forwarding accessors cache nothing: each call asks the parent,
      // and throws NullPointerException if the parent returns null.
      return Preconditions.checkNotNullFromComponent(parentComponent.navigator());
    }

    @Override
    public ApiClient apiClient() {
      return Preconditions.checkNotNullFromComponent(parentComponent.apiClient());
    }

    @Override
    public CartStream cartStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.cartStream());
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      // Memoized, so every call on this component returns the same listener object.
      return (VenueMenuFragment.VenueMenuListener) venuesRouterProvider.get();
    }

    @Override
    public OrderStatusStream orderStatusStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.orderStatusStream());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(parentComponent.androidEventsService());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(parentComponent.firebaseAnalytics());
    }

    @Override
    public UserStream userStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.userStream());
    }

    @Override
    public Preferences preferences() {
      return Preconditions.checkNotNullFromComponent(parentComponent.preferences());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(parentComponent.context());
    }

    @Override
    public FullScreenView fullScreenView() {
      return Preconditions.checkNotNullFromComponent(parentComponent.fullScreenView());
    }

    @Override
    public PaymentStream paymentStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.paymentStream());
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.loyaltyStream());
    }

    @Override
    public ImageLoader imageLoader() {
      return Preconditions.checkNotNullFromComponent(parentComponent.imageLoader());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.pushTokenProvider());
    }

    @Override
    public PermissionRequester permissionRequester() {
      return Preconditions.checkNotNullFromComponent(parentComponent.permissionRequester());
    }

    @Override
    public DialogPresenter dialogPresenter() {
      return Preconditions.checkNotNullFromComponent(parentComponent.dialogPresenter());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.adsStream());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(parentComponent.stateRelay());
    }

    @Override
    public OrderStatusNotifier orderStatusNotifier() {
      return Preconditions.checkNotNullFromComponent(parentComponent.orderStatusNotifier());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.orderPartyRepository());
    }

    @Override
    public ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(parentComponent.actionQueue());
    }

    @Override
    public AppCompatActivity activity() {
      return Preconditions.checkNotNullFromComponent(parentComponent.activity());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider());
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.orderRepository());
    }

    /**
     * Public entry point for a fragment; inject(Interactor) casts its argument and lands here.
     */
    public void injectPresenter(SearchFragment instance) {
      injectMembers(instance);
    }

    private SearchFragment injectMembers(SearchFragment instance) {
      // Both the base Interactor presenter field and the fragment's own presenter field receive
      // the same object, because presenterProvider is memoized.
      Interactor_MembersInjector.injectPresenter(instance, (SearchFragment.SearchPresenter) presenterProvider.get());
      SearchInteractor_MembersInjector.injectPresenter(instance, (SearchFragment.SearchPresenter) presenterProvider.get());
      // Parent values are fetched now, at injection time, and are not kept by the component. If
      // any of them is null, a NullPointerException is thrown: fields set by earlier lines stay
      // set, and later ones stay unset.
      SearchInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(parentComponent.searchListener()));
      SearchInteractor_MembersInjector.injectAndroidEventsService(instance, Preconditions.checkNotNullFromComponent(parentComponent.androidEventsService()));
      SearchInteractor_MembersInjector.injectTrendStream(instance, Preconditions.checkNotNullFromComponent(parentComponent.trendStream()));
      SearchInteractor_MembersInjector.injectCuisineStream(instance, Preconditions.checkNotNullFromComponent(parentComponent.cuisineStream()));
      // The builder's keyword is injected directly, with no provider in between.
      SearchInteractor_MembersInjector.injectKeyword(instance, keyword);
      // If nothing has used the repository yet, this call builds the whole venue chain.
      SearchInteractor_MembersInjector.injectVenueRepository(instance, (VenueRepository) venueRepositoryProvider.get());
      SearchInteractor_MembersInjector.injectLocationStream(instance, Preconditions.checkNotNullFromComponent(parentComponent.userLocationStream()));
      SearchInteractor_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parentComponent.firebaseAnalytics()));
      SearchInteractor_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider()));
      return instance;
    }

    /**
     * Adapts the parent's accessor to a Provider so it can be passed to the presenter factory;
     * every get asks the parent again.
     */
    private static final class FullScreenViewProvider implements Provider<FullScreenView> {
      private final SearchBuilder.ParentComponent parentComponent;

      FullScreenViewProvider(SearchBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.fullScreenView());
      }
    }

    /**
     * Adapts the parent's accessor to a Provider for SearchModule_ProvideVenueApiFactory; every
     * get asks the parent again.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final SearchBuilder.ParentComponent parentComponent;

      ApiClientProvider(SearchBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.apiClient());
      }
    }
  }
}
