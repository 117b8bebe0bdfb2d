/*
 * Wires the store-referrals screen with Dagger. A builder collects the interactor, view and parent
 * dependency, and the component turns them into providers for the router and for the interactor's
 * fields. The API client comes from the dependency on every request, but DoubleCheck caches the
 * StoreReferralApi, remote source and repository built on top of it, so one component shares one
 * instance of each. Callers use builder(), set all three inputs and call build(), then call
 * getRouter() for the router and inject() to fill the interactor.
 */
package com.lanroren.android.root.loggedin.referrals.storereferrals;

import com.uber.rib.core.Interactor_MembersInjector;

import com.brivobex.data.storereferral.StoreReferralDataRepository_Factory;
import com.brivobex.data.storereferral.StoreReferralRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.storereferral.StoreReferralApi;
import com.brivobex.remote.storereferral.StoreReferralRemoteSourceImpl_Factory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor;

public final class DaggerStoreReferralsComponent {
  private DaggerStoreReferralsComponent() {
  }

  /**
   * Each call returns a new builder, so components built from separate calls share no cached
   * objects.
   */
  public static StoreReferralsBuilder.StoreReferralsComponent.ComponentBuilder builder() {
    return new StoreReferralsComponentBuilder();
  }

  /**
   * Collects the interactor, view and dependency before building. build() passes all three to
   * Preconditions.checkBuilderRequirement along with their classes, then hands them to the component.
   */
  private static final class StoreReferralsComponentBuilder implements StoreReferralsBuilder.StoreReferralsComponent.ComponentBuilder {
    private StoreReferralsView view;

    private StoreReferralsInteractor interactor;

    private StoreReferralsBuilder.StoreReferralsDependency dependency;

    @Override
    public StoreReferralsBuilder.StoreReferralsComponent build() {
      // Any input still unset makes checkBuilderRequirement throw an IllegalStateException naming
      // its class.
      Preconditions.checkBuilderRequirement(interactor, StoreReferralsInteractor.class);
      Preconditions.checkBuilderRequirement(view, StoreReferralsView.class);
      Preconditions.checkBuilderRequirement(dependency, StoreReferralsBuilder.StoreReferralsDependency.class);
      return new StoreReferralsComponentImpl(dependency, interactor, view);
    }

    @Override
    public StoreReferralsComponentBuilder interactor(StoreReferralsInteractor interactor) {
      // A null is rejected here with a NullPointerException, so build() fails only for inputs that
      // were never set; calling a setter again replaces the earlier value.
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public StoreReferralsComponentBuilder dependency(
        StoreReferralsBuilder.StoreReferralsDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public StoreReferralsComponentBuilder view(StoreReferralsView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Holds one provider chain per binding. initialize() must run before router() or inject(), because
   * both read provider fields that start out unset.
   */
  private static final class StoreReferralsComponentImpl implements StoreReferralsBuilder.StoreReferralsComponent {
    private final StoreReferralsComponentImpl component = this;

    private Provider<StoreReferralsInteractor.StoreReferralsContractView> contractViewProvider;

    private Provider<StoreReferralsRouter> routerProvider;

    private final StoreReferralsBuilder.StoreReferralsDependency dependency;

    private StoreReferralsComponentImpl(StoreReferralsBuilder.StoreReferralsDependency dependency,
        StoreReferralsInteractor interactor, StoreReferralsView view) {
      this.dependency = dependency;
      initialize(dependency, interactor, view);
    }

    private Provider<StoreReferralsView> viewProvider;

    private Provider<StoreReferralApi> storeReferralApiProvider;

    private Provider storeReferralDataRepositoryProvider;

    private Provider<StoreReferralRepository> storeReferralRepositoryProvider;

    private Provider storeReferralRemoteSourceImplProvider;

    private Provider storeReferralRemoteSourceProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<StoreReferralsBuilder.StoreReferralsComponent> storeReferralsComponentProvider;

    private Provider<StoreReferralsInteractor> storeReferralsInteractorProvider;

    private void initialize(final StoreReferralsBuilder.StoreReferralsDependency dependency,
        StoreReferralsInteractor interactor, StoreReferralsView view) {
      this.viewProvider = InstanceFactory.create(view);
      // The view serves as the contract view through a raw cast, so the interactor's presenter is
      // the view object itself, which must therefore implement StoreReferralsContractView.
      this.contractViewProvider = DoubleCheck.provider((Provider) viewProvider);
      // Each following line uses a provider assigned above it; moving one earlier would capture a
      // null provider that fails on its first get().
      this.apiClientProvider = new ApiClientProvider(dependency);
      // ApiClientProvider asks the dependency for a client on every get(), but DoubleCheck caches
      // the API, so the client is read once, when the API is first needed.
      this.storeReferralApiProvider = DoubleCheck.provider(StoreReferralApiFactory.create(this.apiClientProvider));
      this.storeReferralRemoteSourceImplProvider = StoreReferralRemoteSourceImpl_Factory.create(this.storeReferralApiProvider);
      // DoubleCheck here, and on the repository below, turns a factory that builds a new object
      // per call into one instance for this component.
      this.storeReferralRemoteSourceProvider = DoubleCheck.provider(this.storeReferralRemoteSourceImplProvider);
      this.storeReferralDataRepositoryProvider = StoreReferralDataRepository_Factory.create(this.storeReferralRemoteSourceProvider);
      this.storeReferralRepositoryProvider = DoubleCheck.provider(this.storeReferralDataRepositoryProvider);
      this.storeReferralsComponentProvider = InstanceFactory.create(component);
      this.storeReferralsInteractorProvider = InstanceFactory.create(interactor);
      // Cached: the router is built on the first getRouter() call rather than during build(), and
      // the same one is returned afterward.
      this.routerProvider = DoubleCheck.provider(StoreReferralsPresenterFactory.create(storeReferralsComponentProvider, viewProvider, storeReferralsInteractorProvider));
    }

    @Override
    public StoreReferralsRouter getRouter() {
      return routerProvider.get();
    }

    /**
     * Fills the interactor's fields in a fixed order. The contract view is fetched twice: once for
     * Interactor_MembersInjector.injectPresenter and once for the presenter field. The config and scheduler values are read fresh from
     * the dependency on each call.
     */
    private StoreReferralsInteractor injectMembers(StoreReferralsInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, contractViewProvider.get());
      StoreReferralsActivity_MembersInjector.injectViewModelFactory(instance, contractViewProvider.get());
      StoreReferralsActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependency.configStream()));
      StoreReferralsActivity_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependency.schedulerProvider()));
      // The first inject() builds the API, remote source and repository chain; later injections
      // reuse the same repository.
      StoreReferralsActivity_MembersInjector.injectStoreReferralRepository(instance, storeReferralRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Interactor interactor) {
      // Any other Interactor type throws ClassCastException before a field is set; fields are
      // overwritten on each call.
      injectMembers((StoreReferralsInteractor) interactor);
    }

    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final StoreReferralsBuilder.StoreReferralsDependency dependency;

      ApiClientProvider(StoreReferralsBuilder.StoreReferralsDependency dependency) {
        this.dependency = dependency;
      }

      @Override
      public ApiClient get() {
        // A null from the dependency becomes a NullPointerException here instead of reaching the
        // API module.
        return Preconditions.checkNotNullFromComponent(dependency.apiClient());
      }
    }
  }
}
