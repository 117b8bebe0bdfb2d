/*
 * Builds the referrals screen's object graph from an interactor, a view and a parent component,
 * all three required by build(). The component caches one router, built from itself, the view and
 * the interactor. On inject it fills the interactor's presenter, listener, events service and
 * config stream. It also re-exposes several parent objects through its own methods: API client,
 * user status stream, config, scheduler, context, events service and action queue. Each of these
 * calls the parent directly with a null check and no caching.
 */
package com.lanroren.android.root.loggedin.referrals;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.brivobex.remote.ApiClient;

import android.content.Context;
import app.core.ActionQueue;
import config.ConfigStream;
import events.AndroidEventsService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerReferralsComponent {
  private DaggerReferralsComponent() {
  }

  // Each call returns a new empty builder.
  public static ReferralsBuilder.ReferralsComponent.ReferralsComponentBuilder builder() {
    return new ReferralsComponentBuilder();
  }

  private static final class ReferralsComponentBuilder implements ReferralsBuilder.ReferralsComponent.ReferralsComponentBuilder {
    private ReferralsInteractor module;

    private ReferralsView view;

    private ReferralsBuilder.ReferralsParentComponent dependencies;

    @Override
    public ReferralsBuilder.ReferralsComponent build() {
      // Throws IllegalStateException naming the first missing type if any setter was skipped.
      checkBuilderRequirement(module, ReferralsInteractor.class);
      checkBuilderRequirement(view, ReferralsView.class);
      checkBuilderRequirement(dependencies, ReferralsBuilder.ReferralsParentComponent.class);
      return new ReferralsComponentImpl(dependencies, module, view);
    }

    @Override
    public ReferralsComponentBuilder setInteractor(ReferralsInteractor interactor) {
      this.module = checkNotNull(interactor);
      return this;
    }

    @Override
    public ReferralsComponentBuilder setParentComponent(ReferralsBuilder.ReferralsParentComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    @Override
    public ReferralsComponentBuilder setView(ReferralsView view) {
      this.view = checkNotNull(view);
      return this;
    }
  }

  private static final class ReferralsComponentImpl implements ReferralsBuilder.ReferralsComponent {
    private final ReferralsBuilder.ReferralsParentComponent dependencies;

    /**
     * Set by a field initializer before the constructor body runs, so initialize() can wrap it as
     * the component provider.
     */
    private final ReferralsComponentImpl self = this;

    private Provider<ReferralsView> viewProvider;

    private Provider<ReferralsView> cachedViewProvider;

    private Provider<ReferralsBuilder.ReferralsComponent> componentImplProvider;

    private Provider<ReferralsInteractor> moduleProvider;

    private Provider<ReferralsRouter> providePresenterProvider;

    private ReferralsComponentImpl(ReferralsBuilder.ReferralsParentComponent dependenciesParam,
        ReferralsInteractor moduleParam, ReferralsView viewParam) {
      // Stored first, because injectInitial and every pass-through method read this field.
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, moduleParam, viewParam);
    }

    private void initialize(final ReferralsBuilder.ReferralsParentComponent dependenciesParam,
        final ReferralsInteractor moduleParam, final ReferralsView viewParam) {
      // The same view instance feeds both the cached view used for injection and the router
      // factory.
      this.viewProvider = InstanceFactory.create(viewParam);
      this.cachedViewProvider = DoubleCheck.provider(viewProvider);
      this.componentImplProvider = InstanceFactory.create(this.self);
      this.moduleProvider = InstanceFactory.create(moduleParam);
      // DoubleCheck makes the router a single instance per component, created on the first
      // getRouter() call.
      this.providePresenterProvider = DoubleCheck.provider(ReferralsPresenterFactory.create(componentImplProvider, viewProvider, moduleProvider));
    }

    @Override
    public ApiClient apiClient() {
      // Pass-through: every call asks the parent again and throws NullPointerException if the
      // parent returns null.
      return checkNotNullFromComponent(dependencies.apiClient());
    }

    public void inject(ReferralsInteractor interactor) {
      injectInitial(interactor);
    }

    @Override
    public ReferralsRouter getRouter() {
      return (ReferralsRouter) providePresenterProvider.get();
    }

    @Override
    public UserStatusStream getUserStatusStream() {
      // Backed by the parent's getFullScreenController(), null-checked on every call.
      return checkNotNullFromComponent(dependencies.getFullScreenController());
    }

    @Override
    public ConfigStream configStream() {
      return checkNotNullFromComponent(dependencies.configStream());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return checkNotNullFromComponent(dependencies.schedulerProvider());
    }

    @Override
    public Context context() {
      return checkNotNullFromComponent(dependencies.context());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return checkNotNullFromComponent(dependencies.androidEventsService());
    }

    @Override
    public ActionQueue actionQueue() {
      return checkNotNullFromComponent(dependencies.actionQueue());
    }

    private ReferralsInteractor injectInitial(ReferralsInteractor instance) {
      // The view is cast to ReferralsPresenter, so a view that does not implement it fails with
      // ClassCastException. The base Interactor field and this module's field get the same cached
      // view.
      Interactor_MembersInjector.injectPresenter(instance, (ReferralsInteractor.ReferralsPresenter) cachedViewProvider.get());
      ReferralsMembersInjector.injectPresenter(instance, (ReferralsInteractor.ReferralsPresenter) cachedViewProvider.get());
      // Parent values are read at injection time. A null from getInteractorListener, getNavigator
      // or configStream throws NullPointerException before the later fields are set.
      ReferralsMembersInjector.injectListener(instance, checkNotNullFromComponent(dependencies.getInteractorListener()));
      ReferralsMembersInjector.injectAndroidEventsService(instance, checkNotNullFromComponent(dependencies.getNavigator()));
      ReferralsMembersInjector.injectConfigStream(instance, checkNotNullFromComponent(dependencies.configStream()));
      return instance;
    }

    @Override
    public void inject(Interactor interactor) {
      // Bridges the generic signature; a non-referrals interactor throws ClassCastException.
      inject((ReferralsInteractor) interactor);
    }
  }
}
