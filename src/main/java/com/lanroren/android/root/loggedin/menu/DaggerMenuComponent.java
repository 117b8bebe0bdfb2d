package com.lanroren.android.root.loggedin.menu;

import android.content.Context;

import app.core.ActionQueue;
import ads.AdsStream;
import appconfig.AppConfig;
import config.ConfigStream;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import login.LoginRequestStream;
import loyaltystream.LoyaltyStream;
import paymentintents.PaymentIntentManager;
import app.payments.sources.PaymentSourcesRelay;
import schedulers.SchedulerProvider;
import app.state.StateRelay;
import userstatus.MutableUserStatusStream;
import userstatus.UserStatusStream;
import wallet.GooglePayCheckout;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor;
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileInteractor;
import com.lanroren.android.root.loggedin.payments.PaymentsFragment;
import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor;
import com.lanroren.android.root.loggedin.referrals.ReferralsInteractor;
import com.lanroren.android.root.loggedin.support.SupportInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.authentication.AuthApi;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.user.UserRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;

import javax.inject.Provider;

/**
 * Entry point for building the menu component; there are no instances of this class, only
 * builder() is used.
 */
public final class DaggerMenuComponent {
  private DaggerMenuComponent() {
  }

  public static MenuBuilder.MenuComponent.Builder builder() {
    return new MenuComponentBuilder();
  }

  /**
   * Collects the interactor, view and dependencies before build(); each setter returns this so
   * calls can be chained in any order.
   */
  private static final class MenuComponentBuilder implements MenuBuilder.MenuComponent.Builder {
    private MenuBuilder.MenuDependencies dependencies;

    private MenuInteractor interactor;

    private MenuView view;

    @Override
    public MenuComponentBuilder interactor(MenuInteractor interactor) {
      this.interactor = V6.d_2.b(interactor);
      return this;
    }

    @Override
    public MenuComponentBuilder dependencies(MenuBuilder.MenuDependencies dependencies) {
      this.dependencies = V6.d_2.b(dependencies);
      return this;
    }

    @Override
    public MenuComponentBuilder view(MenuView view) {
      this.view = V6.d_2.b(view);
      return this;
    }

    /**
     * All three inputs are checked before construction, so a missing interactor, view or
     * dependencies stops the build here rather than surfacing later when a binding is first used.
     */
    @Override
    public MenuBuilder.MenuComponent build() {
      V6.d_2.a(interactor, MenuInteractor.class);
      V6.d_2.a(view, MenuView.class);
      V6.d_2.a(dependencies, MenuBuilder.MenuDependencies.class);
      return new MenuComponentImpl(dependencies, interactor, view);
    }
  }

  /**
   * Holds the providers for one menu scope. Listener and router providers are created once in
   * initialize(), while dependency accessors read from the dependencies object on every call.
   */
  private static final class MenuComponentImpl implements MenuBuilder.MenuComponent {
    /**
     * Lets the component hand itself to the router factory through componentProvider.
     */
    private final MenuComponentImpl component = this;

    private Provider<MenuView> viewProvider;

    private Provider<MenuInteractor.MenuPresenter> presenterProvider;

    private Provider<MenuInteractor> interactorProvider;

    private Provider<MenuProfileInteractor.Listener> provideProfileProvider;

    private Provider<PaymentsFragment.Listener> providePaymentsProvider;

    private Provider<SupportInteractor.Listener> provideSupportProvider;

    private Provider<RedemptionInteractor.RedemptionListener> provideRedemptionProvider;

    private Provider<ReferralsInteractor.Listener> provideReferralsProvider;

    private Provider<LoyaltyInteractor.LoyaltyListener> provideLoyaltyProvider;

    private Provider<MenuBuilder.MenuComponent> componentProvider;

    private Provider<FullScreenView> viewsProvider;

    private Provider<MenuRouter> providePresenterProvider;

    private final MenuBuilder.MenuDependencies dependencies;

    /**
     * The dependencies field is assigned before initialize() runs so that accessors and
     * injectMenu() can use it as soon as construction finishes.
     */
    private MenuComponentImpl(MenuBuilder.MenuDependencies dependenciesParam,
        MenuInteractor interactorParam, MenuView viewParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, interactorParam, viewParam);
    }

    /**
     * Order matters: viewProvider and interactorProvider must exist before the listener factories
     * and the presenter factory that capture them, and componentProvider must exist before the
     * router factory.
     */
    private void initialize(final MenuBuilder.MenuDependencies dependenciesParam,
        final MenuInteractor interactorParam, final MenuView viewParam) {
      this.viewProvider = V6.c_2.a(viewParam);
      // The view itself serves as the presenter.
      this.presenterProvider = V6.a_2.a((Provider) viewProvider);
      this.interactorProvider = V6.c_2.a(interactorParam);
      this.provideProfileProvider = V6.a_2.a(MenuProfileFactory.create(interactorProvider));
      this.providePaymentsProvider = V6.a_2.a(MenuPaymentsFactory.create(interactorProvider));
      this.provideSupportProvider = V6.a_2.a(MenuSupportFactory.create(interactorProvider));
      this.provideRedemptionProvider = V6.a_2.a(MenuRedemptionFactory.create(interactorProvider));
      this.provideReferralsProvider = V6.a_2.a(MenuReferralsFactory.create(interactorProvider));
      this.provideLoyaltyProvider = V6.a_2.a(MenuLoyaltyFactory.create(interactorProvider));
      // Passes this component to the router factory, so the router can reach the same scope it was
      // built in.
      this.componentProvider = V6.c_2.a(component);
      // Reads fullScreenView from the dependencies on every get() instead of capturing one
      // instance at build time.
      this.viewsProvider = new ViewsProvider(dependenciesParam);
      // The router is built from the component, the menu view, the full-screen view and the
      // interactor; no router exists until router() is first called.
      this.providePresenterProvider = V6.a_2.a(MenuPresenterFactory.create(componentProvider, viewProvider, viewsProvider, interactorProvider));
    }

    public void inject(MenuInteractor interactor) {
      injectMenu(interactor);
    }

    /**
     * Casts without checking; passing anything other than a MenuInteractor throws
     * ClassCastException.
     */
    @Override
    public void j0(F6.h_2 interactor) {
      inject((MenuInteractor) interactor);
    }

    @Override
    public AuthApi authApi() {
      return V6.d_2.d(dependencies.authApi());
    }

    @Override
    public MutableUserStatusStream mutableUserStatusStream() {
      return V6.d_2.d(dependencies.mutableUserStatusStream());
    }

    @Override
    public AdsStream adsStream() {
      return V6.d_2.d(dependencies.adsStream());
    }

    @Override
    public UserStatusStream userStatusStream() {
      return V6.d_2.d(dependencies.userStatusStream());
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return V6.d_2.d(dependencies.loginRequestStream());
    }

    @Override
    public FavouritesStream favouritesStream() {
      return V6.d_2.d(dependencies.favouritesStream());
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return V6.d_2.d(dependencies.loyaltyStream());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return V6.d_2.d(dependencies.paymentSourcesRelay());
    }

    @Override
    public StateRelay stateRelay() {
      return V6.d_2.d(dependencies.stateRelay());
    }

    @Override
    public UserRepository userRepository() {
      return V6.d_2.d(dependencies.userRepository());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return V6.d_2.d(dependencies.orderPartyRepository());
    }

    @Override
    public PaymentIntentManager paymentIntentManager() {
      return V6.d_2.d(dependencies.paymentIntentManager());
    }

    @Override
    public FullScreenView fullScreenView() {
      return V6.d_2.d(dependencies.fullScreenView());
    }

    @Override
    public ConfigStream configStream() {
      return V6.d_2.d(dependencies.configStream());
    }

    @Override
    public AppConfig appConfig() {
      return V6.d_2.d(dependencies.appConfig());
    }

    @Override
    public GooglePayCheckout googlePayCheckout() {
      return V6.d_2.d(dependencies.googlePayCheckout());
    }

    @Override
    public OrderStatusInteractor orderStatusInteractor() {
      return V6.d_2.d(dependencies.orderStatusInteractor());
    }

    @Override
    public OrderPartyInteractor orderPartyInteractor() {
      return V6.d_2.d(dependencies.orderPartyInteractor());
    }

    @Override
    public androidx.appcompat.app.d_2 activity() {
      return V6.d_2.d(dependencies.activity());
    }

    @Override
    public Context context() {
      return V6.d_2.d(dependencies.context());
    }

    @Override
    public FirebaseAnalytics analytics() {
      return V6.d_2.d(dependencies.analytics());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return V6.d_2.d(dependencies.schedulerProvider());
    }

    @Override
    public ActionQueue actionQueue() {
      return V6.d_2.d(dependencies.actionQueue());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return V6.d_2.d(dependencies.pushTokenProvider());
    }

    @Override
    public ApiClient apiClient() {
      return V6.d_2.d(dependencies.apiClient());
    }

    @Override
    public OrderRepository orderRepository() {
      return V6.d_2.d(dependencies.orderRepository());
    }

    @Override
    public AndroidEventsService androidEventsService(
        ) {
      return V6.d_2.d(dependencies.androidEventsService());
    }

    /**
     * Goes through providePresenterProvider, which returns a MenuRouter despite the provider's
     * name.
     */
    @Override
    public MenuRouter router() {
      return providePresenterProvider.get();
    }

    @Override
    public MenuProfileInteractor.Listener menuProfileListener() {
      return provideProfileProvider.get();
    }

    @Override
    public PaymentsFragment.Listener paymentsListener() {
      return providePaymentsProvider.get();
    }

    @Override
    public SupportInteractor.Listener supportListener() {
      return provideSupportProvider.get();
    }

    @Override
    public RedemptionInteractor.RedemptionListener redemptionListener() {
      return provideRedemptionProvider.get();
    }

    @Override
    public ReferralsInteractor.Listener referralsListener() {
      return provideReferralsProvider.get();
    }

    @Override
    public LoyaltyInteractor.LoyaltyListener loyaltyListener() {
      return provideLoyaltyProvider.get();
    }

    /**
     * Sets the presenter and each stream or service field on an existing interactor. Values come
     * from dependencies at the time of the call, so injecting twice may store different instances.
     */
    private MenuInteractor injectMenu(MenuInteractor instance) {
      // The presenter is handed over twice, first through F6.k_2.a and then through the members
      // injector; each takes its own get() call.
      F6.k_2.a(instance, presenterProvider.get());
      MenuMembersInjector.injectPresenter(instance, presenterProvider.get());
      MenuMembersInjector.injectUserStatusStream(instance, V6.d_2.d(dependencies.mutableUserStatusStream()));
      MenuMembersInjector.injectConfigStream(instance, V6.d_2.d(dependencies.configStream()));
      MenuMembersInjector.injectAnalytics(instance, V6.d_2.d(dependencies.analytics()));
      MenuMembersInjector.injectAndroidEventsService(instance, V6.d_2.d(dependencies.androidEventsService()));
      // The listener is taken from dependencies.menuListener(), which no component accessor
      // exposes.
      MenuMembersInjector.injectListener(instance, V6.d_2.d(dependencies.menuListener()));
      MenuMembersInjector.injectLoginRequestStream(instance, V6.d_2.d(dependencies.loginRequestStream()));
      return instance;
    }

    /**
     * Defers the fullScreenView lookup until get() so the router receives the dependency's current
     * value.
     */
    private static final class ViewsProvider implements Provider<FullScreenView> {
      private final MenuBuilder.MenuDependencies dependencies;

      ViewsProvider(MenuBuilder.MenuDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FullScreenView get() {
        return V6.d_2.d(dependencies.fullScreenView());
      }
    }
  }
}
