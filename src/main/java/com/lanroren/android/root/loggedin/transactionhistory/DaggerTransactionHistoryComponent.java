/*
 * Builds the dependency graph for the transaction history screen with Dagger. The builder collects
 * the fragment, its view and a parent dependencies object, checks that all three were given, and
 * passes them to the component. The component wires its providers once, at construction. The
 * transaction API, remote source, repository, listeners and router each come from a memoizing
 * provider, so each is created on first request and then reused. Most accessors pass straight
 * through to the parent dependencies with a null check. The fragment itself is filled by field
 * injection in injectInteractor, drawing on those same providers and dependencies.
 */
package com.lanroren.android.root.loggedin.transactionhistory;

import android.content.Context;

import ads.AdsStream;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;
import cart.CartStream;
import config.ConfigStream;
import app.core.ActionQueue;
import events.AndroidEventsService;
import favourites.FavouritesStream;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import app.payments.sources.PaymentSourcesRelay;
import scheduler.SchedulerProvider;
import app.state.StateRelay;
import tips.TipStream;
import userstatus.UserStatusStream;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailActivity;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.transaction.TransactionDataRepository_Factory;
import com.brivobex.data.transaction.TransactionRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.transaction.TransactionRemoteSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.GooglePayCheckout;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Providers are held as raw types and their results are cast on each get, which is why unchecked
 * and rawtypes warnings are suppressed.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerTransactionHistoryComponent {
    // No instances are ever made; the class only hosts the static builder() entry point and the
    // nested types.
    private DaggerTransactionHistoryComponent() {
    }

    // Each call returns a fresh Builder, so separate builds share no state and each produces its
    // own component with its own singletons.
    public static TransactionHistoryBuilder.TransactionHistoryComponent.TransactionHistoryComponentBuilder builder() {
        return new Builder();
    }

    // One instance exists per build() call; every DoubleCheck provider is held per instance, so
    // two components never share a repository, listener or router.
    private static final class TransactionHistoryComponentImpl implements TransactionHistoryBuilder.TransactionHistoryComponent {
        /**
         * Read by the pass-through accessors and by injectInteractor on every use; values obtained
         * from it are not cached in this class.
         */
        private final TransactionHistoryBuilder.TransactionHistoryDependencies dependencies;


        /**
         * Field initializers run before the constructor body, so this is already set when
         * initialize wraps it in componentProvider for the router.
         */
        private final com.lanroren.android.root.loggedin.transactionhistory.DaggerTransactionHistoryComponent.TransactionHistoryComponentImpl component = this;

        /**
         * Every provider below is assigned exactly once in initialize and never reassigned; those
         * wrapped in DoubleCheck return the same object on every get for the life of this
         * component.
         */
        private Provider viewProvider;
        private Provider presenterProvider;
        private Provider apiClientProvider;
        private Provider transactionApiProvider;
        private Provider remoteSourceFactory;
        private Provider remoteSourceProvider;
        private Provider repositoryFactory;
        private Provider transactionRepositoryProvider;
        private Provider fragmentProvider;
        private Provider detailListenerProvider;
        private Provider venueMenuBuilderProvider;
        private Provider componentProvider;
        private Provider fullScreenViewProvider;
        private Provider routerProvider;

        /**
         * The dependencies field is stored before initialize runs, but initialize reads only its
         * parameters; the field is used later by the accessors and by injection.
         */
        private TransactionHistoryComponentImpl(TransactionHistoryBuilder.TransactionHistoryDependencies dependenciesParam, TransactionHistoryFragment interactorParam, TransactionHistoryView viewParam) {
            this.dependencies = dependenciesParam;

            initialize(dependenciesParam, interactorParam, viewParam);
        }

        private void initialize(final TransactionHistoryBuilder.TransactionHistoryDependencies dependenciesParam, final TransactionHistoryFragment interactorParam, final TransactionHistoryView viewParam) {
            // InstanceFactory hands back the given view object on every get.
            this.viewProvider = InstanceFactory.create(viewParam);
            // The presenter is the view object itself, memoized; injectInteractor casts it to
            // TransactionHistoryPresenter, so the view must implement that type or injection fails
            // with a ClassCastException.
            this.presenterProvider = DoubleCheck.provider(viewProvider);
            // Reads dependencies.apiClient() on each get, but it is only consulted when the
            // memoized TransactionApi below is first built, so in practice once per component.
            this.apiClientProvider = new ApiClientProvider(dependenciesParam);
            // This and the next four lines form a chain from ApiClient to TransactionApi, then to
            // the remote source, then to the repository. Each link is memoized, so the whole chain
            // is built lazily on the first repository request and yields a single repository per
            // component.
            this.transactionApiProvider = DoubleCheck.provider(TransactionApiFactory.create(apiClientProvider));
            // The plain factory is kept in a field but only its memoized wrapper on the next line
            // is handed on.
            this.remoteSourceFactory = TransactionRemoteSourceImpl_Factory.create(transactionApiProvider);
            this.remoteSourceProvider = DoubleCheck.provider(remoteSourceFactory);
            this.repositoryFactory = TransactionDataRepository_Factory.create(remoteSourceProvider);
            this.transactionRepositoryProvider = DoubleCheck.provider(repositoryFactory);
            this.fragmentProvider = InstanceFactory.create(interactorParam);
            // Both listeners are derived from the fragment by module methods and memoized, so
            // repeated accessor calls return the same listener object.
            this.detailListenerProvider = DoubleCheck.provider(TransactionDetailBuilderFactory.create(fragmentProvider));
            this.venueMenuBuilderProvider = DoubleCheck.provider(VenueMenuBuilderFactory.create(fragmentProvider));
            // Gives the router factory access to this very component, not to a copy or to the
            // parent.
            this.componentProvider = InstanceFactory.create(component);
            // Like ApiClientProvider, this re-reads the dependency on every get; since the router
            // is memoized, it is read only when the router is first built.
            this.fullScreenViewProvider = new ViewProvider(dependenciesParam);
            // create captures the provider references as they are at this moment, so every
            // provider passed here must already be assigned above; moving this line earlier would
            // hand nulls to the factory. The router is only constructed on the first presenter()
            // call.
            this.routerProvider = DoubleCheck.provider(TransactionHistoryRouterFactory.create(componentProvider, viewProvider, fragmentProvider, fullScreenViewProvider));
        }

        @Override
        public void inject(Interactor object) {
            // Throws ClassCastException for any Interactor that is not a
            // TransactionHistoryFragment.
            injectMembers((TransactionHistoryFragment) object);
        }

        /**
         * Lets callers that already hold the concrete fragment type inject without the cast done
         * in inject.
         */
        public void injectMembers(TransactionHistoryFragment fragment) {
            injectInteractor(fragment);
        }

        /**
         * Despite its name, this returns the memoized router, so every call yields the same
         * TransactionHistoryRouter.
         */
        @Override
        public TransactionHistoryRouter presenter() {
            return (TransactionHistoryRouter) routerProvider.get();
        }

        /**
         * This and the other pass-through accessors ask the parent dependencies on every call and
         * throw a NullPointerException if it returns null; nothing is cached here.
         */
        @Override
        public ActionQueue actionQueue() {
            return Preconditions.checkNotNullFromComponent(dependencies.actionQueue());
        }

        /**
         * Returns the memoized detail listener derived from the injected fragment; the same object
         * is returned on every call.
         */
        @Override
        public TransactionDetailActivity.DetailListener interactorBuilder() {
            return (TransactionDetailActivity.DetailListener) detailListenerProvider.get();
        }

        @Override
        public ApiClient apiClient() {
            return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
        }

        @Override
        public GooglePayCheckout googlePayCheckout() {
            return Preconditions.checkNotNullFromComponent(dependencies.googlePayCheckout());
        }

        @Override
        public LoyaltyStream loyaltyStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream());
        }

        @Override
        public AppCompatActivity activity() {
            return Preconditions.checkNotNullFromComponent(dependencies.activity());
        }

        /**
         * Returns the memoized venue menu listener obtained from the fragment, the same object on
         * every call.
         */
        @Override
        public VenueMenuFragment.VenueMenuListener venueMenuBuilder() {
            return (VenueMenuFragment.VenueMenuListener) venueMenuBuilderProvider.get();
        }

        @Override
        public StateRelay stateRelay() {
            return Preconditions.checkNotNullFromComponent(dependencies.stateRelay());
        }

        @Override
        public OrderPartyRepository orderPartyRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.orderPartyRepository());
        }

        @Override
        public OrderPartyInteractor orderPartyInteractor() {
            return Preconditions.checkNotNullFromComponent(dependencies.orderPartyInteractor());
        }

        @Override
        public AndroidEventsService androidEventsService() {
            return Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
        }

        @Override
        public SchedulerProvider schedulerProvider() {
            return Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
        }

        @Override
        public UserStatusStream userStatusStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.userStatusStream());
        }

        @Override
        public Context context() {
            return Preconditions.checkNotNullFromComponent(dependencies.context());
        }

        @Override
        public FullScreenView fullScreenView() {
            return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
        }

        @Override
        public ConfigStream configStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.configStream());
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
        public PushTokenProvider pushTokenProvider() {
            return Preconditions.checkNotNullFromComponent(dependencies.pushTokenProvider());
        }

        @Override
        public PaymentSourcesRelay paymentSourcesRelay() {
            return Preconditions.checkNotNullFromComponent(dependencies.paymentSourcesRelay());
        }

        /**
         * Served from the memoized chain, so this is the same repository object that
         * injectInteractor places into the fragment.
         */
        @Override
        public TransactionRepository transactionRepository() {
            return (TransactionRepository) transactionRepositoryProvider.get();
        }

        @Override
        public CartStream cartStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.cartStream());
        }

        @Override
        public TipStream tipStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.tipStream());
        }

        @Override
        public FavouritesStream favouritesStream() {
            return Preconditions.checkNotNullFromComponent(dependencies.favouritesStream());
        }

        /**
         * Reads the same loyaltyStream dependency as loyaltyStream(), so both accessors return
         * whatever the parent supplies at the moment of the call.
         */
        @Override
        public LoyaltyStream loyaltyStreamCopy() {
            return Preconditions.checkNotNullFromComponent(dependencies.loyaltyStream());
        }

        @Override
        public OrderRepository orderRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.orderRepository());
        }

        @Override
        public FirebaseAnalytics firebaseAnalytics() {
            return Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics());
        }

        @Override
        public OrderStatusInteractor orderStatusInteractor() {
            return Preconditions.checkNotNullFromComponent(dependencies.orderStatusInteractor());
        }

        /**
         * Writes each fragment field in turn and returns the same instance it received.
         * Dependencies taken from the parent are null-checked right here, so a missing one fails
         * during injection instead of at first use.
         */
        private TransactionHistoryFragment injectInteractor(TransactionHistoryFragment instance) {
            // Both presenter writes get the same object, because presenterProvider is memoized:
            // once through the RIB Interactor base injector and once into the fragment's own
            // presenter field.
            Interactor_MembersInjector.injectPresenter(instance, (TransactionHistoryFragment.TransactionHistoryPresenter) presenterProvider.get());
            TransactionHistoryMembersInjector.injectPresenter(instance, (TransactionHistoryFragment.TransactionHistoryPresenter) presenterProvider.get());
            // The parent listener and the refresh orders stream on 265 are read only here; no
            // accessor of this component exposes them.
            TransactionHistoryMembersInjector.injectParentListener(instance, Preconditions.checkNotNullFromComponent(dependencies.parentListener()));
            TransactionHistoryMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.androidEventsService()));
            // Uses the memoized chain rather than the parent dependencies, so calling this may
            // trigger the first construction of the TransactionApi, remote source and repository.
            TransactionHistoryMembersInjector.injectTransactionRepository(instance, (TransactionRepository) transactionRepositoryProvider.get());
            TransactionHistoryMembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.orderRepository()));
            // The injector names do not always match what they store. For example,
            // injectConfigProvider stores the user status stream, and injectSessionProvider on 268
            // stores the config stream into sessionStore.
            TransactionHistoryMembersInjector.injectConfigProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.userStatusStream()));
            TransactionHistoryMembersInjector.injectPartyListener(instance, Preconditions.checkNotNullFromComponent(dependencies.refreshOrdersStream()));
            TransactionHistoryMembersInjector.injectOrderStatusListener(instance, Preconditions.checkNotNullFromComponent(dependencies.orderStatusInteractor()));
            TransactionHistoryMembersInjector.injectProfileListener(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
            TransactionHistoryMembersInjector.injectSessionProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.configStream()));
            TransactionHistoryMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.firebaseAnalytics()));
            return instance;
        }

        /**
         * Adapts the dependencies accessor to the Provider interface that the TransactionApi
         * factory chain expects.
         */
        private static final class ApiClientProvider implements Provider<ApiClient> {
            private final TransactionHistoryBuilder.TransactionHistoryDependencies dependencies;

            ApiClientProvider(TransactionHistoryBuilder.TransactionHistoryDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
            }
        }

        /**
         * Adapts dependencies.fullScreenView() to a Provider for the router factory; each get
         * re-reads and null-checks it.
         */
        private static final class ViewProvider implements Provider<FullScreenView> {
            private final TransactionHistoryBuilder.TransactionHistoryDependencies dependencies;

            ViewProvider(TransactionHistoryBuilder.TransactionHistoryDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FullScreenView get() {
                return Preconditions.checkNotNullFromComponent(dependencies.fullScreenView());
            }
        }
    }

    // Holds the three inputs until build; each stays null until its setter runs. Setters may be
    // called in any order and again to replace a value.
    private static final class Builder implements TransactionHistoryBuilder.TransactionHistoryComponent.TransactionHistoryComponentBuilder {
        private TransactionHistoryFragment interactor;

        private TransactionHistoryView view;

        private TransactionHistoryBuilder.TransactionHistoryDependencies dependencies;

        @Override
        public TransactionHistoryBuilder.TransactionHistoryComponent build() {
            // checkBuilderRequirement throws an IllegalStateException naming the missing type, so
            // build fails if any of the three setters was skipped.
            Preconditions.checkBuilderRequirement(interactor, TransactionHistoryFragment.class);
            Preconditions.checkBuilderRequirement(view, TransactionHistoryView.class);
            Preconditions.checkBuilderRequirement(dependencies, TransactionHistoryBuilder.TransactionHistoryDependencies.class);
            // Arguments go in the constructor's order, dependencies then fragment then view, which
            // differs from the field order above.
            return new TransactionHistoryComponentImpl(dependencies, interactor, view);
        }

        @Override
        public Builder interactor(TransactionHistoryFragment interactor) {
            // A null argument throws a NullPointerException immediately, so a builder never holds
            // an explicit null.
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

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
    }
}
