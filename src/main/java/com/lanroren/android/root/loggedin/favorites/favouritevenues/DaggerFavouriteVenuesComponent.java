/*
 * Wires the favourite-venues feature. A Builder collects the interactor, the view and a
 * dependencies object, and build creates the component. initialize links providers from the API
 * client through a venue API and remote and local sources to a venue repository. It also links the
 * component, view, full-screen view and interactor to a router. inject fills the interactor's
 * fields from those providers and dependencies. router() and venueMenuListener() return cached
 * objects, while the other accessors read dependencies on each call. Each build gives a separate
 * graph with its own repository and router.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import android.content.Context;

import app.core.ActionQueue;
import ads.AdsStream;
import cart.CartStream;
import config.ConfigStream;
import events.AndroidEventsService;
import media.ImageLoader;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusRelay;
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

import favourites.FavouritesStream;
import userstatus.UserStatusStream;
import loyalty.LoyaltyStream;
import login.LoginRequestStream;
import scheduler.SchedulerProvider;
import wallet.GooglePayCheckout;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

public final class DaggerFavouriteVenuesComponent {
  /**
   * Private and never called here, so builder() is the way in.
   */
  private DaggerFavouriteVenuesComponent() {
  }

  public static FavouriteVenuesFeature.FavouriteVenuesSubComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FavouriteVenuesFeature.FavouriteVenuesSubComponent.Builder {
    /**
     * Each field starts null and is filled by its setter; build insists on all three.
     */
    private FavouriteVenuesInteractor interactor;

    private FavouriteVenuesView view;

    private FavouriteVenuesFeature.FavouriteVenuesDependencies dependencies;

    @Override
    public FavouriteVenuesFeature.FavouriteVenuesSubComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class of any setter not
      // called. The three setters may run in any order but must all run before build.
      Preconditions.checkBuilderRequirement(interactor,FavouriteVenuesInteractor.class);
      Preconditions.checkBuilderRequirement(view,FavouriteVenuesView.class);
      Preconditions.checkBuilderRequirement(dependencies,FavouriteVenuesFeature.FavouriteVenuesDependencies.class);
      return new FavouriteVenuesComponentImpl(
          dependencies, interactor, view);
    }

    @Override
    public Builder interactor(FavouriteVenuesInteractor interactor) {
      // A null argument is rejected at once with NullPointerException, not deferred to build.
      this.interactor = (FavouriteVenuesInteractor) Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder dependencies(FavouriteVenuesFeature.FavouriteVenuesDependencies dependencies) {
      this.dependencies = (FavouriteVenuesFeature.FavouriteVenuesDependencies) Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder view(FavouriteVenuesView view) {
      this.view = (FavouriteVenuesView) Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class FavouriteVenuesComponentImpl implements FavouriteVenuesFeature.FavouriteVenuesSubComponent {
    private final FavouriteVenuesFeature.FavouriteVenuesDependencies dependencies;

    /**
     * Field initializers run before the constructor body, so component already refers to this when
     * initialize wraps it in componentProvider.
     */
    private final FavouriteVenuesComponentImpl component = this;

    /**
     * Raw Provider fields hold providers of different value types; each use casts what get
     * returns.
     */
    private Provider viewProvider;

    private Provider viewPresenterProvider;

    private Provider apiClientProvider;

    private Provider venueApiProvider;

    private Provider venueRemoteSourceProvider;

    private Provider venueLocalSourceProvider;

    private Provider venueRepositoryProvider;

    private Provider componentProvider;

    private Provider overlayProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private Provider venueMenuListenerProvider;

    private FavouriteVenuesComponentImpl(FavouriteVenuesFeature.FavouriteVenuesDependencies dependenciesParam,
        FavouriteVenuesInteractor interactorParam, FavouriteVenuesView viewParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, interactorParam, viewParam);
    }

    private void initialize(FavouriteVenuesFeature.FavouriteVenuesDependencies dependenciesParam,
        final FavouriteVenuesInteractor interactorParam, final FavouriteVenuesView viewParam) {
      // InstanceFactory returns the very instance it was given on every get.
      this.viewProvider = InstanceFactory.create(viewParam);
      // the view itself serves as the interactor's presenter
      this.viewPresenterProvider = DoubleCheck.provider(viewProvider);
      // ApiClientProvider asks dependencies each time, but it is reached only through the cached
      // venue API below, so the client is read when that API is first built.
      this.apiClientProvider = new ApiClientProvider(dependenciesParam);
      this.venueApiProvider = DoubleCheck.provider(VenueApiProvider_Factory.create(apiClientProvider));
      this.venueRemoteSourceProvider = DoubleCheck.provider(VenueRemoteSourceImpl_Factory.create(venueApiProvider));
      this.venueLocalSourceProvider = DoubleCheck.provider(VenueLocalSourceImpl_Factory.create());
      // DoubleCheck builds each value at most once per component, so the venue API, both sources
      // and the repository are shared by every injection from this component.
      this.venueRepositoryProvider = DoubleCheck.provider(VenueDataRepository_Factory.create(venueRemoteSourceProvider, venueLocalSourceProvider));
      this.componentProvider = InstanceFactory.create(component);
      this.overlayProvider = new OverlayProvider(dependenciesParam);
      this.interactorProvider = InstanceFactory.create(interactorParam);
      // The router factory receives this component itself plus the view, the overlay and the
      // interactor; DoubleCheck keeps the first router made.
      this.presenterProvider = DoubleCheck.provider(FavouriteVenuesPresenter_Factory.create(componentProvider, viewProvider, overlayProvider, interactorProvider));
      // The venue menu listener is built from the interactor and cached the same way.
      this.venueMenuListenerProvider = DoubleCheck.provider(OrderStatusFactory_Factory.create(interactorProvider));
    }

    /**
     * Two different presenter fields are set here. Interactor's presenter receives the view,
     * while FavouriteVenuesInteractor's presenter receives the LoginRequestStream. The actions
     * field also receives the view.
     */
    private FavouriteVenuesInteractor injectFavouriteVenuesInteractor(
        FavouriteVenuesInteractor instance) {
      // The view is cast to FavouriteVenuesPresenter, so a view that does not implement it fails
      // here with ClassCastException.
      Interactor_MembersInjector.injectPresenter(instance, (FavouriteVenuesInteractor.FavouriteVenuesPresenter) viewPresenterProvider.get());
      FavouriteVenuesFragment_MembersInjector.injectActions(instance, (FavouriteVenuesInteractor.FavouriteVenuesPresenter) viewPresenterProvider.get());
      // Fields are set one after another, so if a later dependency returns null and throws, the
      // fields written before it stay set.
      FavouriteVenuesFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNullFromComponent(dependencies.favouriteVenuesListener()));
      // The repository comes from this component's cached chain, not from dependencies.
      FavouriteVenuesFragment_MembersInjector.injectVenueRepository(instance, (VenueRepository) venueRepositoryProvider.get());
      FavouriteVenuesFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.userStatusStream()));
      FavouriteVenuesFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.favouritesStream()));
      FavouriteVenuesFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
      FavouriteVenuesFragment_MembersInjector.injectPresenter(instance, Preconditions.checkNotNullFromComponent(dependencies.loginRequestStream()));
      FavouriteVenuesFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics()));
      return instance;
    }

    public void injectInteractor(FavouriteVenuesInteractor interactor) {
      injectFavouriteVenuesInteractor(interactor);
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast means only a FavouriteVenuesInteractor may be passed; any other Interactor throws
      // ClassCastException.
      injectInteractor((FavouriteVenuesInteractor) interactor);
    }

    @Override
    public FavouriteVenuesRouter router() {
      // presenterProvider yields the router made by FavouriteVenuesPresenter_Factory, cached, so
      // repeated calls return one object.
      return (FavouriteVenuesRouter) presenterProvider.get();
    }

    @Override
    public Context context() {
      // This and the pass-through accessors below forward to dependencies on every call, keep
      // nothing, and throw NullPointerException on a null result.
      return Preconditions.checkNotNullFromComponent(dependencies.context());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.adsStream());
    }

    @Override
    public ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(dependencies.actionQueue());
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loginRequestStream());
    }

    @Override
    public CartStream cartStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.cartStream());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.configStream());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
    }

    @Override
    public UserStatusStream userStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
    }

    @Override
    public FavouritesStream favouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.favouritesStream());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.paymentSourcesRelay());
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderRepository());
    }

    @Override
    public ImageLoader imageLoader() {
      return Preconditions.checkNotNullFromComponent(dependencies.imageLoader());
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository());
    }

    @Override
    public FullScreenView fullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
    }

    @Override
    public AppCompatActivity activity() {
      return Preconditions.checkNotNullFromComponent(dependencies.activity());
    }

    @Override
    public OrderStatusStream orderStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderStatusStream());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics());
    }

    @Override
    public OrderStatusRelay orderStatusRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderStatusRelay());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.stateRelay());
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      // Cached like the router, so every caller gets the same listener object.
      return (VenueMenuFragment.VenueMenuListener) venueMenuListenerProvider.get();
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.pushTokenProvider());
    }

    @Override
    public ApiClient apiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
    }

    @Override
    public GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.googlePayCheckout());
    }

    /**
     * Adapts dependencies.fullScreenView() to a Provider for the router factory; nothing is
     * cached, so each get reads it again.
     */
    private static final class OverlayProvider implements Provider<FullScreenView> {
      private final FavouriteVenuesFeature.FavouriteVenuesDependencies dependencies;

      OverlayProvider(FavouriteVenuesFeature.FavouriteVenuesDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
      }
    }

    /**
     * Adapts dependencies.apiClient() to a Provider for the venue API factory, reading it again on
     * each get.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final FavouriteVenuesFeature.FavouriteVenuesDependencies dependencies;

      ApiClientProvider(FavouriteVenuesFeature.FavouriteVenuesDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
      }
    }
  }
}
