/*
 * Wires the splash screen's objects together. A builder takes the interactor, view, splash type,
 * done listener and dependencies, and build() creates a component from them. The component builds
 * its router once, via a memoizing provider over SplashPresenterFactory that is given the
 * component, view and interactor. Calling inject gives the interactor the view as its presenter
 * and the done listener that was passed to the builder. No other value is read from the
 * dependencies here.
 */
package com.lanroren.android.root.splash;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.splash.SplashBuilder.SplashComponent;
import com.lanroren.android.root.splash.SplashBuilder.SplashDependencies;
import com.lanroren.android.root.splash.SplashInteractor.SplashDoneListener;
import com.lanroren.android.root.splash.SplashInteractor.SplashPresenter;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerSplashComponent {
  private DaggerSplashComponent() {
  }

  /**
   * Returns a fresh builder with all five inputs unset.
   */
  public static SplashBuilder.SplashComponent.SplashComponentBuilder builder() {
    return new SplashComponentBuilderImpl();
  }

  private static final class SplashComponentBuilderImpl implements SplashComponent.SplashComponentBuilder {
    /**
     * Holds the interactor; the field name does not match its type.
     */
    private SplashInteractor fragment;

    private SplashView view;

    /**
     * Holds the splash type set through type().
     */
    private SplashType appModule;

    /**
     * Holds the done listener, which is later injected into the interactor.
     */
    private SplashDoneListener navigator;

    /**
     * Holds the dependencies set through dependency().
     */
    private SplashDependencies moduleParams;

    /**
     * All five inputs, the type and done listener included, go through Preconditions.checkBuilderRequirement. Unlike
     * onboarding, no input here is optional.
     */
    @Override
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(fragment, SplashInteractor.class);
      Preconditions.checkBuilderRequirement(view, SplashView.class);
      Preconditions.checkBuilderRequirement(appModule, SplashType.class);
      Preconditions.checkBuilderRequirement(navigator, SplashDoneListener.class);
      Preconditions.checkBuilderRequirement(moduleParams, SplashDependencies.class);
      return
          new SplashComponentImpl(moduleParams, fragment, view, appModule, navigator);
    }

    @Override
    public SplashComponentBuilderImpl interactor(SplashInteractor interactor) {
      this.fragment = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public SplashComponentBuilderImpl dependency(SplashDependencies dependencies) {
      this.moduleParams = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public SplashComponentBuilderImpl doneListener(SplashDoneListener doneListener) {
      this.navigator = Preconditions.checkNotNull(doneListener);
      return this;
    }

    @Override
    public SplashComponentBuilderImpl type(SplashType type) {
      this.appModule = Preconditions.checkNotNull(type);
      return this;
    }

    @Override
    public SplashComponentBuilderImpl view(SplashView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class SplashComponentImpl implements SplashComponent {
    private final SplashComponentImpl self = this;

    private Provider<SplashView> viewProvider;

    private Provider<SplashPresenter> viewModelProvider;

    private Provider<SplashComponent> componentProvider;

    private Provider<com.lanroren.android.root.splash.SplashInteractor> fragmentProvider;

    private Provider<SplashRouter> presenterProvider;

    /**
     * Kept so that injectFields can pass the builder's listener on without a provider.
     */
    private final SplashDoneListener navigator;

    private SplashComponentImpl(SplashDependencies dependencies,
        SplashInteractor interactor, SplashView view, SplashType type,
        SplashDoneListener doneListener) {
      this.navigator = doneListener;
      initialize(dependencies, interactor, view, type, doneListener);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashDependencies dependencies,
        final SplashInteractor interactor, SplashView view, final SplashType type,
        final SplashDoneListener doneListener) {
      this.viewProvider = InstanceFactory.create(view);
      // The raw cast makes the view object serve as the SplashPresenter; a view that is not one
      // fails with ClassCastException when it is injected.
      this.viewModelProvider = DoubleCheck.provider((Provider) viewProvider);
      this.componentProvider = InstanceFactory.create(self);
      this.fragmentProvider = InstanceFactory.create(interactor);
      // Cached by DoubleCheck, so getRouter returns the same router on every call.
      this.presenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(componentProvider, viewProvider, fragmentProvider));
    }

    @Override
    public SplashRouter getRouter() {
      // The first call creates the router; later calls return the cached one.
      return presenterProvider.get();
    }

    public void injectFragment(SplashInteractor interactor) {
      injectFields(interactor);
    }

    /**
     * Passing any Interactor that is not a SplashInteractor throws ClassCastException here.
     */
    @Override
    public void inject(Interactor interactor) {
      injectFragment((SplashInteractor) interactor);
    }

    private SplashInteractor injectFields(SplashInteractor instance) {
      // The base Interactor presenter and the splash presenter field both get the same view
      // instance.
      Interactor_MembersInjector.injectPresenter(instance, viewModelProvider.get());
      SplashMembersInjector.injectViewModel(instance, viewModelProvider.get());
      SplashMembersInjector.injectNavigator(instance, navigator);
      return instance;
    }
  }
}
