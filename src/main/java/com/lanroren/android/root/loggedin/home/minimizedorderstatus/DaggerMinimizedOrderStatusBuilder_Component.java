/*
 * Builds the graph for the minimized order status screen. The Builder requires a view, an
 * interactor and the parent dependencies. The component holds the presenter, creating it on first
 * use, and inject fills the interactor's fields from the parent. Every provision method asks the
 * parent again on each call and caches nothing, and a null answer from the parent throws a
 * NullPointerException.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus;

import android.content.Context;

import com.brivobex.remote.PushTokenProvider;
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
 * The minimized order status component, in the form Dagger generates for
 * {@link MinimizedOrderStatusBuilder.Component}: the router over the venue menu builder, the venue
 * menu listener and the interactor's fields, all read from the parent's dependencies.
 */
public final class DaggerMinimizedOrderStatusBuilder_Component {
  private DaggerMinimizedOrderStatusBuilder_Component() {
  }

  public static MinimizedOrderStatusBuilder.Component.Builder builder() {
    return new Builder();
  }

  /**
   * The setters can be called in any order, and a null argument throws a NullPointerException at
   * once.
   */
  private static final class Builder implements MinimizedOrderStatusBuilder.Component.Builder {
    private MinimizedOrderStatusView view;

    private MinimizedOrderStatusInteractor interactor;

    private MinimizedOrderStatusBuilder.Dependencies dependencies;

    @Override
    public Builder view(MinimizedOrderStatusView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder interactor(MinimizedOrderStatusInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder dependencies(MinimizedOrderStatusBuilder.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public MinimizedOrderStatusBuilder.Component build() {
      // A missing view, interactor or dependencies makes build() throw an IllegalStateException,
      // checked in that order.
      Preconditions.checkBuilderRequirement(view, MinimizedOrderStatusView.class);
      Preconditions.checkBuilderRequirement(interactor, MinimizedOrderStatusInteractor.class);
      Preconditions.checkBuilderRequirement(dependencies, MinimizedOrderStatusBuilder.Dependencies.class);
      return new ComponentImpl(dependencies, view, interactor);
    }
  }

  private static final class ComponentImpl implements MinimizedOrderStatusBuilder.Component {
    private final MinimizedOrderStatusBuilder.Dependencies dependencies;

    private final MinimizedOrderStatusView view;

    private final MinimizedOrderStatusInteractor interactor;

    private final Provider<MinimizedOrderStatusPresenter> presenterProvider;

    private ComponentImpl(MinimizedOrderStatusBuilder.Dependencies dependencies,
        MinimizedOrderStatusView view, MinimizedOrderStatusInteractor interactor) {
      this.dependencies = dependencies;
      this.view = view;
      this.interactor = interactor;
      MinimizedOrderStatusBuilder.Component component = this;
      // Created on the first getPresenter() call, when fullScreenView() is read for the first
      // time; later calls return the same presenter.
      this.presenterProvider = DoubleCheck.provider(() -> MinimizedOrderStatusBuilder.MinimizedOrderStatusModule.providePresenter(
          component, view, interactor, fullScreenView()));
    }

    @Override
    public MinimizedOrderStatusPresenter getPresenter() {
      return presenterProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast throws a ClassCastException for any interactor other than
      // MinimizedOrderStatusInteractor.
      MinimizedOrderStatusInteractor instance = (MinimizedOrderStatusInteractor) interactor;
      // The base Interactor field and the interactor's own presenter field both receive the same
      // view.
      Interactor_MembersInjector.injectPresenter(instance, view);
      instance.presenter = view;
      // These four fields take their objects straight from the parent on each inject call.
      instance.activeOrderManager = Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
      instance.groupOrderManager = Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
      instance.orderPartyRepository = Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository());
      instance.orderRepository = Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
      // dependencyProvider receives the parent's ConfigStream.
      instance.dependencyProvider = configStream();
      instance.userStatusStream = userStatusStream();
      instance.schedulerProvider = schedulerProvider();
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      // Asks the module on every call; nothing is cached here.
      return MinimizedOrderStatusBuilder.MinimizedOrderStatusModule.provideVenueMenuListener(interactor);
    }

    @Override
    public FullScreenView fullScreenView() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFullScreenView());
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoginRequestStream());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAdsStream());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getStateRelay());
    }

    @Override
    public UserStatusStream userStatusStream() {
      // Reads the parent's userStatusStream() method rather than a get-prefixed getter.
      return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentSourcesRelay());
    }

    @Override
    public FavouritesStream favouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFavouritesStream());
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoyaltyStream());
    }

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

    @Override
    public ApiClient apiClient() {
      // Reads the parent's apiClient() method.
      return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics());
    }

    @Override
    public OrderPartyInteractor orderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyInteractor());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderPartyRepository());
    }

    @Override
    public OrderStatusInteractor orderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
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
