/*
 * Dagger component that combines an interactor, a view and a Dependencies object into the
 * minimized order status graph. The Builder collects and null-checks the three inputs. build()
 * then passes them to MinimizedOrderStatusComponentImpl, whose initialize wires Provider chains
 * for the view, interactor, router and venue menu listener. Most getters forward straight to
 * Dependencies with a null check on every call, while getRouter and getVenueMenuListener come from
 * cached providers. inject fills the interactor's fields from the view and from Dependencies.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus;

import android.content.Context;

import ads.AdsStream;
import config.ConfigStream;
import app.core.ActionQueue;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import app.payments.sources.PaymentSourcesRelay;
import scheduler.SchedulerProvider;
import app.state.StateRelay;
import userstatus.UserStatusStream;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import javax.inject.Provider;

import wallet.GooglePayCheckout;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import androidx.appcompat.app.AppCompatActivity;

public final class DaggerMinimizedOrderStatusComponent {
  /**
   * The constructor is private, so the class is reached only through the static builder method.
   */
  private DaggerMinimizedOrderStatusComponent() {
  }

  public static MinimizedOrderStatusBuilder.MinimizedOrderStatusComponent.Builder builder(
      ) {
    // Returns a new, empty Builder on every call, so separate builds do not share inputs.
    return new Builder();
  }

  /**
   * All three setters should be called before build(). Each field is passed to Preconditions.checkBuilderRequirement there
   * before the component is made.
   */
  private static final class Builder implements MinimizedOrderStatusBuilder.MinimizedOrderStatusComponent.Builder {
    private MinimizedOrderStatusInteractor interactor;

    private MinimizedOrderStatusBuilder.Dependencies dependencies;

    private MinimizedOrderStatusView view;

    @Override
    public MinimizedOrderStatusBuilder.MinimizedOrderStatusComponent build() {
      // The checks run in interactor, view, dependencies order, so when several inputs are
      // missing, the interactor is the one reported.
      Preconditions.checkBuilderRequirement(interactor, MinimizedOrderStatusInteractor.class);
      Preconditions.checkBuilderRequirement(view, MinimizedOrderStatusView.class);
      Preconditions.checkBuilderRequirement(dependencies, MinimizedOrderStatusBuilder.Dependencies.class);
      return new MinimizedOrderStatusComponentImpl(dependencies, interactor, view);
    }

    @Override
    public Builder interactor(MinimizedOrderStatusInteractor interactor) {
      // A null argument throws NullPointerException here at once; build() still catches a setter
      // that was never called.
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder dependencies(MinimizedOrderStatusBuilder.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder view(MinimizedOrderStatusView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class MinimizedOrderStatusComponentImpl implements MinimizedOrderStatusBuilder.MinimizedOrderStatusComponent {
    /**
     * Holds this instance so initialize can wrap it in componentProvider; field initializers run
     * before the constructor body, so it is already set then.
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
      // Kept for the getters and injectInteractorMembers, which read Dependencies on every call
      // instead of through providers.
      this.dependencies = dependenciesParam;

      initialize(dependenciesParam, interactorParam, viewParam);
    }

    private void initialize(final MinimizedOrderStatusBuilder.Dependencies dependenciesParam,
        final MinimizedOrderStatusInteractor interactorParam, final MinimizedOrderStatusView viewParam) {
      // Order matters: each DoubleCheck or factory below takes providers created on earlier lines,
      // so moving a line above its inputs would hand it null.
      this.viewProvider = InstanceFactory.create(viewParam);
      // DoubleCheck caches the result of the first get(), so every caller receives the same view
      // instance.
      this.scopedViewProvider = DoubleCheck.provider(viewProvider);
      this.interactorProvider = InstanceFactory.create(interactorParam);
      // Wrapped in DoubleCheck, so getVenueMenuListener builds the listener from the interactor
      // once and then reuses it.
      this.routerBuilderProvider = DoubleCheck.provider(VenueMenuBuilderFactory.a(interactorProvider));
      // Exposes this component to the router factory as its first provider.
      this.componentProvider = InstanceFactory.create(component);
      this.utilViewProvider = new UtilViewProvider(dependenciesParam);
      // Arguments follow the factory's builder, view, interactor, viewState order; DoubleCheck
      // keeps one router result per component.
      this.routerProvider = DoubleCheck.provider(MinimizedOrderStatusRouterFactory.a(componentProvider, viewProvider, interactorProvider, utilViewProvider));
    }

    @Override
    public AndroidEventsService getAndroidEventsService() {
      // Each getter from here on asks Dependencies again on every call and throws
      // NullPointerException if it returns null; nothing is cached.
      return Preconditions.checkNotNullFromComponent(dependencies.getAppDependencies());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
    }

    @Override
    public UserStatusStream getUserStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
    }

    @Override
    public StateRelay getStateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDependencyC());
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
    public ConfigStream getConfigStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getConfigStream());
    }

    @Override
    public LoginRequestStream getLoginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDependencyE());
    }

    @Override
    public AdsStream getAdsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDependencyF());
    }

    @Override
    public PushTokenProvider getPushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay getPaymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDependencyH());
    }

    @Override
    public c2.b_2 getDependencyI() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDependencyI());
    }

    @Override
    public H1.b_2 getDependencyJ() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDependencyJ());
    }

    @Override
    public FavouritesStream getFavouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDependencyK());
    }

    @Override
    public OrderPartyInteractor getOrderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
    }

    @Override
    public OrderPartyRepository getOrderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository());
    }

    @Override
    public LoyaltyStream getLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDependencyO());
    }

    @Override
    public AppCompatActivity getActivity() {
      return Preconditions.checkNotNullFromComponent(dependencies.getActivity());
    }

    @Override
    public OrderStatusInteractor getOrderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
    }

    @Override
    public OrderRepository getOrderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
    }

    @Override
    public ActionQueue getActionQueue() {
      return Preconditions.checkNotNullFromComponent(dependencies.getActionQueue());
    }

    @Override
    public ApiClient getApiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
    }

    @Override
    public GooglePayCheckout getGooglePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGooglePayCheckout());
    }

    @Override
    public MinimizedOrderStatusRouter getRouter() {
      // The first call runs MinimizedOrderStatusRouterFactory, and later calls return the cached
      // object.
      return (MinimizedOrderStatusRouter) routerProvider.get();
    }

    @Override
    public VenueMenuFragment.VenueMenuListener getVenueMenuListener() {
      return (VenueMenuFragment.VenueMenuListener) routerBuilderProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // The argument is cast, so passing any other Interactor type throws ClassCastException.
      injectInteractor((MinimizedOrderStatusInteractor) interactor);
    }

    public void injectInteractor(MinimizedOrderStatusInteractor interactor) {
      injectInteractorMembers(interactor);
    }

    /**
     * Returns the same instance it was given, after its fields are set; each Dependencies value is
     * fetched and null-checked at this point.
     */
    private MinimizedOrderStatusInteractor injectInteractorMembers(
        MinimizedOrderStatusInteractor instance) {
      // The presenter is handed over twice: first through Interactor_MembersInjector.injectPresenter, then injectPresenter. Both take
      // it from scopedViewProvider.
      Interactor_MembersInjector.injectPresenter(instance, (MinimizedOrderStatusInteractor.Presenter) scopedViewProvider.get());
      MinimizedOrderStatusMembersInjector.injectPresenter(instance, (MinimizedOrderStatusInteractor.Presenter) scopedViewProvider.get());
      // Each remaining call writes its own interactor field, so a null-check failure on a later
      // line leaves the fields from earlier lines already set.
      MinimizedOrderStatusMembersInjector.injectInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor()));
      MinimizedOrderStatusMembersInjector.injectOrderStatus(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor()));
      MinimizedOrderStatusMembersInjector.injectOrderPartyRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository()));
      MinimizedOrderStatusMembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository()));
      MinimizedOrderStatusMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.getConfigStream()));
      MinimizedOrderStatusMembersInjector.injectProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.userStatusStream()));
      MinimizedOrderStatusMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()));
      return instance;
    }

    /**
     * Looks up the full screen view from Dependencies on every get() without caching;
     * routerProvider's DoubleCheck means building the router asks for it once.
     */
    private static final class UtilViewProvider implements Provider<FullScreenView> {
      private final MinimizedOrderStatusBuilder.Dependencies dependencies;

      UtilViewProvider(MinimizedOrderStatusBuilder.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
      }
    }
  }
}
