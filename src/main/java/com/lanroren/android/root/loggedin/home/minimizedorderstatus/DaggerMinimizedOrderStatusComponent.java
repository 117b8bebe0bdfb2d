package com.lanroren.android.root.loggedin.home.minimizedorderstatus;

import android.content.Context;

import app.ads.home.AdsStream;
import app.config.data.ConfigStream;
import app.core.ActionQueue;
import app.events.AndroidEventsService;
import app.favourites.FavouritesStream;
import app.login.LoginRequestStream;
import app.loyalty.LoyaltyStream;
import app.payments.sources.PaymentSourcesRelay;
import app.scheduler.SchedulerProvider2;
import app.state.StateRelay;
import app.user.UserStatusStream;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;

import F6.h_2;
import F6.k_2;

import javax.inject.Provider;

import wallet.GooglePayCheckout;

/**
 * Component for the minimized order status screen. It is built only through builder(), since the
 * constructor is private.
 */
public final class DaggerMinimizedOrderStatusComponent {
  private DaggerMinimizedOrderStatusComponent() {
  }

  public static MinimizedOrderStatusBuilder.MinimizedOrderStatusComponent.Builder builder(
      ) {
    return new Builder();
  }

  /**
   * All three setters should be called before build(). Each field is passed to V6.d_2.a there
   * before the component is made.
   */
  private static final class Builder implements MinimizedOrderStatusBuilder.MinimizedOrderStatusComponent.Builder {
    private MinimizedOrderStatusInteractor interactor;

    private MinimizedOrderStatusBuilder.Dependencies dependencies;

    private MinimizedOrderStatusView view;

    @Override
    public MinimizedOrderStatusBuilder.MinimizedOrderStatusComponent build() {
      V6.d_2.a(interactor, MinimizedOrderStatusInteractor.class);
      V6.d_2.a(view, MinimizedOrderStatusView.class);
      V6.d_2.a(dependencies, MinimizedOrderStatusBuilder.Dependencies.class);
      return new MinimizedOrderStatusComponentImpl(dependencies, interactor, view);
    }

    @Override
    public Builder interactor(MinimizedOrderStatusInteractor interactor) {
      this.interactor = V6.d_2.b(interactor);
      return this;
    }

    @Override
    public Builder dependencies(MinimizedOrderStatusBuilder.Dependencies dependencies) {
      this.dependencies = V6.d_2.b(dependencies);
      return this;
    }

    @Override
    public Builder view(MinimizedOrderStatusView view) {
      this.view = V6.d_2.b(view);
      return this;
    }
  }

  private static final class MinimizedOrderStatusComponentImpl implements MinimizedOrderStatusBuilder.MinimizedOrderStatusComponent {
    /**
     * Java sets this field before the constructor body runs, so initialize() wraps the allocated
     * instance in componentProvider.
     */
    private final MinimizedOrderStatusComponentImpl component = this;

    private MinimizedOrderStatusBuilder.Dependencies dependencies;

    private Provider interactorProvider;

    private Provider scopedViewProvider;

    private Provider viewProvider;

    private Provider routerBuilderProvider;

    private Provider componentProvider;

    private Provider utilViewProvider;

    private Provider routerProvider;

    private MinimizedOrderStatusComponentImpl(MinimizedOrderStatusBuilder.Dependencies dependenciesParam,
        MinimizedOrderStatusInteractor interactorParam, MinimizedOrderStatusView viewParam) {
      // Stored before initialize(); the getters below read this field on each call.
      this.dependencies = dependenciesParam;

      initialize(dependenciesParam, interactorParam, viewParam);
    }

    private void initialize(final MinimizedOrderStatusBuilder.Dependencies dependenciesParam,
        final MinimizedOrderStatusInteractor interactorParam, final MinimizedOrderStatusView viewParam) {
      // Order matters: each provider is passed by value into later ones. viewProvider must be set
      // before scopedViewProvider and routerProvider, and interactorProvider before
      // routerBuilderProvider. If assigned later, they would receive null.
      this.viewProvider = V6.c_2.a(viewParam);
      this.scopedViewProvider = V6.a_2.a(viewProvider);
      this.interactorProvider = V6.c_2.a(interactorParam);
      this.routerBuilderProvider = V6.a_2.a(VenueMenuBuilderFactory.a(interactorProvider));
      this.componentProvider = V6.c_2.a(component);
      // Reads getFullScreenView() only when get() is called, so dependencies must be ready by the
      // first router request.
      this.utilViewProvider = new UtilViewProvider(dependenciesParam);
      // Argument order must match MinimizedOrderStatusRouterFactory's constructor: component,
      // view, interactor, full-screen view. The providers are untyped, so a swap fails only at the
      // casts in get().
      this.routerProvider = V6.a_2.a(MinimizedOrderStatusRouterFactory.a(componentProvider, viewProvider, interactorProvider, utilViewProvider));
    }

    @Override
    public AndroidEventsService getAndroidEventsService() {
      // Each getter asks dependencies again on every call; this class keeps no copy.
      return V6.d_2.d(dependencies.getAppDependencies());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return V6.d_2.d(dependencies.getFirebaseAnalytics());
    }

    @Override
    public UserStatusStream getUserStatusStream() {
      return V6.d_2.d(dependencies.userStatusStream());
    }

    @Override
    public StateRelay getStateRelay() {
      return V6.d_2.d(dependencies.getDependencyC());
    }

    @Override
    public Context context() {
      return V6.d_2.d(dependencies.context());
    }

    @Override
    public FullScreenView getFullScreenView() {
      return V6.d_2.d(dependencies.getFullScreenView());
    }

    @Override
    public ConfigStream getConfigStream() {
      return V6.d_2.d(dependencies.getConfigStream());
    }

    @Override
    public LoginRequestStream getLoginRequestStream() {
      return V6.d_2.d(dependencies.getDependencyE());
    }

    @Override
    public AdsStream getAdsStream() {
      return V6.d_2.d(dependencies.getDependencyF());
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return V6.d_2.d(dependencies.getPushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay getPaymentSourcesRelay() {
      return V6.d_2.d(dependencies.getDependencyH());
    }

    @Override
    public c2.b_2 getDependencyI() {
      return V6.d_2.d(dependencies.getDependencyI());
    }

    @Override
    public H1.b_2 getDependencyJ() {
      return V6.d_2.d(dependencies.getDependencyJ());
    }

    @Override
    public FavouritesStream getFavouritesStream() {
      return V6.d_2.d(dependencies.getDependencyK());
    }

    @Override
    public OrderPartyInteractor getOrderPartyInteractor() {
      return V6.d_2.d(dependencies.getOrderPartyInteractor());
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return V6.d_2.d(dependencies.getOrderPartyRepository());
    }

    @Override
    public LoyaltyStream getLoyaltyStream() {
      return V6.d_2.d(dependencies.getDependencyO());
    }

    @Override
    public androidx.appcompat.app.d_2 getActivity() {
      return V6.d_2.d(dependencies.getActivity());
    }

    @Override
    public OrderStatusInteractor getOrderStatusInteractor() {
      return V6.d_2.d(dependencies.getOrderStatusInteractor());
    }

    @Override
    public SchedulerProvider2 getSchedulerProvider() {
      return V6.d_2.d(dependencies.getSchedulerProvider());
    }

    @Override
    public OrderRepository getOrderRepository() {
      return V6.d_2.d(dependencies.getOrderRepository());
    }

    @Override
    public ActionQueue getActionQueue() {
      return V6.d_2.d(dependencies.getActionQueue());
    }

    @Override
    public ApiClient getApiClient() {
      return V6.d_2.d(dependencies.getApiClient());
    }

    @Override
    public GooglePayCheckout getGooglePayCheckout() {
      return V6.d_2.d(dependencies.getGooglePayCheckout());
    }

    @Override
    public MinimizedOrderStatusRouter getRouter() {
      // Casts the provider value; the factory returns a MinimizedOrderStatusRouter.
      return (MinimizedOrderStatusRouter) routerProvider.get();
    }

    @Override
    public VenueMenuFragment.VenueMenuListener getVenueMenuListener() {
      return (VenueMenuFragment.VenueMenuListener) routerBuilderProvider.get();
    }

    @Override
    public void inject(h_2 interactor) {
      // interactor must be a MinimizedOrderStatusInteractor, or the cast throws.
      injectInteractor((MinimizedOrderStatusInteractor) interactor);
    }

    public void injectInteractor(MinimizedOrderStatusInteractor interactor) {
      injectInteractorMembers(interactor);
    }

    private MinimizedOrderStatusInteractor injectInteractorMembers(
        MinimizedOrderStatusInteractor instance) {
      // The presenter is handed over twice: first through k_2.a, then injectPresenter. Both take
      // it from scopedViewProvider.
      k_2.a(instance, (MinimizedOrderStatusInteractor.Presenter) scopedViewProvider.get());
      MinimizedOrderStatusMembersInjector.injectPresenter(instance, (MinimizedOrderStatusInteractor.Presenter) scopedViewProvider.get());
      // Remaining fields come straight from dependencies, in no required order.
      MinimizedOrderStatusMembersInjector.injectInteractor(instance, V6.d_2.d(dependencies.getOrderStatusInteractor()));
      MinimizedOrderStatusMembersInjector.injectOrderStatus(instance, V6.d_2.d(dependencies.getOrderPartyInteractor()));
      MinimizedOrderStatusMembersInjector.injectOrderPartyRepository(instance, V6.d_2.d(dependencies.getOrderPartyRepository()));
      MinimizedOrderStatusMembersInjector.injectOrderRepository(instance, V6.d_2.d(dependencies.getOrderRepository()));
      MinimizedOrderStatusMembersInjector.injectNavigator(instance, V6.d_2.d(dependencies.getConfigStream()));
      MinimizedOrderStatusMembersInjector.injectProvider(instance, V6.d_2.d(dependencies.userStatusStream()));
      MinimizedOrderStatusMembersInjector.injectAnalytics(instance, V6.d_2.d(dependencies.getSchedulerProvider()));
      return instance;
    }

    /**
     * Provider that fetches the FullScreenView from dependencies on each get().
     */
    private static final class UtilViewProvider implements Provider<FullScreenView> {
      private final MinimizedOrderStatusBuilder.Dependencies dependencies;

      UtilViewProvider(MinimizedOrderStatusBuilder.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FullScreenView get() {
        return V6.d_2.d(dependencies.getFullScreenView());
      }
    }
  }
}
