/*
 * Builds the object graph for one transaction detail screen from a parent dependencies object, the
 * transaction, the detail view and the detail interactor. The builder collects those four and
 * refuses to build until all are set. The component keeps the two listeners and the router behind
 * caching providers, so each is created on first request and then reused. Every other provision is
 * a fresh call into the parent, checked for null each time. inject fills the interactor's fields,
 * and the same component serves the venue menu and the help sheet as their dependencies.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail;

import android.content.Context;

import com.brivobex.data.transaction.model.TransactionEntity;
import com.brivobex.remote.PushTokenProvider;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpInteractor;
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
 * The transaction detail component, in the form Dagger generates for
 * {@link TransactionDetailBuilder.TransactionDetailComponent}: the transaction, the interactor's
 * venue menu and help listeners, and the router made once per component; everything else read from
 * the parent on each call. The component is also the dependencies of the venue menu (reorder) and
 * of the help sheet.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTransactionDetailBuilder_TransactionDetailComponent {
  // Not instantiable; callers start from builder().
  private DaggerTransactionDetailBuilder_TransactionDetailComponent() {
  }

  // Each call returns a new, empty builder, so nothing is shared between the components it builds.
  public static TransactionDetailBuilder.TransactionDetailComponent.Builder builder() {
    return new Builder();
  }

  // Each setter throws at once on null. A setter that is never called leaves its field null, and
  // build reports that.
  private static final class Builder implements TransactionDetailBuilder.TransactionDetailComponent.Builder {
    private TransactionDetailBuilder.Dependencies dependencies;

    private TransactionEntity transaction;

    private TransactionDetailView view;

    private TransactionDetailActivity interactor;

    @Override
    public Builder dependencies(TransactionDetailBuilder.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder transaction(TransactionEntity transaction) {
      this.transaction = Preconditions.checkNotNull(transaction);
      return this;
    }

    @Override
    public Builder view(TransactionDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder interactor(TransactionDetailActivity interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public TransactionDetailBuilder.TransactionDetailComponent build() {
      // Required inputs are checked in this order, and the first one still unset makes build throw
      // an IllegalStateException naming its class; for example, calling build without a
      // transaction fails on TransactionEntity.
      Preconditions.checkBuilderRequirement(dependencies, TransactionDetailBuilder.Dependencies.class);
      Preconditions.checkBuilderRequirement(transaction, TransactionEntity.class);
      Preconditions.checkBuilderRequirement(view, TransactionDetailView.class);
      Preconditions.checkBuilderRequirement(interactor, TransactionDetailActivity.class);
      // The interactor is not kept as a field; only the provider lambdas capture it.
      return new ComponentImpl(dependencies, transaction, view, interactor);
    }
  }

  // One instance serves one detail screen, and its fields are set only in the constructor.
  private static final class ComponentImpl implements TransactionDetailBuilder.TransactionDetailComponent {
    private final TransactionDetailBuilder.Dependencies dependencies;

    private final TransactionEntity transaction;

    private final TransactionDetailView view;

    /**
     * The three providers are DoubleCheck wrappers: the first get runs the module method, and
     * every later get on this component returns that same object.
     */
    private final Provider<VenueMenuFragment.VenueMenuListener> venueMenuListenerProvider;

    private final Provider<HistoryHelpInteractor.HistoryHelpListener> historyHelpListenerProvider;

    private final Provider<TransactionDetailRouter> routerProvider;

    private ComponentImpl(TransactionDetailBuilder.Dependencies dependencies, TransactionEntity transaction,
        TransactionDetailView view, TransactionDetailActivity interactor) {
      this.dependencies = dependencies;
      this.transaction = transaction;
      this.view = view;
      // Both listeners are derived from the detail interactor by the module, one for the venue
      // menu and one for the help sheet.
      this.venueMenuListenerProvider = DoubleCheck.provider(() ->
          TransactionDetailBuilder.TransactionDetailModule.provideHelperComponent(interactor));
      this.historyHelpListenerProvider = DoubleCheck.provider(() ->
          TransactionDetailBuilder.TransactionDetailModule.provideHistoryHelpComponent(interactor));
      // The router receives this component together with the view and the interactor.
      TransactionDetailBuilder.TransactionDetailComponent component = this;
      // fullScreenView() is called inside the lambda, so the parent is asked for it only when the
      // router is first requested, not during construction.
      this.routerProvider = DoubleCheck.provider(() ->
          TransactionDetailBuilder.TransactionDetailModule.provideRouter(component, view, interactor, fullScreenView()));
    }

    @Override
    public TransactionDetailRouter getRouter() {
      // The first call builds the router, and later calls return that same router.
      return routerProvider.get();
    }

    @Override
    public void inject(Interactor instance) {
      // The cast throws ClassCastException if any interactor other than a
      // TransactionDetailActivity is passed.
      TransactionDetailActivity detail = (TransactionDetailActivity) instance;
      Interactor_MembersInjector.injectPresenter(detail, view);
      detail.presenter = view;
      // The interactor gets the same transaction instance this component holds, not a copy.
      detail.transaction = transaction;
      // Values read straight from dependencies go through checkNotNullFromComponent, which throws
      // if the parent returns null; the other fields use this component's own provision methods,
      // which make the same check.
      detail.listener = Preconditions.checkNotNullFromComponent(dependencies.interactorBuilder());
      detail.androidEventsService = androidEventsService();
      detail.context = context();
      detail.userStatusStream = userStatusStream();
      detail.transactionRepository = Preconditions.checkNotNullFromComponent(dependencies.transactionRepository());
      detail.favouritesStream = favouritesStream();
      // The activeOrderManager field is filled from the parent's orderStatusInteractor provision.
      detail.activeOrderManager = Preconditions.checkNotNullFromComponent(dependencies.orderStatusInteractor());
      detail.schedulerProvider = schedulerProvider();
      detail.configStream = configStream();
      // Analytics is read from the parent directly rather than through firebaseAnalytics() below,
      // with the same null check.
      detail.firebaseAnalytics = Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics());
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      // Repeated calls return the single listener created on first use.
      return venueMenuListenerProvider.get();
    }

    @Override
    public HistoryHelpInteractor.HistoryHelpListener listener() {
      return historyHelpListenerProvider.get();
    }

    // CoreDependencies

    @Override
    public Context context() {
      // From here on no provision caches anything: each call asks the parent again and returns
      // whatever the parent gives at that moment.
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

    // The parent's provisions the venue menu and the help sheet ask for

    @Override
    public FullScreenView fullScreenView() {
      // The router provider above also reads this, once, when the router is first built.
      return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
    }

    @Override
    public LoginRequestStream loginRequestStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loginRequestStream());
    }


    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.adsStream());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.stateRelay());
    }

    @Override
    public UserStatusStream userStatusStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(dependencies.pushTokenProvider());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(dependencies.paymentSourcesRelay());
    }


    @Override
    public FavouritesStream favouritesStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.favouritesStream());
    }

    @Override
    public LoyaltyStream loyaltyStream() {
      return Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream());
    }

    @Override
    public com.brivobex.remote.ApiClient apiClient() {
      return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
    }

    @Override
    public com.brivobex.data.order.OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderRepository());
    }

    @Override
    public com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics());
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
    public com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor orderStatusInteractor() {
      return Preconditions.checkNotNullFromComponent(dependencies.orderStatusInteractor());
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
