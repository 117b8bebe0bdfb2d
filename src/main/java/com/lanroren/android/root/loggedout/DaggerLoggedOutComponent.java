/*
 * Assembles the dependency graph for the logged-out flow around a LoginFragment. The builder takes
 * the fragment, a view, a LoginRequest and the parent dependencies, and rejects nulls and missing
 * values. The component serves a cached OnboardingPresenter made from itself, the view and the
 * fragment, and a cached OnboardingListener made from the fragment. It also returns the stored
 * LoginRequest and fills the fragment's fields in inject(). Its other getters forward to the
 * parent dependencies, each failing on a null result. All four setters must run before build().
 */
package com.lanroren.android.root.loggedout;

import android.content.Context;

import com.lanroren.android.root.loggedout.onboarding.OnboardingInteractor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.user.UserRepository;
import com.uber.rib.core.Interactor_MembersInjector;

import config.ConfigStream;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.core.ActionQueue;

import events.AndroidEventsService;

import javax.inject.Provider;

import login.LoginRequest;

import scheduler.SchedulerProvider;

import userstatus.MutableUserStatusStream;
import com.uber.rib.core.Interactor;

public final class DaggerLoggedOutComponent {
  private DaggerLoggedOutComponent() {}

  public static LoggedOutBuilder.LoggedOutComponent.LoggedOutComponentBuilder builder() {
    return new DaggerLoggedOutComponent.DaggerLoggedOutComponentBuilder();
  }

  private static final class DaggerLoggedOutComponentBuilder implements LoggedOutBuilder.LoggedOutComponent.LoggedOutComponentBuilder {
    private LoginFragment fragment;

    private LoggedOutView view;

    /**
     * The LoginRequest from onboardRequest() is held in parentComponent, and the parent
     * dependencies are held in parentComponent2.
     */
    private LoginRequest parentComponent;

    private LoggedOutBuilder.LoggedOutDependencies parentComponent2;

    @Override
    public DaggerLoggedOutComponentBuilder interactor(LoginFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DaggerLoggedOutComponentBuilder onboardRequest(LoginRequest parentComponent) {
      // Stores the request, not the parent dependencies, despite the field name.
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public DaggerLoggedOutComponentBuilder dependencies(LoggedOutBuilder.LoggedOutDependencies parentComponent) {
      this.parentComponent2 = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public DaggerLoggedOutComponentBuilder view(LoggedOutView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LoggedOutBuilder.LoggedOutComponent build() {
      // Each check throws IllegalStateException naming the class whose setter was never called.
      Preconditions.checkBuilderRequirement(fragment, LoginFragment.class);
      Preconditions.checkBuilderRequirement(view, LoggedOutView.class);
      Preconditions.checkBuilderRequirement(parentComponent, LoginRequest.class);
      Preconditions.checkBuilderRequirement(parentComponent2, LoggedOutBuilder.LoggedOutDependencies.class);
      // The dependencies (parentComponent2) are passed first and the request (parentComponent)
      // last.
      return new LoggedOutComponentImpl(parentComponent2, fragment, view, parentComponent);
    }
  }

  private static final class LoggedOutComponentImpl implements LoggedOutBuilder.LoggedOutComponent {
    private final LoggedOutBuilder.LoggedOutDependencies parentComponent;

    private final LoginRequest onboardRequest;

    /**
     * This self-reference is wrapped by componentProvider so the presenter factory can take this
     * component as an input.
     */
    private final LoggedOutComponentImpl loggedOutComponentImpl = this;

    private Provider viewProvider;

    private Provider fragmentProvider;

    private Provider<LoginFragment.Presenter> injectorProvider;

    private Provider loggedOutDependencyProvider;

    private Provider<OnboardingInteractor.OnboardingListener> onboardingComponentProvider;

    private Provider componentProvider;

    private Provider<OnboardingPresenter> presenterProvider;

    private LoggedOutComponentImpl(LoggedOutBuilder.LoggedOutDependencies parentComponent,
        LoginFragment fragment, LoggedOutView view, LoginRequest onboardRequest) {

      this.parentComponent = parentComponent;
      this.onboardRequest = onboardRequest;
      initialize(parentComponent, fragment, view, onboardRequest);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoggedOutBuilder.LoggedOutDependencies parentComponent,
        final LoginFragment fragment, final LoggedOutView view,
        final LoginRequest onboardRequest) {

      this.viewProvider = InstanceFactory.create(view);

      // InstanceFactory returns this same fragment on every get(), so both factories below share
      // one fragment.
      this.fragmentProvider = InstanceFactory.create(fragment);

      // The view is also what gets injected as the interactor's presenter.
      this.injectorProvider = DoubleCheck.provider(viewProvider);

      // DoubleCheck ensures the parent's mutableUserStatusStream() is called at most once through
      // this provider.
      this.loggedOutDependencyProvider = DoubleCheck.provider(new LoggedOutDependencyProvider(parentComponent));

      // The listener is built from the fragment once and cached, so getInteractorBuilder() returns
      // the same object each time.
      this.onboardingComponentProvider = DoubleCheck.provider(OnboardingComponentFactory.create(fragmentProvider));

      this.componentProvider = InstanceFactory.create(this.loggedOutComponentImpl);

      // DoubleCheck caches the result, so buildComponent() returns one OnboardingPresenter per
      // component, and this component is itself one of its inputs.
      this.presenterProvider = DoubleCheck.provider(LoggedOutPresenterFactory.create(componentProvider, viewProvider, fragmentProvider));
    }

    @Override
    public OnboardingPresenter buildComponent() {
      // The first call runs LoggedOutModule.provideLoggedOutComponent through the factory, and
      // later calls reuse that result.
      return presenterProvider.get();
    }

    @Override
    public OnboardingInteractor.OnboardingListener getInteractorBuilder() {
      return onboardingComponentProvider.get();
    }

    @Override
    public LoginRequest getPresenterBuilder() {
      // Returns the request given to the builder, unchanged and uncached by any provider.
      return onboardRequest;
    }

    @Override
    public void inject(Interactor fragment) {
      // The cast throws ClassCastException if some other Interactor subtype is passed.
      injectMembers((LoginFragment) fragment);
    }

    private LoginFragment injectMembers(LoginFragment instance) {
      // The base Interactor presenter and LoginFragment.presenter both receive the same view
      // instance from injectorProvider.
      Interactor_MembersInjector.injectPresenter(instance, injectorProvider.get());
      LoggedOutMembersInjector.injectPresenter(instance, injectorProvider.get());
      LoggedOutMembersInjector.injectAuthenticator(instance, Preconditions.checkNotNullFromComponent(parentComponent.authenticator()));
      LoggedOutMembersInjector.injectFacebookLoginProvider(instance, Preconditions.checkNotNullFromComponent(parentComponent.facebookLoginProvider()));
      LoggedOutMembersInjector.injectGoogleLoginProvider(instance, Preconditions.checkNotNullFromComponent(parentComponent.googleLoginProvider()));
      LoggedOutMembersInjector.injectEmailLoginBuilder(instance, Preconditions.checkNotNullFromComponent(parentComponent.emailLoginProviderBuilder()));
      // The parent's scheduler provider is passed in through injectPreferences.
      LoggedOutMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider()));
      LoggedOutMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(parentComponent.androidEventsService()));
      // The builder's LoginRequest needs no null check here because onboardRequest() already
      // rejected null.
      LoggedOutMembersInjector.injectDependencies(instance, this.onboardRequest);
      LoggedOutMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(parentComponent.userRepository()));
      LoggedOutMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(parentComponent.context()));
      LoggedOutMembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNullFromComponent(parentComponent.firebaseAnalytics()));
      LoggedOutMembersInjector.injectAuthListener(instance, Preconditions.checkNotNullFromComponent(parentComponent.loginListener()));
      // The parent's mutableUserStatusStream() is asked again here rather than read from
      // loggedOutDependencyProvider.
      LoggedOutMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(parentComponent.mutableUserStatusStream()));
      return instance;
    }

    /**
     * These forwarding getters ask the parent anew on each call, cache nothing, and throw
     * NullPointerException if the parent returns null.
     */
    @Override
    public AndroidEventsService getParentComponent() {
      return Preconditions.checkNotNullFromComponent(parentComponent.androidEventsService());
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
      return Preconditions.checkNotNullFromComponent(parentComponent.firebaseAnalytics());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(parentComponent.context());
    }

    @Override
    public ConfigStream getConfigStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.configStream());
    }

    @Override
    public UserRepository getUserRepository() {
      return Preconditions.checkNotNullFromComponent(parentComponent.userRepository());
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider());
    }

    /**
     * This returns the same parent value as getSchedulerProvider(); likewise configStream()
     * matches getConfigStream().
     */
    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider());
    }

    @Override
    public ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(parentComponent.configStream());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(parentComponent.androidEventsService());
    }

    @Override
    public ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(parentComponent.actionQueue());
    }

    /**
     * Adapts the parent's mutableUserStatusStream() to a Provider so DoubleCheck can wrap it.
     */
    private static final class LoggedOutDependencyProvider implements Provider<MutableUserStatusStream> {
      private final LoggedOutBuilder.LoggedOutDependencies parentComponent;

      LoggedOutDependencyProvider(LoggedOutBuilder.LoggedOutDependencies parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public MutableUserStatusStream get() {
        return Preconditions.checkNotNullFromComponent(parentComponent.mutableUserStatusStream());
      }
    }
  }
}
