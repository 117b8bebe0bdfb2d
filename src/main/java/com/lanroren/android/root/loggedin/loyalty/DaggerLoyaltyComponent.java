package com.lanroren.android.root.loggedin.loyalty;

import android.content.Context;

import ads.AdsStream;

import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelector;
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

public final class DaggerLoyaltyComponent {
  private DaggerLoyaltyComponent() {
  }

  public static LoyaltyBuilder.LoyaltyComponent.Builder builder() {
    return new LoyaltyComponentBuilder();
  }

  /**
   * Collects the three required inputs; build() throws if any setter was skipped, and each setter
   * rejects null.
   */
  private static final class LoyaltyComponentBuilder implements
      LoyaltyBuilder.LoyaltyComponent.Builder {
    private LoyaltyInteractor interactor;

    private LoyaltyView view;

    private LoyaltyBuilder.LoyaltyDependencies dependencies;

    @Override
    public LoyaltyBuilder.LoyaltyComponent build() {
      // Checks run in this order, so the first missing input named is the interactor.
      Preconditions.checkBuilderRequirement(interactor, LoyaltyInteractor.class);
      Preconditions.checkBuilderRequirement(view, LoyaltyView.class);
      Preconditions.checkBuilderRequirement(dependencies, LoyaltyBuilder.LoyaltyDependencies.class);
      return new LoyaltyComponentImpl(dependencies, interactor, view);
    }

    @Override
    public LoyaltyComponentBuilder setInteractor(LoyaltyInteractor interactor) {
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

  /**
   * Holds the object graph for one loyalty screen; DoubleCheck-wrapped providers yield one
   * instance per component, the rest create on each get().
   */
  private static final class LoyaltyComponentImpl implements LoyaltyBuilder.LoyaltyComponent {
    private final LoyaltyBuilder.LoyaltyDependencies dependencies;

    private final LoyaltyComponentImpl loyaltyComponentImpl = this;

    private Provider<LoyaltyView> viewProvider;

    private Provider<LoyaltyInteractor.LoyaltyPresenter> presenterProvider;

    private Provider<sortsetting.MutableSortSettingStream> mutableSortSettingStreamProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<LoyaltyApi> loyaltyApiProvider;

    private Provider<LoyaltyRemoteSourceImpl> loyaltyRemoteSourceImplProvider;

    private Provider loyaltyRemoteSourceProvider;

    private Provider<LoyaltyDataRepository> loyaltyDataRepositoryProvider;

    private Provider<LoyaltyRepository> loyaltyRepositoryProvider;

    private Provider<LoyaltyInteractor> interactorProvider;

    private Provider<SortSettingSelector.SortSettingsPresenter> sortSettingsPresenterProvider;

    private Provider<LoyaltyBuilder.LoyaltyComponent> loyaltyComponentProvider;

    private Provider<FullScreenView> fullScreenViewProvider;

    private Provider<LoyaltyRouter> loyaltyRouterProvider;

    private LoyaltyComponentImpl(LoyaltyBuilder.LoyaltyDependencies dependenciesParam,
        LoyaltyInteractor interactorParam, LoyaltyView viewParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, interactorParam, viewParam);
    }

    /**
     * Order matters: every provider must be assigned before a later line passes it on, e.g. the
     * router factory needs the component, view, interactor and full-screen view providers.
     */
    private void initialize(LoyaltyBuilder.LoyaltyDependencies dependenciesParam,
        final LoyaltyInteractor interactorParam, final LoyaltyView viewParam) {
      this.viewProvider = InstanceFactory.create(viewParam);
      // The view itself serves as the presenter, cached once per component.
      this.presenterProvider = DoubleCheck.provider((Provider) viewProvider);
      this.mutableSortSettingStreamProvider = DoubleCheck.provider((Provider) LoyaltySingletonFactory.create());
      this.apiClientProvider = new ApiClientProvider(dependenciesParam);
      // The API, remote source and repository are each created once and shared through this chain.
      this.loyaltyApiProvider = DoubleCheck.provider((Provider) LoyaltyApiFactory.create(apiClientProvider));
      this.loyaltyRemoteSourceImplProvider = LoyaltyRemoteSourceImpl_Factory.create(loyaltyApiProvider);
      this.loyaltyRemoteSourceProvider = DoubleCheck.provider((Provider) loyaltyRemoteSourceImplProvider);
      this.loyaltyDataRepositoryProvider = LoyaltyDataRepository_Factory.create(loyaltyRemoteSourceProvider);
      this.loyaltyRepositoryProvider = DoubleCheck.provider((Provider) loyaltyDataRepositoryProvider);
      this.interactorProvider = InstanceFactory.create(interactorParam);
      this.sortSettingsPresenterProvider = DoubleCheck.provider((Provider) LoyaltySortSettingsFactory.create(interactorProvider));
      // The component passes itself to the router factory so the router can build child scopes.
      this.loyaltyComponentProvider = InstanceFactory.create(loyaltyComponentImpl);
      // Reads the full-screen view from dependencies on every get(), so nothing is cached here.
      this.fullScreenViewProvider = new ViewUtilsProvider(dependenciesParam);
      this.loyaltyRouterProvider = DoubleCheck.provider((Provider) LoyaltyRouterFactory.create(loyaltyComponentProvider, viewProvider, interactorProvider, fullScreenViewProvider));
    }

    @Override
    public void inject(Interactor interactor) {
      injectFragment((LoyaltyInteractor) interactor);
    }

    /**
     * Presenter is fetched twice but DoubleCheck returns the same instance both times. Any getter
     * returning null throws, leaving the interactor partly injected.
     */
    private LoyaltyInteractor injectInteractor(LoyaltyInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
      LoyaltyMembersInjector.injectListener(instance, presenterProvider.get());
      LoyaltyMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getConfigStream()));
      LoyaltyMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.getAndroidEventsService()));
      LoyaltyMembersInjector.injectSortSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.getListener()));
      LoyaltyMembersInjector.injectPresenter(instance, mutableSortSettingStreamProvider.get());
      LoyaltyMembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()));
      // Retrieve-loyalty stream comes from the getter named getImageLoader.
      LoyaltyMembersInjector.injectViewUtils(instance, Preconditions.checkNotNullFromComponent(dependencies.getImageLoader()));
      LoyaltyMembersInjector.injectRepository(instance, loyaltyRepositoryProvider.get());
      // Loyalty stream comes from getVenueStream.
      LoyaltyMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getVenueStream()));
      LoyaltyMembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream()));
      return instance;
    }

    public void injectFragment(LoyaltyInteractor instance) {
      injectInteractor(instance);
    }

    @Override
    public LoyaltyRouter buildRouter() {
      // Repeated calls return the same router because the provider is cached.
      return loyaltyRouterProvider.get();
    }

    @Override
    public events.AndroidEventsService getAndroidEventsService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAndroidEventsService());
    }

    @Override
    public AppCompatActivity getActivity() {
      return Preconditions.checkNotNullFromComponent(dependencies.getActivity());
    }

    @Override
    public ActionQueue getAppComponent() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAppComponent());
    }

    @Override
    public retrieval.RetrieveLoyaltyStream getRetrieveLoyaltyStream() {
      // These pass-through getters may read a differently named dependency getter; the return type
      // shows what is actually supplied.
      return Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
    }

    @Override
    public app.payments.sources.PaymentSourcesRelay getPaymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCrashReporter());
    }

    @Override
    public wallet.GooglePayCheckout getGooglePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGooglePayCheckout());
    }

    @Override
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor getOrderStatusInteractor(
        ) {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
    }

    @Override
    public ApiClient getApiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
    }

    @Override
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor getOrderPartyInteractor(
        ) {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
    }

    @Override
    public OrderRepository getOrderRepositoryInstance() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepositoryInstance());
    }

    @Override
    public userstatus.UserStatusStream getUserStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
    }

    @Override
    public app.state.StateRelay getStateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCartRepository());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(dependencies.context());
    }

    @Override
    public FullScreenView getFullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
    }

    @Override
    public config.ConfigStream getConfigStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getConfigStream());
    }

    @Override
    public login.LoginRequestStream getLoginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
    }

    @Override
    public scheduler.SchedulerProvider getSchedulerProviderInstance() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
    }

    @Override
    public AdsStream getAdsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlags());
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenProvider());
    }

    @Override
    public preferences.Preferences getPreferences() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPreferences());
    }

    @Override
    public favourites.FavouritesStream getFavouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCurrencyFormatter());
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository());
    }

    @Override
    public sortsetting.SortSettingStream getSortSettingStream() {
      // Same instance the interactor received, so sort changes made there are seen here.
      return mutableSortSettingStreamProvider.get();
    }

    @Override
    public loyalty.LoyaltyStream getLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getVenueStream());
    }

    @Override
    public SortSettingSelector.SortSettingsPresenter getSortSettingsPresenter(
        ) {
      return sortSettingsPresenterProvider.get();
    }

    /**
     * Defers reading the client until the API is first built, and checks it is not null then.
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
