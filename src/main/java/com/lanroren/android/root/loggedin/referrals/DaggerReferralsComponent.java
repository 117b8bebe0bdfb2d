package com.lanroren.android.root.loggedin.referrals;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.brivobex.remote.ApiClient;

import config.ConfigStream;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

/**
 * Assembles the referrals scope and also exposes parent dependencies so child scopes can build
 * from this component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerReferralsComponent {
  private DaggerReferralsComponent() {
  }

  public static ReferralsBuilder.ReferralsComponent.Builder builder() {
    return new ReferralsComponentBuilder();
  }

  private static final class ReferralsComponentBuilder implements ReferralsBuilder.ReferralsComponent.Builder {
    private ReferralsInteractor module;

    private ReferralsView view;

    private ReferralsBuilder.ReferralsDependencies dependencies;

    @Override
    public ReferralsBuilder.ReferralsComponent build() {
      // Build fails fast if the interactor, view or dependencies were never supplied.
      checkBuilderRequirement(module, ReferralsInteractor.class);
      checkBuilderRequirement(view, ReferralsView.class);
      checkBuilderRequirement(dependencies, ReferralsBuilder.ReferralsDependencies.class);
      return new ReferralsComponentImpl(dependencies, module, view);
    }

    @Override
    public ReferralsComponentBuilder module(ReferralsInteractor interactor) {
      this.module = checkNotNull(interactor);
      return this;
    }

    @Override
    public ReferralsComponentBuilder dependencies(ReferralsBuilder.ReferralsDependencies dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    @Override
    public ReferralsComponentBuilder view(ReferralsView view) {
      this.view = checkNotNull(view);
      return this;
    }
  }

  private static final class ReferralsComponentImpl implements ReferralsBuilder.ReferralsComponent {
    private final ReferralsBuilder.ReferralsDependencies dependencies;

    private final ReferralsComponentImpl self = this;

    private Provider<ReferralsView> viewProvider;

    private Provider<ReferralsView> cachedViewProvider;

    private Provider<ReferralsBuilder.ReferralsComponent> componentImplProvider;

    private Provider<ReferralsInteractor> moduleProvider;

    private Provider<ReferralsPresenter> providePresenterProvider;

    private ReferralsComponentImpl(ReferralsBuilder.ReferralsDependencies dependenciesParam,
        ReferralsInteractor moduleParam, ReferralsView viewParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, moduleParam, viewParam);
    }

    private void initialize(final ReferralsBuilder.ReferralsDependencies dependenciesParam,
        final ReferralsInteractor moduleParam, final ReferralsView viewParam) {
      this.viewProvider = InstanceFactory.create(viewParam);
      this.cachedViewProvider = DoubleCheck.provider(viewProvider);
      this.componentImplProvider = InstanceFactory.create(this.self);
      this.moduleProvider = InstanceFactory.create(moduleParam);
      // The presenter is memoized, so every getPresenter call returns the same instance for this
      // component's lifetime.
      this.providePresenterProvider = DoubleCheck.provider(ReferralsPresenterFactory.create(componentImplProvider, viewProvider, moduleProvider));
    }

    @Override
    public ApiClient getApiClient() {
      // Pass-through accessors read from the parent on each call and reject null, letting children
      // depend on this component instead of the parent.
      return checkNotNullFromComponent(dependencies.getApiClient());
    }

    public void inject(ReferralsInteractor interactor) {
      injectInitial(interactor);
    }

    @Override
    public ReferralsPresenter getPresenter() {
      return (ReferralsPresenter) providePresenterProvider.get();
    }

    @Override
    public UserStatusStream getUserStatusStream() {
      return checkNotNullFromComponent(dependencies.getUserStatusStream());
    }

    @Override
    public ConfigStream getConfigStream() {
      return checkNotNullFromComponent(dependencies.getConfigStream());
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      return checkNotNullFromComponent(dependencies.getSchedulerProvider());
    }

    private ReferralsInteractor injectInitial(ReferralsInteractor instance) {
      // Base and referrals presenter fields both receive the same cached view instance.
      Interactor_MembersInjector.injectPresenter(instance, (ReferralsInteractor.ReferralsUi) cachedViewProvider.get());
      ReferralsMembersInjector.injectPresenter(instance, (ReferralsInteractor.ReferralsUi) cachedViewProvider.get());
      // The listener, events service and config stream are null-checked at injection time, so an
      // incomplete parent fails when the interactor is injected.
      ReferralsMembersInjector.injectListener(instance, checkNotNullFromComponent(dependencies.getReferralsListener()));
      ReferralsMembersInjector.injectAndroidEventsService(instance, checkNotNullFromComponent(dependencies.getAndroidEventsService()));
      ReferralsMembersInjector.injectConfigStream(instance, checkNotNullFromComponent(dependencies.getConfigStream()));
      return instance;
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast throws ClassCastException for any interactor other than the referrals one.
      inject((ReferralsInteractor) interactor);
    }
  }
}
