/*
 * Builds the dependency graph for the payments screen. The builder takes a fragment, a view and
 * the parent component, and build checks all three before creating a ComponentImpl. Its initialize
 * chains the parent's API client, context, activity, events service and push token provider
 * through the payments API, Fat Zebra API, payment intent manager and two credential values into a
 * remote source. That source is joined with a local source into a payments repository, and a
 * lazily built router is set up. injectFragment then fills the fragment from these providers and
 * from direct parent accessor calls. Each object built here, from the APIs to the router, is
 * wrapped in DoubleCheck and so exists once per component.
 */
package com.lanroren.android.root.loggedin.payments;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import android.content.Context;

import com.brivobex.data.payments.PaymentsDataRepository_Factory;
import com.brivobex.data.payments.PaymentsRepository;
import com.brivobex.local.payments.PaymentsLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.PushTokenProvider;
import com.brivobex.remote.payments.PaymentIntentManager;
import com.brivobex.remote.payments.PaymentsRemoteSourceImpl_Factory;

import events.AndroidEventsService;

import javax.inject.Provider;
import androidx.appcompat.app.AppCompatActivity;

public final class PaymentsComponent {

  private PaymentsComponent() {
  }

  public static PaymentsBuilder.Component.Builder builder() {
    return new BuilderImpl();
  }

  /**
   * One instance is created per build, and its providers live as long as the component.
   */
  private static final class ComponentImpl implements PaymentsBuilder.Component {

    private final PaymentsBuilder.ParentComponent parentComponent;

    /**
     * Set by field initialisation before the constructor body runs, so initialize can wrap it as
     * componentProvider.
     */
    private final ComponentImpl self = this;

    private Provider presenterProvider;

    private Provider contextProvider;

    /**
     * The uncached remote source factory; it is used only as the input to remoteSourceProvider's
     * DoubleCheck.
     */
    private Provider remoteSourceFactory;

    private Provider remoteSourceProvider;

    private Provider localSourceFactory;

    private Provider apiClientProvider;

    private Provider paymentsApiProvider;

    private Provider fatZebraApiProvider;

    private Provider pushTokenProviderSource;

    private Provider activityProvider;

    private Provider androidEventsServiceProvider;

    private Provider paymentIntentManagerProvider;

    private Provider fatZebraCredentialsProvider;

    private Provider paymentsDataRepository;

    private Provider paymentsRepositoryProvider;

    private Provider otherFatZebraCredentialsProvider;

    private Provider componentProvider;

    private Provider fragmentProvider;

    private Provider viewProvider;

    private Provider routerProvider;

    /**
     * The fragment arrives as view and the PaymentsView as faForwarderParam. Each create call
     * stores the provider references it receives, so every provider must be assigned before a
     * later line passes it on; moving a line below its first use would store null.
     */
    private void initialize(PaymentsBuilder.ParentComponent parentComponent, PaymentsFragment view,
        PaymentsView faForwarderParam) {
      viewProvider = InstanceFactory.create(faForwarderParam);
      // The presenter is the PaymentsView instance, cached so every lookup returns it.
      presenterProvider = DoubleCheck.provider(viewProvider);
      // This adapter and the ones like it call the parent accessor on every get and cache nothing.
      apiClientProvider = new ApiClientProvider(parentComponent);
      // Both APIs share apiClientProvider, and each DoubleCheck asks it for a client only once,
      // when its API is first built.
      paymentsApiProvider = DoubleCheck.provider(PaymentsApi_Factory.create(apiClientProvider));
      fatZebraApiProvider = DoubleCheck.provider(FatZebraApi_Factory.create(apiClientProvider));
      contextProvider = new ContextProvider(parentComponent);
      activityProvider = new ActivityProvider(parentComponent);
      androidEventsServiceProvider = new AndroidEventsServiceProvider(parentComponent);
      // Cached, so the fragment's paymentIntentManager field and the remote source receive the
      // same manager.
      paymentIntentManagerProvider = DoubleCheck.provider(PaymentIntentManager_Factory.create(
          paymentsApiProvider, contextProvider, activityProvider, androidEventsServiceProvider));
      pushTokenProviderSource = new PushTokenProviderSource(parentComponent);
      // The two credential values share a type, so only their positions in the argument list below
      // tell them apart; swapping them would swap the credentials the remote source gets.
      fatZebraCredentialsProvider = DoubleCheck
          .provider(FatZebraCredentials_Factory.create());
      otherFatZebraCredentialsProvider = DoubleCheck
          .provider(OtherFatZebraCredentials_Factory.create());
      remoteSourceFactory = PaymentsRemoteSourceImpl_Factory.create(
          paymentsApiProvider, fatZebraApiProvider, paymentIntentManagerProvider,
          pushTokenProviderSource, fatZebraCredentialsProvider, otherFatZebraCredentialsProvider);
      remoteSourceProvider = DoubleCheck.provider(remoteSourceFactory);
      localSourceFactory = DoubleCheck.provider((Provider) PaymentsLocalSourceImpl_Factory.create());
      // The repository is given the cached remote and local sources and is itself cached on the
      // next line.
      paymentsDataRepository = PaymentsDataRepository_Factory.create(remoteSourceProvider, localSourceFactory);
      paymentsRepositoryProvider = DoubleCheck.provider(paymentsDataRepository);
      componentProvider = InstanceFactory.create(self);
      fragmentProvider = InstanceFactory.create(view);
      routerProvider = DoubleCheck.provider(
          PaymentsRouter_Factory.create(componentProvider, viewProvider, fragmentProvider));
    }

    /**
     * Parent accessor results pass through checkNotNullFromComponent, which throws
     * NullPointerException when the parent returns null. The repository and intent manager are
     * built on their first use here if nothing has asked for them yet.
     */
    private PaymentsFragment injectFragment(PaymentsFragment instance) {
      // Both presenter references receive the same cached PaymentsView.
      Interactor_MembersInjector.injectPresenter(instance,
          (PaymentsFragment.PaymentsPresenter) presenterProvider.get());
      PaymentsFragment_MembersInjector
          .setPresenter(instance, (PaymentsFragment.PaymentsPresenter) presenterProvider.get());
      PaymentsFragment_MembersInjector.setPaymentsRepository(instance,
          (PaymentsRepository) paymentsRepositoryProvider.get());
      PaymentsFragment_MembersInjector.setSchedulerProvider(instance,
          checkNotNullFromComponent(parentComponent.schedulerProvider()));
      PaymentsFragment_MembersInjector
          .setListener(instance, checkNotNullFromComponent(parentComponent.paymentsListener()));
      // The events service is read straight from the parent here rather than through
      // androidEventsServiceProvider; both routes call the same accessor.
      PaymentsFragment_MembersInjector.setAndroidEventsService(instance,
          checkNotNullFromComponent(parentComponent.androidEventsService()));
      PaymentsFragment_MembersInjector.setUserStatusStream(instance,
          checkNotNullFromComponent(parentComponent.userStatusStream()));
      PaymentsFragment_MembersInjector.setMutablePaymentSourcesStream(instance,
          checkNotNullFromComponent(parentComponent.paymentSourcesRelay()));
      PaymentsFragment_MembersInjector
          .setContext(instance, checkNotNullFromComponent(parentComponent.context()));
      // The parent's stateRelay fills the fragment's refreshUserStream field.
      PaymentsFragment_MembersInjector.setRefreshUserStream(instance,
          checkNotNullFromComponent(parentComponent.stateRelay()));
      PaymentsFragment_MembersInjector.setMobileVerificationRequestStream(instance,
          checkNotNullFromComponent(parentComponent.mobileVerificationRequestStream()));
      PaymentsFragment_MembersInjector
          .setAdsStream(instance, checkNotNullFromComponent(parentComponent.adsStream()));
      PaymentsFragment_MembersInjector.setPaymentIntentManager(instance,
          (PaymentIntentManager) paymentIntentManagerProvider.get());
      PaymentsFragment_MembersInjector
          .setConfigStream(instance, checkNotNullFromComponent(parentComponent.configStream()));
      PaymentsFragment_MembersInjector.setGooglePayStream(instance,
          checkNotNullFromComponent(parentComponent.googlePayCheckout()));
      PaymentsFragment_MembersInjector.setFirebaseAnalytics(instance,
          checkNotNullFromComponent(parentComponent.firebaseAnalytics()));
      return instance;
    }

    @Override
    public PaymentsRouter router() {
      // Built on the first call and then cached; the router receives this component, the
      // PaymentsView and the fragment.
      return (PaymentsRouter) routerProvider.get();
    }

    public void inject(PaymentsFragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public void inject(Interactor interactor) {
      // Throws ClassCastException for any interactor that is not a PaymentsFragment.
      inject((PaymentsFragment) interactor);
    }

    private ComponentImpl(PaymentsBuilder.ParentComponent parentComponent, PaymentsFragment view,
        PaymentsView faForwarderParam) {
      this.parentComponent = parentComponent;
      initialize(parentComponent, view, faForwarderParam);
    }

    /**
     * Adapts a parent accessor into a Provider; each get reads the parent again and throws
     * NullPointerException on a null result. The nested classes below follow the same pattern.
     */
    private static final class ActivityProvider implements Provider<AppCompatActivity> {

      private final PaymentsBuilder.ParentComponent parentComponent;

      ActivityProvider(PaymentsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AppCompatActivity get() {
        return checkNotNullFromComponent(parentComponent.activity());
      }
    }

    /**
     * Feeds the remote source factory; that source is cached, so this adapter is asked once per
     * component.
     */
    private static final class PushTokenProviderSource implements Provider<PushTokenProvider> {

      private final PaymentsBuilder.ParentComponent parentComponent;

      PushTokenProviderSource(PaymentsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public PushTokenProvider get() {
        return checkNotNullFromComponent(parentComponent.pushTokenProvider());
      }
    }

    private static final class AndroidEventsServiceProvider implements Provider<AndroidEventsService> {

      private final PaymentsBuilder.ParentComponent parentComponent;

      AndroidEventsServiceProvider(PaymentsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AndroidEventsService get() {
        return checkNotNullFromComponent(parentComponent.androidEventsService());
      }
    }

    /**
     * Used only for the payment intent manager; the fragment's context comes from a direct parent
     * call instead.
     */
    private static final class ContextProvider implements Provider<Context> {

      private final PaymentsBuilder.ParentComponent parentComponent;

      ContextProvider(PaymentsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Context get() {
        return checkNotNullFromComponent(parentComponent.context());
      }
    }

    /**
     * Shared by both API factories, so the parent's apiClient is read at most twice per component.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {

      private final PaymentsBuilder.ParentComponent parentComponent;

      ApiClientProvider(PaymentsBuilder.ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ApiClient get() {
        return checkNotNullFromComponent(parentComponent.apiClient());
      }
    }
  }

  /**
   * A builder meant for one use; setters overwrite earlier values and return this.
   */
  private static final class BuilderImpl implements PaymentsBuilder.Component.Builder {

    private PaymentsFragment fragment;

    private PaymentsView view;

    private PaymentsBuilder.ParentComponent parentComponent;

    /**
     * Throws IllegalStateException for the first missing input, checked in the order fragment,
     * view, parentComponent. For example, omitting dependencies fails at the parent check after
     * the other two pass.
     */
    @Override
    public PaymentsBuilder.Component build() {
      checkBuilderRequirement(fragment, PaymentsFragment.class);
      checkBuilderRequirement(view, PaymentsView.class);
      checkBuilderRequirement(parentComponent, PaymentsBuilder.ParentComponent.class);

      return new ComponentImpl(parentComponent, fragment, view);
    }

    @Override
    public BuilderImpl interactor(PaymentsFragment fragment) {
      this.fragment = checkNotNull(fragment);
      return this;
    }

    @Override
    public BuilderImpl dependencies(PaymentsBuilder.ParentComponent component) {
      this.parentComponent = checkNotNull(component);
      return this;
    }

    @Override
    public BuilderImpl view(PaymentsView view) {
      this.view = checkNotNull(view);
      return this;
    }
  }
}
