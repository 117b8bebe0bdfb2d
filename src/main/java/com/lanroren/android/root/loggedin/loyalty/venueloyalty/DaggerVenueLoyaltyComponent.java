/*
 * Assembles the venue loyalty screen: the Builder requires a presenter, a view and a Dependencies
 * object, then builds a component that wires them together. The component builds its router and a
 * venue menu listener lazily, each memoized so repeated calls return one instance. It also
 * re-exposes most of its dependencies to callers through pass-through methods that reject null.
 * inject fills the presenter's view and stream fields, and both inject and the pass-throughs read
 * the dependencies at call time, not at build time.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import android.content.Context;

import ads.AdsStream;
import app.core.ActionQueue;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;


import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;

import scheduler.SchedulerProvider;
import favourites.FavouritesStream;
import userstatus.UserStatusStream;
import loyalty.LoyaltyStream;
import events.AndroidEventsService;
import config.ConfigStream;
import login.LoginRequestStream;
import wallet.GooglePayCheckout;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

public final class DaggerVenueLoyaltyComponent {
  /**
   * Has no instances; use builder().
   */
  private DaggerVenueLoyaltyComponent() {
  }

  public static VenueLoyaltyBuilder.VenueLoyaltyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * One instance per build; it owns the memoized router and listener, so a new build yields new
   * ones.
   */
  private static final class VenueLoyaltyComponentImpl implements VenueLoyaltyBuilder.VenueLoyaltyComponent {
    private final VenueLoyaltyBuilder.Dependencies dependencies;

    private VenueLoyaltyComponentImpl(VenueLoyaltyBuilder.Dependencies dependenciesParam,
        VenueLoyaltyPresenter presenterParam, VenueLoyaltyView viewParam) {
      // Kept so that the pass-through methods and injectPresenterMembers can query the
      // dependencies on demand.
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, presenterParam, viewParam);

    }

    private Provider<VenueLoyaltyView> viewProvider;

    private Provider<VenueLoyaltyPresenter> presenterFactory;

    private Provider<VenueMenuFragment.VenueMenuListener> venueMenuListenerProvider;

    private Provider<VenueLoyaltyBuilder.VenueLoyaltyComponent> componentFactory;

    private Provider<FullScreenView> fullScreenViewProvider;

    private Provider<VenueLoyaltyRouter> venueLoyaltyInteractorProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final VenueLoyaltyBuilder.Dependencies dependenciesParam,
        final VenueLoyaltyPresenter presenterParam, final VenueLoyaltyView viewParam) {
      // The view provider always yields viewParam.
      this.viewProvider = DoubleCheck.provider(InstanceFactory.<VenueLoyaltyView>create(viewParam));
      this.presenterFactory = InstanceFactory.<VenueLoyaltyPresenter>create(presenterParam);
      // The menu listener is built from the presenter once, on first request, and shared after
      // that.
      this.venueMenuListenerProvider = DoubleCheck.provider(VenueMenuListener_Factory.create(presenterFactory));
      // Hands this component to the router factory; it is not read until the router is first
      // requested.
      this.componentFactory = InstanceFactory.<VenueLoyaltyBuilder.VenueLoyaltyComponent>create(this);
      // Reads fullScreenView from the dependencies on each get, with no caching of its own.
      this.fullScreenViewProvider = new FullScreenViewProvider(dependenciesParam);
      // Memoized: the first router request calls the module with component, view, presenter and
      // full-screen view, and later requests reuse that router, so the full-screen view is read
      // only once for it.
      this.venueLoyaltyInteractorProvider = DoubleCheck.provider(VenueLoyaltyInteractor_Factory.create(componentFactory, viewProvider, presenterFactory, fullScreenViewProvider));
    }

    private VenueLoyaltyPresenter injectPresenterMembers(VenueLoyaltyPresenter instance) {
      Interactor_MembersInjector.injectPresenter(instance, viewProvider.get());
      // The same view also fills the presenter field typed VenueLoyaltyPresenter.View2, so the
      // view must implement that type.
      VenueLoyaltyPresenter_MembersInjector.injectPresenter(instance, viewProvider.get());
      // dependencies.loyaltyStream() goes into the field named venueLoyaltyStream; it is the same
      // call that loyaltyStream() below makes.
      VenueLoyaltyPresenter_MembersInjector.injectVenueLoyaltyStream(instance, Preconditions.checkNotNull(dependencies.loyaltyStream(), "Cannot return null from a non-@Nullable component method"));
      VenueLoyaltyPresenter_MembersInjector.injectSortSettingStream(instance, Preconditions.checkNotNull(dependencies.sortSettingStream(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public VenueLoyaltyRouter router() {
      // Same router on every call for this component instance.
      return venueLoyaltyInteractorProvider.get();
    }

    @Override
    public ActionQueue actionQueue() {
      // This and the similar methods below call the matching dependencies method on every request
      // and throw NullPointerException on a null result; nothing is cached here.
      return Preconditions.checkNotNull(dependencies.actionQueue(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApiClient apiClient() {
      return Preconditions.checkNotNull(dependencies.apiClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNull(dependencies.googlePayCheckout(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      // Unlike the pass-throughs, this returns the memoized listener built from the presenter, not
      // something taken from the dependencies.
      return venueMenuListenerProvider.get();
    }

    public void inject(VenueLoyaltyPresenter presenter) {
      injectPresenterMembers(presenter);
    }

    @Override
    public OrderStatusInteractor orderStatusInteractor() {
      return Preconditions.checkNotNull(dependencies.orderStatusInteractor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNull(dependencies.androidEventsService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNull(dependencies.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserStatusStream userStatusStream() {
      return Preconditions.checkNotNull(dependencies.userStatusStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNull(dependencies.stateRelay(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FullScreenView fullScreenView() {
      // Reads the dependencies directly rather than through fullScreenViewProvider; both paths
      // call the same dependencies method.
      return Preconditions.checkNotNull(dependencies.fullScreenView(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ConfigStream configStream() {
      return Preconditions.checkNotNull(dependencies.configStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNull(dependencies.loginRequestStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNull(dependencies.adsStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNull(dependencies.pushTokenProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNull(dependencies.paymentSourcesRelay(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(Interactor baseInteractor) {
      // Throws ClassCastException for any Interactor that is not a VenueLoyaltyPresenter.
      inject((VenueLoyaltyPresenter) baseInteractor);
    }

    @Override
    public FavouritesStream favouritesStream() {
      return Preconditions.checkNotNull(dependencies.favouritesStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public OrderPartyInteractor orderPartyInteractor() {
      return Preconditions.checkNotNull(dependencies.orderPartyInteractor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNull(dependencies.orderPartyRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNull(dependencies.loyaltyStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppCompatActivity appCompatActivity() {
      return Preconditions.checkNotNull(dependencies.appCompatActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNull(dependencies.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNull(dependencies.orderRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public verification.MobileVerificationRequestStream mobileVerificationRequestStream() {
      return Preconditions.checkNotNull(dependencies.mobileVerificationRequestStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public retrieval.RetrieveLoyaltyStream retrieveLoyaltyStream() {
      return Preconditions.checkNotNull(dependencies.retrieveLoyaltyStream(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Defers the fullScreenView lookup to get(), so it happens when the router is first built
     * rather than during initialize.
     */
    private static final class FullScreenViewProvider implements Provider<FullScreenView> {
      private final VenueLoyaltyBuilder.Dependencies dependencies;

      FullScreenViewProvider(VenueLoyaltyBuilder.Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNull(dependencies.fullScreenView(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }

  /**
   * Holds the three inputs until build; setters may be called in any order, and a repeat call
   * replaces the value.
   */
  private static final class Builder implements VenueLoyaltyBuilder.VenueLoyaltyComponent.Builder {
    private VenueLoyaltyPresenter presenter;

    private VenueLoyaltyView view;

    private VenueLoyaltyBuilder.Dependencies dependencies;

    @Override
    public VenueLoyaltyBuilder.VenueLoyaltyComponent build() {
      // Any unset input throws IllegalStateException naming its type, and no component is created.
      Preconditions.checkBuilderRequirement(presenter, VenueLoyaltyPresenter.class);
      Preconditions.checkBuilderRequirement(view, VenueLoyaltyView.class);
      Preconditions.checkBuilderRequirement(dependencies, VenueLoyaltyBuilder.Dependencies.class);
      return new VenueLoyaltyComponentImpl(dependencies, presenter, view);
    }

    @Override
    public Builder interactor(
        VenueLoyaltyPresenter presenter) {
      // Null is rejected at once with NullPointerException.
      this.presenter = Preconditions.checkNotNull(presenter);
      return this;
    }

    @Override
    public Builder view(VenueLoyaltyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder dependencies(
        VenueLoyaltyBuilder.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
