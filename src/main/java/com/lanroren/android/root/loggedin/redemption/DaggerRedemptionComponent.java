/*
 * Builds the redemption screen's object graph. A builder collects the interactor, the view, a
 * boolean flag and the parent dependencies, and refuses to build until all four are set. The
 * component wires its providers once, in its constructor. getRouter() then returns one router per
 * component, and inject() fills the interactor's fields. The listener, events service, scheduler
 * provider and state relay come from the parent at injection time. The user repository is built
 * lazily from a cached UserApi, a remote source and a local source.
 */
package com.lanroren.android.root.loggedin.redemption;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.brivobex.data.user.UserDataRepository_Factory;
import com.brivobex.data.user.UserRepository;
import com.brivobex.local.user.UserLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.user.UserApi;
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerRedemptionComponent {
  // No instances are made; the static builder() is the only way in.
  private DaggerRedemptionComponent() {
  }

  // Each call returns a fresh builder with nothing set, so two components never share builder
  // state.
  public static RedemptionBuilder.RedemptionComponent.Builder builder() {
    return new RedemptionComponentBuilder();
  }

  private static final class RedemptionComponentBuilder implements RedemptionBuilder.RedemptionComponent.Builder {
    /**
     * Holds the value passed to interactor(); build() checks it and forwards it as the module
     * argument.
     */
    private RedemptionInteractor module;

    private RedemptionView view;

    /**
     * Boxed so that build() can tell an unset flag (null) from a false one.
     */
    private Boolean enabled;

    private RedemptionBuilder.RedemptionDependencies dependencies;

    @Override
    public RedemptionBuilder.RedemptionComponent build() {
      // Each required value must have been set. checkBuilderRequirement throws
      // IllegalStateException naming the missing type, so calling build() before view() fails here
      // rather than later inside a provider.
      checkBuilderRequirement(module, RedemptionInteractor.class);
      checkBuilderRequirement(view, RedemptionView.class);
      checkBuilderRequirement(enabled, Boolean.class);
      checkBuilderRequirement(dependencies, RedemptionBuilder.RedemptionDependencies.class);
      return new RedemptionComponentImpl(dependencies, module, view, enabled);
    }

    @Override
    public RedemptionComponentBuilder interactor(RedemptionInteractor interactor) {
      this.module = checkNotNull(interactor);
      return this;
    }

    @Override
    public RedemptionComponentBuilder mainView(boolean enabled) {
      // The primitive boolean is autoboxed before the check, so this never throws; calling
      // mainView at all is what satisfies the requirement in build().
      this.enabled = checkNotNull(enabled);
      return this;
    }

    @Override
    public RedemptionComponentBuilder dependencies(RedemptionBuilder.RedemptionDependencies dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    @Override
    public RedemptionComponentBuilder view(RedemptionView view) {
      this.view = checkNotNull(view);
      return this;
    }
  }

  private static final class RedemptionComponentImpl implements RedemptionBuilder.RedemptionComponent {
    private final RedemptionBuilder.RedemptionDependencies dependencies;

    /**
     * Set by a field initializer, which runs before the constructor body, so initialize() can
     * already wrap it as the component provider.
     */
    private final RedemptionComponentImpl self = this;

    private Provider<RedemptionView> viewProvider;

    /**
     * Wraps the instance provider in DoubleCheck; since the inner provider always yields the same
     * view, both return that one object.
     */
    private Provider<RedemptionView> cachedViewProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<UserApi> userApiProvider;

    /**
     * These raw-typed fields hold factories and cached providers whose element types are not named
     * in this class.
     */
    private Provider userRemoteSourceFactory;

    private Provider userRemoteSourceProvider;

    private Provider userLocalSourceProvider;

    private Provider userRepositoryFactory;

    private Provider userRepositoryProvider;

    private Provider<RedemptionBuilder.RedemptionComponent> componentImplProvider;

    private Provider<RedemptionInteractor> interactorProvider;

    private Provider<RedemptionRouter> provideRouterProvider;

    private RedemptionComponentImpl(RedemptionBuilder.RedemptionDependencies dependenciesParam,
        RedemptionInteractor moduleParam, RedemptionView viewParam, Boolean enabledParam) {
      // Assigned before initialize() because ApiClientProvider and injectInitial read this field,
      // not the parameter; swapping these two lines would hand them null.
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, moduleParam, viewParam, enabledParam);
    }

    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final RedemptionBuilder.RedemptionDependencies dependencies;

      ApiClientProvider(RedemptionBuilder.RedemptionDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ApiClient get() {
        // Asks the parent for apiClient() on each get and throws NullPointerException naming the
        // component method if it returns null. The only consumer is the UserApi factory behind
        // DoubleCheck, so this runs at most once per component.
        return checkNotNullFromComponent(dependencies.apiClient());
      }
    }

    private void initialize(final RedemptionBuilder.RedemptionDependencies dependenciesParam,
        final RedemptionInteractor moduleParam, final RedemptionView viewParam,
        final Boolean enabledParam) {
      // Providers are created in dependency order: each create call receives fields assigned on
      // earlier lines, so moving a line above its inputs would pass in a null provider.
      this.viewProvider = InstanceFactory.create(viewParam);
      this.cachedViewProvider = DoubleCheck.provider(viewProvider);
      this.apiClientProvider = new ApiClientProvider(dependencies);
      // Chain: ApiClient, then a cached UserApi, a cached remote source and a cached local source,
      // then a cached user repository. None of these is built until userRepositoryProvider.get()
      // runs inside injectInitial.
      this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(apiClientProvider));
      this.userRemoteSourceFactory = UserRemoteSourceImpl_Factory.create(userApiProvider);
      this.userRemoteSourceProvider = DoubleCheck.provider(userRemoteSourceFactory);
      this.userLocalSourceProvider = DoubleCheck.provider(UserLocalSourceImpl_Factory.create());
      this.userRepositoryFactory = UserDataRepository_Factory.create(userRemoteSourceProvider, userLocalSourceProvider);
      this.userRepositoryProvider = DoubleCheck.provider(userRepositoryFactory);
      this.componentImplProvider = InstanceFactory.create(this.self);
      this.interactorProvider = InstanceFactory.create(moduleParam);
      // The router is built from the component itself, the view provider and the interactor given
      // to the builder; DoubleCheck makes every later request return that first router.
      this.provideRouterProvider = DoubleCheck.provider(RedemptionPresenterFactory.create(componentImplProvider, viewProvider, interactorProvider));
    }

    public void inject(RedemptionInteractor interactor) {
      injectInitial(interactor);
    }

    @Override
    public RedemptionRouter getRouter() {
      // The first call builds the router through RedemptionModule.provideRouter; later calls
      // return the cached instance.
      return (RedemptionRouter) provideRouterProvider.get();
    }

    private RedemptionInteractor injectInitial(RedemptionInteractor instance) {
      // The view is cast to RedemptionUi, so a view that does not implement it fails here with
      // ClassCastException. The base Interactor injector and this module's injector both receive
      // the same cached view.
      Interactor_MembersInjector.injectPresenter(instance, (RedemptionInteractor.RedemptionUi) cachedViewProvider.get());
      RedemptionMembersInjector.injectPresenter(instance, (RedemptionInteractor.RedemptionUi) cachedViewProvider.get());
      // Parent values are fetched at injection time and not kept. A null from any of them throws
      // NullPointerException before the remaining fields are set.
      RedemptionMembersInjector.injectListener(instance, checkNotNullFromComponent(dependencies.redemptionListener()));
      RedemptionMembersInjector.injectAndroidEventsService(instance, checkNotNullFromComponent(dependencies.androidEventsService()));
      RedemptionMembersInjector.injectSchedulerProvider(instance, checkNotNullFromComponent(dependencies.schedulerProvider()));
      // The first injection triggers the lazy repository chain; a second inject on the same
      // component reuses that repository.
      RedemptionMembersInjector.injectUserRepository(instance, (UserRepository) userRepositoryProvider.get());
      RedemptionMembersInjector.injectRefreshUserStream(instance, checkNotNullFromComponent(dependencies.stateRelay()));
      return instance;
    }

    @Override
    public void inject(Interactor interactor) {
      // Bridges the generic Interactor signature; passing any other Interactor subtype throws
      // ClassCastException.
      inject((RedemptionInteractor) interactor);
    }
  }
}
