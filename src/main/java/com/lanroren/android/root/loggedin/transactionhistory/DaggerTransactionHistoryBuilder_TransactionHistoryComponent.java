/*
 * Builds the order history screen's object graph in the shape Dagger generates. The Builder
 * collects the parent dependencies, the view and the interactor, checks each one, and builds
 * ComponentImpl. ComponentImpl serves the presenter through getPresenter, fills the interactor's
 * fields through inject, and answers the child screens' provision methods. Values memoised with
 * DoubleCheck are built on first request and shared afterwards; every other value is fetched again
 * from the parent on each call, so a null from the parent fails only when that value is requested.
 */
package com.lanroren.android.root.loggedin.transactionhistory;

import android.content.Context;

import com.brivobex.data.transaction.TransactionDataRepository_Factory;
import com.brivobex.data.transaction.TransactionRepository;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.transaction.TransactionRemoteSourceImpl_Factory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailActivity;
import com.lanroren.android.util.views.FullScreenView;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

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
 * The order history component, in the form Dagger generates for
 * {@link TransactionHistoryBuilder.TransactionHistoryComponent}: the transaction repository over
 * the parent's API client, the interactor's detail and venue menu listeners, and the router made
 * once per component; everything else read from the parent on each call. The component is also
 * the dependencies of the transaction detail and of the venue menu.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTransactionHistoryBuilder_TransactionHistoryComponent {
  private DaggerTransactionHistoryBuilder_TransactionHistoryComponent() {
  }

  public static TransactionHistoryBuilder.TransactionHistoryComponent.TransactionHistoryComponentBuilder builder() {
    return new Builder();
  }

  // Each setter rejects null straight away, and build rejects a setter that was never called.
  private static final class Builder implements TransactionHistoryBuilder.TransactionHistoryComponent.TransactionHistoryComponentBuilder {
    private TransactionHistoryBuilder.TransactionHistoryDependencies dependencies;

    private TransactionHistoryView view;

    private TransactionHistoryFragment interactor;

    @Override
    public Builder dependencies(TransactionHistoryBuilder.TransactionHistoryDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder view(TransactionHistoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder interactor(TransactionHistoryFragment interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public TransactionHistoryBuilder.TransactionHistoryComponent build() {
      // A missing dependency, view or interactor makes build throw, naming the missing class.
      Preconditions.checkBuilderRequirement(dependencies, TransactionHistoryBuilder.TransactionHistoryDependencies.class);
      Preconditions.checkBuilderRequirement(view, TransactionHistoryView.class);
      Preconditions.checkBuilderRequirement(interactor, TransactionHistoryFragment.class);
      return new ComponentImpl(dependencies, view, interactor);
    }
  }

  // Holds the parent dependencies and the view for the provision methods. The interactor is
  // captured only by the provider lambdas.
  private static final class ComponentImpl implements TransactionHistoryBuilder.TransactionHistoryComponent {
    private final TransactionHistoryBuilder.TransactionHistoryDependencies dependencies;

    private final TransactionHistoryView view;

    private final Provider<TransactionRepository> transactionRepositoryProvider;

    private final Provider<TransactionDetailActivity.DetailListener> detailListenerProvider;

    private final Provider<VenueMenuFragment.VenueMenuListener> venueMenuListenerProvider;

    private final Provider<TransactionHistoryRouter> routerProvider;

    private ComponentImpl(TransactionHistoryBuilder.TransactionHistoryDependencies dependencies,
        TransactionHistoryView view, TransactionHistoryFragment interactor) {
      this.dependencies = dependencies;
      this.view = view;
      // Built lazily and only once per component: the parent's API client gives the transaction
      // API, which gives the remote source, which gives the repository. The API client is
      // null-checked at the moment of that first build.
      this.transactionRepositoryProvider = DoubleCheck.provider(() -> TransactionDataRepository_Factory.newInstance(
          TransactionRemoteSourceImpl_Factory.newInstance(TransactionHistoryBuilder.TransactionHistoryModule.provideTransactionApi(
              Preconditions.checkNotNullFromComponent(dependencies.getApiClient())))));
      // Both listeners are produced from the same interactor and memoised, so the detail screen
      // and the venue menu each get one stable object.
      this.detailListenerProvider = DoubleCheck.provider(() ->
          TransactionHistoryBuilder.TransactionHistoryModule.provideTransactionDetailEvents(interactor));
      this.venueMenuListenerProvider = DoubleCheck.provider(() ->
          TransactionHistoryBuilder.TransactionHistoryModule.provideVenueMenuEvents(interactor));
      // The lambda below passes this component to the presenter provider.
      TransactionHistoryBuilder.TransactionHistoryComponent component = this;
      // The router is built on the first getPresenter call, which also reads the full-screen view
      // from the parent; later calls return that same router.
      this.routerProvider = DoubleCheck.provider(() ->
          TransactionHistoryBuilder.TransactionHistoryModule.providePresenter(component, view, interactor, fullScreenView()));
    }

    @Override
    public TransactionHistoryRouter getPresenter() {
      return routerProvider.get();
    }

    @Override
    public void inject(Interactor instance) {
      // The cast fails for any Interactor that is not a TransactionHistoryFragment.
      TransactionHistoryFragment history = (TransactionHistoryFragment) instance;
      Interactor_MembersInjector.injectPresenter(history, view);
      history.presenter = view;
      // Each value read from the parent here is null-checked at injection time, so a parent that
      // returns null stops inject partway, with the fields before it already set.
      history.listener = Preconditions.checkNotNullFromComponent(dependencies.getTransactionHistoryListener());
      history.androidEventsService = androidEventsService();
      // This comes from the memoised provider, so the interactor and the detail screen share one
      // repository.
      history.transactionRepository = transactionRepository();
      history.orderRepository = Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
      history.userStatusStream = userStatusStream();
      history.refreshOrdersStream = Preconditions.checkNotNullFromComponent(dependencies.getRefreshOrdersStream());
      // The interactor's activeOrderManager is the order status interactor that the parent
      // supplies.
      history.activeOrderManager = orderStatusInteractor();
      history.schedulerProvider = schedulerProvider();
      history.firebaseAnalytics = firebaseAnalytics();
    }

    // The transaction detail's dependencies

    @Override
    public TransactionDetailActivity.DetailListener interactorBuilder() {
      // Returns the memoised detail listener created from the interactor.
      return detailListenerProvider.get();
    }

    @Override
    public TransactionRepository transactionRepository() {
      return transactionRepositoryProvider.get();
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      // This and every provision from here down ask the parent again on each call and keep
      // nothing.
      return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
    }

    @Override
    public OrderStatusInteractor orderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderStatusInteractor());
    }

    // The venue menu's dependencies

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      // Returns the memoised venue menu listener, the same object on every call.
      return venueMenuListenerProvider.get();
    }

    // CoreDependencies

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

    // The parent's provisions, under the names the children ask for them

    @Override
    public FullScreenView fullScreenView() {
      // The same source the router provider reads on its first build.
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
      return Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream());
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
    public com.brivobex.remote.ApiClient apiClient() {
      // The same parent value the repository provider reads on its first build, but fetched fresh
      // here on each call.
      return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
    }

    @Override
    public com.brivobex.data.order.OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository());
    }

    @Override
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor orderPartyInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor());
    }

    @Override
    public com.brivobex.data.orderparty.OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository());
    }

    @Override
    public wallet.GooglePayCheckout googlePayCheckout() {
      return Preconditions.checkNotNullFromComponent(dependencies.googlePayCheckout());
    }

    @Override
    public verification.MobileVerificationRequestStream mobileVerificationRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.mobileVerificationRequestStream());
    }

    @Override
    public retrieval.RetrieveLoyaltyStream retrieveLoyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.retrieveLoyaltyStream());
    }

    @Override
    public androidx.appcompat.app.AppCompatActivity appCompatActivity() {
      return Preconditions.checkNotNullFromComponent(dependencies.appCompatActivity());
    }
  }
}
