/*
 * Builds and holds the object graph for the transaction detail screen. A caller gets a builder
 * from builder(), supplies the activity, view, transaction and parent component, then calls
 * build(), which rejects any missing input and creates TransactionDetailComponentImpl. That
 * component wires its providers once in initialize. The view serves as presenter, the activity
 * feeds the two listener factories, and the router factory receives the component itself, the
 * view, the activity and a full-screen view pulled from the parent. Most accessor methods delegate
 * straight to the parent component, while the router and the two listeners are memoized per
 * component instance. injectActivity fills an activity's fields from these same sources.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail;

import app.core.ActionQueue;
import ads.AdsStream;

import android.content.Context;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import cart.CartStream;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager;
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.transaction.TransactionRepository;
import com.brivobex.data.transaction.model.TransactionEntity;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;

import config.ConfigStream;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import events.AndroidEventsService;
import favourites.FavouritesStream;

import javax.inject.Provider;

import navigation.Navigator;
import app.payments.sources.PaymentSourcesRelay;
import scheduler.SchedulerProvider;
import session.SessionStore;
import app.state.StateRelay;
import userstatus.UserStatusStream;
import loyalty.LoyaltyStream;
import wallet.GooglePayCheckout;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds only the static builder() entry point; the private constructor keeps the class from being
 * instantiated.
 */
public final class DaggerTransactionDetailComponent {
  private DaggerTransactionDetailComponent() {
  }

  public static TransactionDetailBuilder.TransactionDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four inputs. Each setter rejects null at once with a NullPointerException, and
   * setters may be called in any order or repeatedly, with the last value winning.
   */
  private static final class Builder implements TransactionDetailBuilder.TransactionDetailComponent.Builder {
    private TransactionDetailActivity activity;

    private TransactionDetailView view;

    private TransactionEntity transaction;

    private TransactionDetailBuilder.ParentComponent parentComponent;

    @Override
    public TransactionDetailBuilder.TransactionDetailComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called, so a component is never built with a null input.
      Preconditions.checkBuilderRequirement(activity, TransactionDetailActivity.class);
      Preconditions.checkBuilderRequirement(view, TransactionDetailView.class);
      Preconditions.checkBuilderRequirement(transaction, TransactionEntity.class);
      Preconditions.checkBuilderRequirement(parentComponent, TransactionDetailBuilder.ParentComponent.class);
      return new TransactionDetailComponentImpl(parentComponent, activity, view, transaction);
    }

    @Override
    public Builder activity(TransactionDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder parentComponent(TransactionDetailBuilder.ParentComponent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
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
  }

  /**
   * One instance per built component. Providers wrapped in DoubleCheck hand out the same object
   * for the life of this instance, so each component has a single router, presenter and pair of
   * listeners.
   */
  private static final class TransactionDetailComponentImpl implements TransactionDetailBuilder.TransactionDetailComponent {
    private Provider viewProvider;

    private Provider presenterProvider;

    private Provider activityProvider;

    private Provider venueMenuListenerProvider;

    private Provider historyHelpListenerProvider;

    private Provider componentProvider;

    private Provider fullScreenViewProvider;

    private Provider routerProvider;

    /**
     * Lets the component pass itself into its own provider graph, so the router factory can
     * receive this component as an argument.
     */
    private final TransactionDetailComponentImpl transactionDetailComponentImpl = this;

    private final TransactionEntity transaction;

    private final TransactionDetailBuilder.ParentComponent parentComponent;

    private TransactionDetailComponentImpl(TransactionDetailBuilder.ParentComponent parentComponent,
        TransactionDetailActivity activity, TransactionDetailView view,
        TransactionEntity transaction) {
      // These fields are set before initialize runs, so the provider graph and later injection can
      // read transaction and parentComponent.
      this.transaction = transaction;
      this.parentComponent = parentComponent;
      initialize(parentComponent, activity, view, transaction);
    }

    /**
     * Order matters here. viewProvider and activityProvider must exist before the providers built
     * from them, and componentProvider and fullScreenViewProvider must exist before
     * routerProvider. Only wrappers are created; the listeners and router are made on their first
     * get().
     */
    private void initialize(TransactionDetailBuilder.ParentComponent parentComponent,
        TransactionDetailActivity activity, TransactionDetailView view,
        TransactionEntity transaction) {
      viewProvider = InstanceFactory.create(view);
      // The view doubles as the presenter
      presenterProvider = DoubleCheck.provider(viewProvider);
      activityProvider = InstanceFactory.create(activity);
      // ErrorMapper builds the venue menu listener from the activity on the first
      // venueMenuListener() call, and DoubleCheck reuses it afterwards.
      venueMenuListenerProvider = DoubleCheck.provider(ErrorMapper.create(activityProvider));
      // Same pattern for the history help listener: it is built once, on the first
      // historyHelpListener() call.
      historyHelpListenerProvider = DoubleCheck.provider(HistoryHelpComponentProvider.create(activityProvider));
      componentProvider = InstanceFactory.create(transactionDetailComponentImpl);
      // Not memoized, so each get() asks the parent for fullScreenView again. The router still
      // fetches it only once, because the router itself is memoized.
      fullScreenViewProvider = new FullScreenViewProvider(parentComponent);
      // The router is created on the first router() call, not during construction, so passing this
      // component in through componentProvider happens only after initialize has finished.
      routerProvider = DoubleCheck.provider(ErrorMessage.create(componentProvider, viewProvider, activityProvider, fullScreenViewProvider));
    }

    /**
     * Writes the per-screen values (presenter, transaction) and the parent-supplied services into
     * the activity's fields, then returns the same instance. If a parent accessor returns null, a
     * NullPointerException stops the run partway, and the fields written before it stay set.
     */
    private TransactionDetailActivity injectTransactionDetailActivity(
        TransactionDetailActivity instance) {
      // The presenter is written through both the base Interactor injector and this activity's own
      // injector; both receive the same memoized view.
      Interactor_MembersInjector.injectPresenter(instance, (TransactionDetailActivity.TransactionDetailPresenter) presenterProvider.get());
      TransactionDetailActivityMembersInjector.injectPresenter(instance, (TransactionDetailActivity.TransactionDetailPresenter) presenterProvider.get());
      // The transaction is the one given to the builder, not one fetched from the parent.
      TransactionDetailActivityMembersInjector.injectTransaction(instance, transaction);
      TransactionDetailActivityMembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(parentComponent.detailListener()));
      TransactionDetailActivityMembersInjector.injectAndroidEvents(instance, Preconditions.checkNotNullFromComponent(parentComponent.androidEvents()));
      TransactionDetailActivityMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(parentComponent.context()));
      TransactionDetailActivityMembersInjector.injectUserStatusStream(instance, Preconditions.checkNotNullFromComponent(parentComponent.userStatusStream()));
      TransactionDetailActivityMembersInjector.injectTransactionRepository(instance, Preconditions.checkNotNullFromComponent(parentComponent.transactionRepository()));
      TransactionDetailActivityMembersInjector.injectFavouritesStream(instance, Preconditions.checkNotNullFromComponent(parentComponent.favouritesStream()));
      TransactionDetailActivityMembersInjector.injectActiveOrderManager(instance, Preconditions.checkNotNullFromComponent(parentComponent.activeOrderManager()));
      TransactionDetailActivityMembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider()));
      TransactionDetailActivityMembersInjector.injectConfigStream(instance, Preconditions.checkNotNullFromComponent(parentComponent.configStream()));
      TransactionDetailActivityMembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(parentComponent.firebaseAnalytics()));
      return instance;
    }

    /**
     * Casts the raw provider result; every call on this component returns the same router.
     */
    @Override
    public TransactionDetailRouter router() {
      return (TransactionDetailRouter) routerProvider.get();
    }

    @Override
    public GooglePayCheckout googlePayCheckout() {
      // Like the other pass-through accessors below, this reads from the parent on every call
      // instead of caching, and throws NullPointerException if the parent returns null.
      return Preconditions.checkNotNullFromComponent(parentComponent.googlePayCheckout());
    }

    @Override
    public ApiClient apiClient() {
      return Preconditions.checkNotNullFromComponent(parentComponent.apiClient());
    }

    @Override
    public AdsStream adsStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.adsStream());
    }

    @Override
    public VenueMenuFragment.VenueMenuListener venueMenuListener() {
      return (VenueMenuFragment.VenueMenuListener) venueMenuListenerProvider.get();
    }

    /**
     * Public entry point that inject(Interactor) forwards to.
     */
    public void injectActivity(TransactionDetailActivity activity) {
      injectTransactionDetailActivity(activity);
    }

    @Override
    public OrderStatusInteractor activeOrderManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.activeOrderManager());
    }

    @Override
    public AndroidEventsService androidEvents() {
      return Preconditions.checkNotNullFromComponent(parentComponent.androidEvents());
    }

    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(parentComponent.firebaseAnalytics());
    }

    @Override
    public UserStatusStream userStatusStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.userStatusStream());
    }

    @Override
    public PaymentSourcesRelay paymentSourcesRelay() {
      return Preconditions.checkNotNullFromComponent(parentComponent.paymentSourcesRelay());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(parentComponent.context());
    }

    @Override
    public FullScreenView fullScreenView() {
      return Preconditions.checkNotNullFromComponent(parentComponent.fullScreenView());
    }

    @Override
    public ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.configStream());
    }

    @Override
    public ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(parentComponent.actionQueue());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(parentComponent.stateRelay());
    }

    @Override
    public PushTokenProvider pushTokenProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.pushTokenProvider());
    }

    @Override
    public SessionStore sessionStore() {
      return Preconditions.checkNotNullFromComponent(parentComponent.sessionStore());
    }

    @Override
    public CartStream cartStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.cartStream());
    }

    @Override
    public Navigator navigator() {
      return Preconditions.checkNotNullFromComponent(parentComponent.navigator());
    }

    @Override
    public void inject(Interactor interactor) {
      // Any Interactor that is not a TransactionDetailActivity fails here with a
      // ClassCastException.
      injectActivity((TransactionDetailActivity) interactor);
    }

    @Override
    public FavouritesStream favouritesStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.favouritesStream());
    }

    @Override
    public GroupOrderManager groupOrderManager() {
      return Preconditions.checkNotNullFromComponent(parentComponent.groupOrderManager());
    }

    @Override
    public OrderPartyRepository orderPartyRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.orderPartyRepository());
    }

    @Override
    public LoyaltyStream venueStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.venueStream());
    }

    @Override
    public HistoryHelpInteractor.HistoryHelpListener historyHelpListener() {
      return (HistoryHelpInteractor.HistoryHelpListener) historyHelpListenerProvider.get();
    }

    @Override
    public AppCompatActivity activity() {
      return Preconditions.checkNotNullFromComponent(parentComponent.activity());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider());
    }

    @Override
    public OrderRepository orderRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.orderRepository());
    }

    /**
     * Adapts the parent's fullScreenView accessor to the Provider interface so ErrorMessage can
     * take it like any other dependency; get() queries the parent each time.
     */
    private static final class FullScreenViewProvider implements Provider<FullScreenView> {
      private final TransactionDetailBuilder.ParentComponent parentComponent;

      FullScreenViewProvider(TransactionDetailBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.fullScreenView());
      }
    }
  }
}
