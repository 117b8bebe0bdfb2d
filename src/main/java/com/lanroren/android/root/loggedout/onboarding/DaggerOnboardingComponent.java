/*
 * Wires the onboarding screen's objects together. A builder collects the interactor, view, parent
 * dependencies and an optional email, and build() turns them into a component. The component
 * builds its router through a memoizing provider over OnboardingPresenterFactory, which is handed
 * the component itself, the view and the interactor. Calling inject fills the interactor's fields:
 * the view becomes its presenter, and every other service is read from the dependencies object at
 * that moment.
 */
package com.lanroren.android.root.loggedout.onboarding;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.loggedout.onboarding.OnboardingInteractor.OnboardingPresenterView;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Holds no state; the private constructor leaves builder() as the only way in.
 */
public final class DaggerOnboardingComponent {
  private DaggerOnboardingComponent() {
  }

  /**
   * Each call returns a new builder with every input unset, so components never share inputs.
   */
  public static OnboardingBuilder.Component2.Builder builder() {
    return new OnboardingComponentBuilderImpl();
  }

  private static final class OnboardingComponentBuilderImpl implements OnboardingBuilder.Component2.Builder {
    /**
     * Holds the interactor despite its name; setInteractor fills it and build() requires it.
     */
    private OnboardingInteractor fragment;

    private OnboardingView view;

    private OnboardingBuilder.Dependencies dependencies;

    /**
     * Stays null unless setEmail is called with a value.
     */
    private String email;

    /**
     * build() runs interactor, view and dependencies through Preconditions.checkBuilderRequirement but not email, so email may
     * be left unset and is then injected as null.
     */
    @Override
    public OnboardingBuilder.Component2 build() {
      Preconditions.checkBuilderRequirement(fragment, OnboardingInteractor.class);
      Preconditions.checkBuilderRequirement(view, OnboardingView.class);
      Preconditions.checkBuilderRequirement(dependencies, OnboardingBuilder.Dependencies.class);
      return
          new OnboardingComponentImpl(dependencies, fragment, view, email);
    }

    @Override
    public OnboardingComponentBuilderImpl setEmail(String email) {
      // Unlike the other setters there is no null check, so passing null just clears the email.
      this.email = email;
      return this;
    }

    @Override
    public OnboardingComponentBuilderImpl setInteractor(OnboardingInteractor interactor) {
      this.fragment = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public OnboardingComponentBuilderImpl setDependencies(OnboardingBuilder.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public OnboardingComponentBuilderImpl setView(OnboardingView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class OnboardingComponentImpl implements OnboardingBuilder.Component2 {
    private final OnboardingBuilder.Dependencies moduleParams;

    private final String email;

    /**
     * Lets initialize hand this component to the presenter factory through componentProvider.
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
      // Runs in the constructor so that every provider is set before getRouter or inject can read
      // one.
      initialize(dependencies, interactor, view, email);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingBuilder.Dependencies dependencies,
        final OnboardingInteractor interactor, OnboardingView view, final String email) {
      this.viewProvider = InstanceFactory.create(view);
      // The raw cast reuses the view provider for OnboardingPresenterView, so the view object
      // itself becomes the presenter. A view that does not implement that type fails with
      // ClassCastException when it is injected.
      this.viewModelProvider = DoubleCheck.provider((Provider) viewProvider);
      this.componentProvider = InstanceFactory.create(self);
      this.fragmentProvider = InstanceFactory.create(interactor);
      // DoubleCheck caches the first router, so repeated getRouter calls return one instance even
      // though the factory builds a new one on each get().
      this.presenterProvider = DoubleCheck.provider(OnboardingPresenterFactory.create(componentProvider, viewProvider, fragmentProvider));
    }

    @Override
    public OnboardingChildPresenter getRouter() {
      return presenterProvider.get();
    }

    public void injectFragment(OnboardingInteractor interactor) {
      injectFields(interactor);
    }

    /**
     * Any Interactor that is not an OnboardingInteractor makes this cast throw
     * ClassCastException.
     */
    @Override
    public void inject(Interactor interactor) {
      injectFragment((OnboardingInteractor) interactor);
    }

    private OnboardingInteractor injectFields(OnboardingInteractor instance) {
      // The base Interactor presenter and the onboarding presenter field both receive the same
      // view object.
      Interactor_MembersInjector.injectPresenter(instance, viewModelProvider.get());
      OnboardingMembersInjector.injectPresenter(instance, viewModelProvider.get());
      // Each getter on the dependencies is called now, not at build(). A null result makes
      // checkNotNullFromComponent throw NullPointerException, leaving the interactor partly
      // filled.
      OnboardingMembersInjector.injectListener(instance,
          Preconditions.checkNotNullFromComponent(moduleParams.getInteractorBuilder()));
      OnboardingMembersInjector.injectAndroidEventsService(instance,
          Preconditions.checkNotNullFromComponent(moduleParams.getParentComponent()));
      OnboardingMembersInjector.injectUserRepository(instance,
          Preconditions.checkNotNullFromComponent(moduleParams.getUserRepository()));
      OnboardingMembersInjector.injectSchedulerProvider(instance,
          Preconditions.checkNotNullFromComponent(moduleParams.getSchedulerProvider()));
      OnboardingMembersInjector.injectOnboardRequest(instance,
          Preconditions.checkNotNullFromComponent(moduleParams.getPresenterBuilder()));
      OnboardingMembersInjector.injectConfigStream(instance,
          Preconditions.checkNotNullFromComponent(moduleParams.getConfigStream()));
      OnboardingMembersInjector.injectContext(instance,
          Preconditions.checkNotNullFromComponent(moduleParams.context()));
      OnboardingMembersInjector.injectAnalytics(instance,
          Preconditions.checkNotNullFromComponent(moduleParams.getFirebaseAnalytics()));
      // Passed without a check, so an unset email reaches the interactor as null.
      OnboardingMembersInjector.injectEmail(instance, email);
      return instance;
    }
  }
}
