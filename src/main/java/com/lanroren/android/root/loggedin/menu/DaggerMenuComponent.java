/*
 * Builds the menu screen's Dagger component. A builder collects the interactor, the view and the
 * parent MenuDependencies, checks that all three are set, and constructs the component, which
 * creates its providers once in initialize. Most getters forward straight to the parent and pass
 * the result through Preconditions.checkNotNullFromComponent, so a null from the parent throws at
 * the call site, and several differently named getters return the same parent object. The
 * listeners for the profile, payments, support, redemption, referrals and loyalty screens, and the
 * MenuRouter, are derived from the interactor behind DoubleCheck, so each is created on first
 * request and then reused. inject fills the interactor's fields from the presenter and the parent.
 */
package com.lanroren.android.root.loggedin.menu;

import android.content.Context;

import app.core.ActionQueue;
import ads.AdsStream;
import verification.MobileVerificationRequestStream;
import config.ConfigStream;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryFragment;
import app.payments.sources.PaymentSourcesRelay;
import scheduler.SchedulerProvider;
import retrieval.RetrieveLoyaltyStream;
import orders.RefreshOrdersStream;
import com.brivobex.data.venue.VenueRepository;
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor_MembersInjector;
import com.uber.rib.core.Interactor;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds nothing itself; components are obtained only through builder().
 */
public final class DaggerMenuComponent {
  /**
   * Private so the class cannot be instantiated; builder() is the way in.
   */
  private DaggerMenuComponent() {
  }

  /**
   * Each call returns a fresh builder, so separate builders share no state.
   */
  public static MenuBuilder.MenuComponent.Builder builder() {
    return new MenuComponentBuilder();
  }

  /**
   * Collects the three inputs the component needs; nothing is checked for completeness until
   * build.
   */
  private static final class MenuComponentBuilder implements MenuBuilder.MenuComponent.Builder {
    private MenuBuilder.MenuDependencies dependencies;

    private MenuInteractor interactor;

    private MenuView view;

    @Override
    public MenuComponentBuilder setInteractor(MenuInteractor interactor) {
      // checkNotNull throws NullPointerException at once on a null argument, so a bad value
      // surfaces here rather than at build; the same holds for the other two setters.
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public MenuComponentBuilder setDependencies(MenuBuilder.MenuDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public MenuComponentBuilder setView(MenuView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MenuBuilder.MenuComponent build() {
      // Each check throws IllegalStateException if its setter was never called; checks run in this
      // order, so a missing interactor is reported before a missing view or dependencies.
      Preconditions.checkBuilderRequirement(interactor, MenuInteractor.class);
      Preconditions.checkBuilderRequirement(view, MenuView.class);
      Preconditions.checkBuilderRequirement(dependencies, MenuBuilder.MenuDependencies.class);
      // Every build creates a new component, so two builds with the same inputs share the
      // interactor and view but each keeps its own cached listeners and router.
      return new MenuComponentImpl(dependencies, interactor, view);
    }
  }

  /**
   * Provider fields are assigned once in initialize and then read by the getters and by
   * injectMenu.
   */
  private static final class MenuComponentImpl implements MenuBuilder.MenuComponent {
    /**
     * Self-reference that componentProvider wraps, so the MenuRouter factory can receive the
     * component that holds it.
     */
    private final MenuComponentImpl component = this;

    private Provider<MenuView> viewProvider;

    private Provider<MenuInteractor.MenuPresenter> presenterProvider;

    private Provider<MenuInteractor> interactorProvider;

    private Provider<MenuProfileInteractor.Listener> provideProfileProvider;

    private Provider<PaymentsFragment.Listener> providePaymentsProvider;

    private Provider<SupportInteractor.SupportListener> provideSupportProvider;

    private Provider<RedemptionInteractor.RedemptionListener> provideRedemptionProvider;

    private Provider<ReferralsInteractor.ReferralsInteractorListener> provideReferralsProvider;

    private Provider<LoyaltyInteractor.LoyaltyListener> provideLoyaltyProvider;

    private Provider<MenuBuilder.MenuComponent> componentProvider;

    private Provider<FullScreenView> viewsProvider;

    private Provider<MenuRouter> providePresenterProvider;

    /**
     * Kept for the forwarding getters, which ask the parent again on every call; nothing read
     * through it is cached here.
     */
    private final MenuBuilder.MenuDependencies dependencies;

    private MenuComponentImpl(MenuBuilder.MenuDependencies dependenciesParam,
        MenuInteractor interactorParam, MenuView viewParam) {
      this.dependencies = dependenciesParam;
      // Must run before any getter is used, since the getters read the providers that initialize
      // assigns.
      initialize(dependenciesParam, interactorParam, viewParam);
    }

    private void initialize(final MenuBuilder.MenuDependencies dependenciesParam,
        final MenuInteractor interactorParam, final MenuView viewParam) {
      // InstanceFactory wraps the supplied object, so get returns that same view on every call.
      this.viewProvider = InstanceFactory.create(viewParam);
      // The presenter is the view itself, reached through a raw Provider cast; this relies on
      // MenuView being a MenuInteractor.MenuPresenter, and the check happens only where the value
      // is used as a presenter.
      this.presenterProvider = DoubleCheck.provider((Provider) viewProvider);
      this.interactorProvider = InstanceFactory.create(interactorParam);
      // Each listener factory passes the interactor to a MenuModule method; DoubleCheck makes that
      // call once per component and returns the stored listener on every later request.
      this.provideProfileProvider = DoubleCheck.provider(MenuProfileFactory.create(interactorProvider));
      this.providePaymentsProvider = DoubleCheck.provider(MenuPaymentsFactory.create(interactorProvider));
      this.provideSupportProvider = DoubleCheck.provider(MenuSupportFactory.create(interactorProvider));
      this.provideRedemptionProvider = DoubleCheck.provider(MenuRedemptionFactory.create(interactorProvider));
      this.provideReferralsProvider = DoubleCheck.provider(MenuReferralsFactory.create(interactorProvider));
      this.provideLoyaltyProvider = DoubleCheck.provider(MenuLoyaltyFactory.create(interactorProvider));
      // Exposes this component through a Provider so the router factory can take it as an input.
      this.componentProvider = InstanceFactory.create(component);
      // Not wrapped in DoubleCheck, so each get asks the parent again; the router is cached,
      // though, so only its first creation reads this.
      this.viewsProvider = new ViewsProvider(dependenciesParam);
      // The router is built lazily from the component, view, full-screen view and interactor on
      // the first getComponent call; later calls return the same router.
      this.providePresenterProvider = DoubleCheck.provider(MenuPresenterFactory.create(componentProvider, viewProvider, viewsProvider, interactorProvider));
    }

    public void inject(MenuInteractor interactor) {
      injectMenu(interactor);
    }

    @Override
    public void inject(Interactor interactor) {
      // Any Interactor that is not a MenuInteractor makes this cast throw ClassCastException.
      inject((MenuInteractor) interactor);
    }

    @Override
    public AuthApi getAuthApi() {
      // Like every parent-forwarding getter here, this calls the parent each time and throws
      // NullPointerException if the parent returns null.
      return Preconditions.checkNotNullFromComponent(dependencies.authApi());
    }

    @Override
    public MutableUserStatusStream getMutableUserStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.mutableUserStatusStream());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.adsStream());
    }

    @Override
    public UserStatusStream userStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
    }

    @Override
    public LoginRequestStream getLoginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loginRequestStream());
    }

    @Override
    public FavouritesStream getFavouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.favouritesStream());
    }

    @Override
    public LoyaltyStream getLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.paymentSourcesRelay());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.stateRelay());
    }

    @Override
    public UserRepository getUserRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.userRepository());
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository());
    }

    @Override
    public MobileVerificationRequestStream mobileVerificationRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.mobileVerificationRequestStream());
    }

    @Override
    public FullScreenView getFullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
    }

    @Override
    public ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.configStream());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      // Reads the same dependencies.analytics() as analytics(), getAnalytics() and
      // getFirebaseAnalytics(), so all four return the parent's one object.
      return Preconditions.checkNotNullFromComponent(dependencies.analytics());
    }

    @Override
    public GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.googlePayCheckout());
    }

    @Override
    public OrderStatusInteractor getOrderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderStatusInteractor());
    }

    @Override
    public OrderPartyInteractor getOrderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor());
    }

    @Override
    public AppCompatActivity activity() {
      return Preconditions.checkNotNullFromComponent(dependencies.activity());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(dependencies.context());
    }

    @Override
    public FirebaseAnalytics analytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.analytics());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
    }

    @Override
    public ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(dependencies.actionQueue());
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
    public OrderRepository getOrderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderRepository());
    }

    @Override
    public AndroidEventsService androidEventsService(
        ) {
      return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public MenuRouter getComponent() {
      // Returns the MenuRouter held by providePresenterProvider, so it is created on the first
      // call and the same instance is returned afterwards.
      return providePresenterProvider.get();
    }

    @Override
    public MenuProfileInteractor.Listener getMenuProfileListener() {
      // Same listener object on every call for this component, because the provider behind it is a
      // DoubleCheck.
      return provideProfileProvider.get();
    }

    @Override
    public PaymentsFragment.Listener paymentsListener() {
      return providePaymentsProvider.get();
    }

    @Override
    public SupportInteractor.SupportListener getSupportListener() {
      return provideSupportProvider.get();
    }

    @Override
    public RedemptionInteractor.RedemptionListener redemptionListener() {
      return provideRedemptionProvider.get();
    }

    @Override
    public ReferralsInteractor.ReferralsInteractorListener getInteractorListener() {
      return provideReferralsProvider.get();
    }

    @Override
    public LoyaltyInteractor.LoyaltyListener getLoyaltyListener() {
      return provideLoyaltyProvider.get();
    }

    @Override
    public AndroidEventsService getNavigation() {
      // getNavigation, getNavigator, getAndroidEvents, getAndroidEventsService and
      // androidEventsService all return dependencies.androidEventsService().
      return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public AndroidEventsService getNavigator() {
      return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public AndroidEventsService getAndroidEvents() {
      return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public AndroidEventsService getAndroidEventsService() {
      return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public MutableUserStatusStream getUserStatusStream() {
      // Both getUserStatusStream and getUserStatusRelay return the mutable stream, not the
      // read-only userStatusStream().
      return Preconditions.checkNotNullFromComponent(dependencies.mutableUserStatusStream());
    }

    @Override
    public MutableUserStatusStream getUserStatusRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.mutableUserStatusStream());
    }

    @Override
    public UserStatusStream getFullScreenController() {
      // Returns the parent's read-only UserStatusStream.
      return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
    }

    @Override
    public StateRelay getPreferences() {
      // Returns the parent's StateRelay, the same object as stateRelay() and getStateRelay().
      return Preconditions.checkNotNullFromComponent(dependencies.stateRelay());
    }

    @Override
    public StateRelay getStateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.stateRelay());
    }

    @Override
    public FullScreenView getViewRegistry() {
      // Returns the parent's FullScreenView, the same object that ViewsProvider supplies to the
      // router.
      return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
    }

    @Override
    public FirebaseAnalytics getAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.analytics());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.analytics());
    }

    @Override
    public RetrieveLoyaltyStream getRetrieveLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.retrieveLoyaltyStream());
    }

    @Override
    public ApiClient getApiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
    }

    @Override
    public AppCompatActivity getActivity() {
      return Preconditions.checkNotNullFromComponent(dependencies.activity());
    }

    @Override
    public GooglePayCheckout getGooglePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.googlePayCheckout());
    }

    @Override
    public PaymentSourcesRelay getPaymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.paymentSourcesRelay());
    }

    @Override
    public AdsStream getAdsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.adsStream());
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.pushTokenProvider());
    }

    @Override
    public RefreshOrdersStream getRefreshOrdersStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.refreshOrdersStream());
    }

    @Override
    public VenueRepository getVenueRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.venueRepository());
    }

    @Override
    public TransactionHistoryFragment.Listener getTransactionHistoryListener() {
      // Unlike the other listeners, this one has no provider: each call runs the module method
      // again with the stored interactor.
      return MenuBuilder.MenuModule.provideTransactionHistoryBuilder(interactorProvider.get());
    }

    // What the order history's venue menu asks of TransactionHistoryDependencies

    @Override
    public OrderPartyInteractor orderPartyInteractor() {
      // These four getters read the same parent members as getOrderPartyInteractor,
      // getOrderPartyRepository, getRetrieveLoyaltyStream and activity.
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository());
    }

    @Override
    public RetrieveLoyaltyStream retrieveLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.retrieveLoyaltyStream());
    }

    @Override
    public AppCompatActivity appCompatActivity() {
      return Preconditions.checkNotNullFromComponent(dependencies.activity());
    }

    /**
     * Sets fields on the interactor it is given and returns that same instance; no new interactor
     * is created.
     */
    private MenuInteractor injectMenu(MenuInteractor instance) {
      // The presenter is handed over twice, first through Interactor_MembersInjector.injectPresenter and then through the members
      // injector; each takes its own get() call.
      Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
      MenuMembersInjector.injectPresenter(instance, presenterProvider.get());
      // Each value is read from the parent at injection time; a null throws partway through,
      // leaving the fields set by earlier lines already assigned.
      MenuMembersInjector.injectUserStatusStream(instance, Preconditions.checkNotNullFromComponent(dependencies.mutableUserStatusStream()));
      MenuMembersInjector.injectConfigStream(instance, Preconditions.checkNotNullFromComponent(dependencies.configStream()));
      MenuMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.analytics()));
      MenuMembersInjector.injectAndroidEventsService(instance, Preconditions.checkNotNullFromComponent(dependencies.androidEventsService()));
      // The interactor's listener comes from the parent's menuListener, not from anything built in
      // this component.
      MenuMembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependencies.menuListener()));
      MenuMembersInjector.injectLoginRequestStream(instance, Preconditions.checkNotNullFromComponent(dependencies.loginRequestStream()));
      return instance;
    }

    /**
     * Adapts the parent's fullScreenView() to a Provider so the router factory can take it as an
     * input.
     */
    private static final class ViewsProvider implements Provider<FullScreenView> {
      private final MenuBuilder.MenuDependencies dependencies;

      ViewsProvider(MenuBuilder.MenuDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FullScreenView get() {
        // Asks the parent on every get, with the same null check as the component's getters.
        return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
      }
    }
  }
}
