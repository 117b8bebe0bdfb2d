/*
 * Wires the loyalty object graph: a builder collects an interactor, a view and a dependencies
 * object, and build() passes them to a component implementation that turns them into providers.
 * Those providers chain from the parent's API client to a loyalty API, a remote source and a
 * repository, and also hold a sort-setting stream, a sort-setting listener and a router, each
 * memoized so one component yields one instance of each. The component fills the interactor's
 * fields through inject, returns the router from buildRouter, and exposes the other parent
 * dependencies plus its own sort-setting stream through accessor methods. Every value read from
 * the dependencies object is null-checked at the moment it is asked for.
 */
package com.lanroren.android.root.loggedin.loyalty;

import android.content.Context;

import ads.AdsStream;

import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.loyalty.LoyaltyDataRepository;
import com.brivobex.data.loyalty.LoyaltyDataRepository_Factory;
import com.brivobex.data.loyalty.LoyaltyRepository;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.loyalty.LoyaltyApi;
import com.brivobex.remote.loyalty.LoyaltyRemoteSourceImpl;
import com.brivobex.remote.loyalty.LoyaltyRemoteSourceImpl_Factory;

import app.core.ActionQueue;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The only way in is the static builder(); the private constructor keeps the class itself from
 * being instantiated.
 */
public final class DaggerLoyaltyComponent {
  private DaggerLoyaltyComponent() {
  }

  /**
   * Each call returns a new builder with no inputs set.
   */
  public static LoyaltyBuilder.LoyaltyComponent.LoyaltyComponentBuilder builder() {
    return new LoyaltyComponentBuilder();
  }

  /**
   * Holds the three required inputs until build(); each field stays null until its setter runs,
   * and the setters may be called in any order.
   */
  private static final class LoyaltyComponentBuilder implements
      LoyaltyBuilder.LoyaltyComponent.LoyaltyComponentBuilder {
    private LoyaltyInteractor interactor;

    private LoyaltyView view;

    private LoyaltyBuilder.LoyaltyDependencies dependencies;

    @Override
    public LoyaltyBuilder.LoyaltyComponent build() {
      // Throws IllegalStateException if any of the three setters was never called.
      Preconditions.checkBuilderRequirement(interactor, LoyaltyInteractor.class);
      Preconditions.checkBuilderRequirement(view, LoyaltyView.class);
      Preconditions.checkBuilderRequirement(dependencies, LoyaltyBuilder.LoyaltyDependencies.class);
      // Calling build() twice gives two independent components over the same interactor and view,
      // each with its own memoized repository, router and sort-setting stream.
      return new LoyaltyComponentImpl(dependencies, interactor, view);
    }

    @Override
    public LoyaltyComponentBuilder setInteractor(LoyaltyInteractor interactor) {
      // A null argument fails here with NullPointerException, so the error points at the setter
      // call rather than at build().
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public LoyaltyComponentBuilder setDependencies(LoyaltyBuilder.LoyaltyDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public LoyaltyComponentBuilder setView(LoyaltyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class LoyaltyComponentImpl implements LoyaltyBuilder.LoyaltyComponent {
    private final LoyaltyBuilder.LoyaltyDependencies dependencies;

    /**
     * Set by a field initializer, which runs before the constructor body, so it is already
     * non-null when initialize() hands it to the router's providers.
     */
    private final LoyaltyComponentImpl loyaltyComponentImpl = this;

    private Provider<LoyaltyView> viewProvider;

    private Provider<LoyaltyInteractor.LoyaltyPresenter> presenterProvider;

    private Provider<sortsetting.MutableSortSettingStream> mutableSortSettingStreamProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<LoyaltyApi> loyaltyApiProvider;

    private Provider<LoyaltyRemoteSourceImpl> loyaltyRemoteSourceImplProvider;

    /**
     * Raw Provider with no type argument; holds the memoized remote source that
     * LoyaltyDataRepository_Factory reads.
     */
    private Provider loyaltyRemoteSourceProvider;

    private Provider<LoyaltyDataRepository> loyaltyDataRepositoryProvider;

    private Provider<LoyaltyRepository> loyaltyRepositoryProvider;

    private Provider<LoyaltyInteractor> interactorProvider;

    private Provider<SortSettingSelectorInteractor.Listener> sortSettingsPresenterProvider;

    private Provider<LoyaltyBuilder.LoyaltyComponent> loyaltyComponentProvider;

    private Provider<FullScreenView> fullScreenViewProvider;

    private Provider<LoyaltyRouter> loyaltyRouterProvider;

    private LoyaltyComponentImpl(LoyaltyBuilder.LoyaltyDependencies dependenciesParam,
        LoyaltyInteractor interactorParam, LoyaltyView viewParam) {
      this.dependencies = dependenciesParam;
      // Every provider must exist before any inject or accessor call, because those methods use
      // the fields without null checks.
      initialize(dependenciesParam, interactorParam, viewParam);
    }

    private void initialize(LoyaltyBuilder.LoyaltyDependencies dependenciesParam,
        final LoyaltyInteractor interactorParam, final LoyaltyView viewParam) {
      // InstanceFactory wraps the view that was already built and returns that same object on
      // every get.
      this.viewProvider = InstanceFactory.create(viewParam);
      // The presenter is the view itself, passed through a raw Provider; DoubleCheck calls the
      // inner provider once and returns the cached result afterwards.
      this.presenterProvider = DoubleCheck.provider((Provider) viewProvider);
      // The shared factory asks the module on every get, but DoubleCheck keeps the first stream,
      // so the interactor and sortSettingStream() see one object.
      this.mutableSortSettingStreamProvider = DoubleCheck.provider((Provider) LoyaltySingletonFactory.create());
      // Not memoized itself, but its only consumer is the memoized loyalty API provider, so the
      // API client is read once per component, at the first API request.
      this.apiClientProvider = new ApiClientProvider(dependenciesParam);
      this.loyaltyApiProvider = DoubleCheck.provider((Provider) LoyaltyApiFactory.create(apiClientProvider));
      this.loyaltyRemoteSourceImplProvider = LoyaltyRemoteSourceImpl_Factory.create(loyaltyApiProvider);
      // LoyaltyRemoteSourceImpl_Factory alone builds a new remote source on each get; wrapping it
      // here gives the repository a single one.
      this.loyaltyRemoteSourceProvider = DoubleCheck.provider((Provider) loyaltyRemoteSourceImplProvider);
      this.loyaltyDataRepositoryProvider = LoyaltyDataRepository_Factory.create(loyaltyRemoteSourceProvider);
      // Nothing in this chain is created until something first asks for the repository; that get
      // then pulls through remote source, loyalty API and API client.
      this.loyaltyRepositoryProvider = DoubleCheck.provider((Provider) loyaltyDataRepositoryProvider);
      this.interactorProvider = InstanceFactory.create(interactorParam);
      // Built from the interactor given to the builder and cached, so getListener() always returns
      // the same listener.
      this.sortSettingsPresenterProvider = DoubleCheck.provider((Provider) LoyaltySortSettingsFactory.create(interactorProvider));
      // Passes the component itself to the router factory, so the router receives an object with
      // all the accessor methods below.
      this.loyaltyComponentProvider = InstanceFactory.create(loyaltyComponentImpl);
      this.fullScreenViewProvider = new ViewUtilsProvider(dependenciesParam);
      // Created on the first buildRouter() call and cached; the full screen view is read from the
      // dependencies at that moment.
      this.loyaltyRouterProvider = DoubleCheck.provider((Provider) LoyaltyRouterFactory.create(loyaltyComponentProvider, viewProvider, interactorProvider, fullScreenViewProvider));
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast throws ClassCastException for any interactor that is not a LoyaltyInteractor.
      injectFragment((LoyaltyInteractor) interactor);
    }

    /**
     * Each setter overwrites its field, so injecting the same instance again writes the same
     * memoized objects but fetches parent-supplied values anew.
     */
    private LoyaltyInteractor injectInteractor(LoyaltyInteractor instance) {
      // The same cached view object goes into both the base interactor's presenter and
      // LoyaltyInteractor's own presenter field.
      Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
      LoyaltyMembersInjector.injectListener(instance, presenterProvider.get());
      // Each LoyaltyMembersInjector call writes the field named in its body rather than its name:
      // this one stores the config stream in venueStorage.
      LoyaltyMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.configStream()));
      LoyaltyMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.getAndroidEventsService()));
      LoyaltyMembersInjector.injectSortSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyListener()));
      // The component's cached stream, the same object sortSettingStream() returns.
      LoyaltyMembersInjector.injectPresenter(instance, mutableSortSettingStreamProvider.get());
      LoyaltyMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
      LoyaltyMembersInjector.injectViewUtils(instance, Preconditions.checkNotNullFromComponent(dependencies.getRetrieveLoyaltyStream()));
      // The first call here creates the whole lazy repository chain.
      LoyaltyMembersInjector.injectRepository(instance, loyaltyRepositoryProvider.get());
      // The parent's loyalty stream is stored in venueLoyaltyStream.
      LoyaltyMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyStream()));
      // Reads the mutable user status stream, a different dependency method from the one
      // userStatusStream() uses.
      LoyaltyMembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.getMutableUserStatusStream()));
      return instance;
    }

    /**
     * Performs the same injection as inject(), without the cast.
     */
    public void injectFragment(LoyaltyInteractor instance) {
      injectInteractor(instance);
    }

    @Override
    public LoyaltyRouter buildRouter() {
      // Repeated calls return the same router.
      return loyaltyRouterProvider.get();
    }

    @Override
    public events.AndroidEventsService getAndroidEventsService() {
      // This and androidEventsService() read the same dependency; neither caches, so each call
      // asks the parent again.
      return Preconditions.checkNotNullFromComponent(dependencies.getAndroidEventsService());
    }

    @Override
    public events.AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAndroidEventsService());
    }

    @Override
    public AppCompatActivity appCompatActivity() {
      return Preconditions.checkNotNullFromComponent(dependencies.getActivity());
    }

    @Override
    public ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(dependencies.actionQueue());
    }

    @Override
    public retrieval.RetrieveLoyaltyStream retrieveLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRetrieveLoyaltyStream());
    }

    @Override
    public verification.MobileVerificationRequestStream mobileVerificationRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.mobileVerificationRequestStream());
    }

    @Override
    public app.payments.sources.PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentSourcesRelay());
    }

    @Override
    public wallet.GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGooglePayCheckout());
    }

    @Override
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor orderStatusInteractor(
        ) {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
    }

    @Override
    public ApiClient apiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
    }

    @Override
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor orderPartyInteractor(
        ) {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
    }

    @Override
    public userstatus.UserStatusStream userStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream());
    }

    @Override
    public app.state.StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getStateRelay());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(dependencies.context());
    }

    @Override
    public FullScreenView fullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
    }

    @Override
    public config.ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.configStream());
    }

    @Override
    public login.LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoginRequestStream());
    }

    @Override
    public scheduler.SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAdsStream());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenProvider());
    }

    @Override
    public favourites.FavouritesStream favouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFavouritesStream());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository());
    }

    @Override
    public sortsetting.SortSettingStream sortSettingStream() {
      // Unlike the other accessors this does not come from the dependencies: it returns the
      // component's own cached mutable stream as a SortSettingStream.
      return mutableSortSettingStreamProvider.get();
    }

    @Override
    public loyalty.LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyStream());
    }

    @Override
    public SortSettingSelectorInteractor.Listener getListener(
        ) {
      // The first call builds the listener from the builder's interactor; later calls return that
      // same listener.
      return sortSettingsPresenterProvider.get();
    }

    /**
     * Lets the parent's API client feed the provider chain; a null from the parent fails with
     * NullPointerException at get time, not when the component is built.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final LoyaltyBuilder.LoyaltyDependencies dependencies;

      ApiClientProvider(LoyaltyBuilder.LoyaltyDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
      }
    }

    /**
     * Same pattern for the full screen view that the router consumes.
     */
    private static final class ViewUtilsProvider implements Provider<FullScreenView> {
      private final LoyaltyBuilder.LoyaltyDependencies dependencies;

      ViewUtilsProvider(LoyaltyBuilder.LoyaltyDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
      }
    }
  }
}
