package com.lanroren.android.root.loggedout.onboarding;

import base.BaseInteractor;
import base.BaseMembersInjector;

import com.lanroren.android.root.loggedout.onboarding.OnboardingInteractor.OnboardingPresenterView;

import javax.inject.Provider;

public final class DaggerOnboardingComponent {
  private DaggerOnboardingComponent() {
  }

  public static OnboardingBuilder.Component2.ComponentBuilder builder() {
    return new OnboardingComponentBuilderImpl();
  }

  private static final class OnboardingComponentBuilderImpl implements OnboardingBuilder.Component2.ComponentBuilder {
    private OnboardingInteractor fragment;

    private OnboardingView view;

    private OnboardingBuilder.Dependencies dependencies;

    private String email;

    /**
     * build() runs interactor, view and dependencies through V6.d_2.a but not email, so email may
     * be left unset and is then injected as null.
     */
    @Override
    public OnboardingBuilder.Component2 build() {
      V6.d_2.a(fragment, OnboardingInteractor.class);
      V6.d_2.a(view, OnboardingView.class);
      V6.d_2.a(dependencies, OnboardingBuilder.Dependencies.class);
      return
          new OnboardingComponentImpl(dependencies, fragment, view, email);
    }

    @Override
    public OnboardingComponentBuilderImpl setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public OnboardingComponentBuilderImpl setInteractor(OnboardingInteractor interactor) {
      this.fragment = V6.d_2.b(interactor);
      return this;
    }

    @Override
    public OnboardingComponentBuilderImpl setDependencies(OnboardingBuilder.Dependencies dependencies) {
      this.dependencies = V6.d_2.b(dependencies);
      return this;
    }

    @Override
    public OnboardingComponentBuilderImpl setView(OnboardingView view) {
      this.view = V6.d_2.b(view);
      return this;
    }
  }

  private static final class OnboardingComponentImpl implements OnboardingBuilder.Component2 {
    private final OnboardingBuilder.Dependencies moduleParams;

    private final String email;

    /**
     * Field initializers run before the constructor body, so self is already set when initialize
     * wraps it into componentProvider.
     */
    private final OnboardingComponentImpl self = this;

    private Provider<OnboardingView> viewProvider;

    private Provider<OnboardingPresenterView> viewModelProvider;

    private Provider<OnboardingBuilder.Component2> componentProvider;

    private Provider<OnboardingInteractor> fragmentProvider;

    private Provider<OnboardingChildPresenter> presenterProvider;

    private OnboardingComponentImpl(OnboardingBuilder.Dependencies dependencies,
        OnboardingInteractor interactor, OnboardingView view, String email) {
      this.moduleParams = dependencies;
      this.email = email;
      initialize(dependencies, interactor, view, email);
    }

    /**
     * Order matters: viewProvider must exist before viewModelProvider is built from it, and the
     * component and interactor providers must exist before the presenter factory captures them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingBuilder.Dependencies dependencies,
        final OnboardingInteractor interactor, OnboardingView view, final String email) {
      this.viewProvider = V6.c_2.a(view);
      // The raw cast serves the view object as the OnboardingPresenterView. If OnboardingView does
      // not implement that type, injection throws ClassCastException.
      this.viewModelProvider = V6.a_2.a((Provider) viewProvider);
      this.componentProvider = V6.c_2.a(self);
      this.fragmentProvider = V6.c_2.a(interactor);
      this.presenterProvider = V6.a_2.a(OnboardingPresenterFactory.create(componentProvider, viewProvider, fragmentProvider));
    }

    @Override
    public OnboardingChildPresenter getRouter() {
      return presenterProvider.get();
    }

    public void injectFragment(OnboardingInteractor interactor) {
      injectFields(interactor);
    }

    /**
     * Any BaseInteractor that is not an OnboardingInteractor makes this cast throw
     * ClassCastException.
     */
    @Override
    public void injectMembers(BaseInteractor interactor) {
      injectFragment((OnboardingInteractor) interactor);
    }

    private OnboardingInteractor injectFields(OnboardingInteractor instance) {
      BaseMembersInjector.injectPresenter(instance, viewModelProvider.get());
      OnboardingMembersInjector.injectViewModel(instance, viewModelProvider.get());
      // Each getter feeds the field that the injector body writes, not the one its name suggests:
      // getInteractorBuilder goes to listener, getParentComponent to androidEventsService,
      // getPresenterBuilder to onboardRequest.
      OnboardingMembersInjector.injectNavigator(instance,
          V6.d_2.d(moduleParams.getInteractorBuilder()));
      OnboardingMembersInjector.injectSettingsStore(instance,
          V6.d_2.d(moduleParams.getParentComponent()));
      OnboardingMembersInjector.injectUserRepository(instance,
          V6.d_2.d(moduleParams.getUserRepository()));
      OnboardingMembersInjector.injectCrashReporter(instance,
          V6.d_2.d(moduleParams.getSchedulerProvider()));
      OnboardingMembersInjector.injectTracker(instance,
          V6.d_2.d(moduleParams.getPresenterBuilder()));
      OnboardingMembersInjector.injectRemoteConfig(instance,
          V6.d_2.d(moduleParams.getConfigStream()));
      OnboardingMembersInjector.injectContext(instance,
          V6.d_2.d(moduleParams.context()));
      OnboardingMembersInjector.injectAnalytics(instance,
          V6.d_2.d(moduleParams.getFirebaseAnalytics()));
      OnboardingMembersInjector.injectEmail(instance, email);
      return instance;
    }
  }
}
