package com.lanroren.android.root.loggedin.referrals.storereferrals;

import F6.k_2;

import com.brivobex.data.storereferral.StoreReferralDataRepository_Factory;
import com.brivobex.data.storereferral.StoreReferralRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.storereferral.StoreReferralApi;
import com.brivobex.remote.storereferral.StoreReferralRemoteSourceImpl_Factory;

import javax.inject.Provider;

/**
 * Builds the store referrals component that supplies the router and fills the fields of a
 * StoreReferralsInteractor. The only way in is builder().
 */
public final class DaggerStoreReferralsComponent {
  private DaggerStoreReferralsComponent() {
  }

  public static StoreReferralsBuilder.StoreReferralsComponent.ComponentBuilder builder() {
    return new StoreReferralsComponentBuilder();
  }

  /**
   * Collects the interactor, view and dependency before building. build() passes all three to
   * V6.d_2.a along with their classes, then hands them to the component.
   */
  private static final class StoreReferralsComponentBuilder implements StoreReferralsBuilder.StoreReferralsComponent.ComponentBuilder {
    private StoreReferralsView view;

    private StoreReferralsInteractor interactor;

    private StoreReferralsBuilder.StoreReferralsDependency dependency;

    @Override
    public StoreReferralsBuilder.StoreReferralsComponent build() {
      // The three values are passed in the same order as their setters are declared on the
      // interface. The order only matters if a later check depends on an earlier one.
      V6.d_2.a(interactor, StoreReferralsInteractor.class);
      V6.d_2.a(view, StoreReferralsView.class);
      V6.d_2.a(dependency, StoreReferralsBuilder.StoreReferralsDependency.class);
      return new StoreReferralsComponentImpl(dependency, interactor, view);
    }

    @Override
    public StoreReferralsComponentBuilder interactor(StoreReferralsInteractor interactor) {
      this.interactor = V6.d_2.b(interactor);
      return this;
    }

    @Override
    public StoreReferralsComponentBuilder dependency(
        StoreReferralsBuilder.StoreReferralsDependency dependency) {
      this.dependency = V6.d_2.b(dependency);
      return this;
    }

    @Override
    public StoreReferralsComponentBuilder view(StoreReferralsView view) {
      this.view = V6.d_2.b(view);
      return this;
    }
  }

  /**
   * Holds one provider chain per binding. initialize() must run before router() or j0(), because
   * both read provider fields that start out unset.
   */
  private static final class StoreReferralsComponentImpl implements StoreReferralsBuilder.StoreReferralsComponent {
    /**
     * Keeps this as a field so that initialize() can wrap the component itself in a provider and
     * pass it to the router factory.
     */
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
      // Each provider is built only from ones created on earlier lines. Moving a line above its
      // inputs would pass an unset field into a factory.
      this.viewProvider = V6.c_2.a(view);
      this.contractViewProvider = V6.a_2.a((Provider) viewProvider);
      // Reads apiClient() from the dependency on every get(), so the API factory never holds the
      // client directly.
      this.apiClientProvider = new ApiClientProvider(dependency);
      this.storeReferralApiProvider = V6.a_2.a(StoreReferralApiFactory.create(this.apiClientProvider));
      // Built in three stages: API, remote source, then repository. Each stage takes the previous
      // provider, so the repository reaches the ApiClient only through this chain.
      this.storeReferralRemoteSourceImplProvider = StoreReferralRemoteSourceImpl_Factory.create(this.storeReferralApiProvider);
      this.storeReferralRemoteSourceProvider = V6.a_2.a(this.storeReferralRemoteSourceImplProvider);
      this.storeReferralDataRepositoryProvider = StoreReferralDataRepository_Factory.create(this.storeReferralRemoteSourceProvider);
      this.storeReferralRepositoryProvider = V6.a_2.a(this.storeReferralDataRepositoryProvider);
      // The component is handed to the router as a provider of itself, so the router factory can
      // ask for it lazily.
      this.storeReferralsComponentProvider = V6.c_2.a(component);
      this.storeReferralsInteractorProvider = V6.c_2.a(interactor);
      this.routerProvider = V6.a_2.a(StoreReferralsPresenterFactory.create(storeReferralsComponentProvider, viewProvider, storeReferralsInteractorProvider));
    }

    @Override
    public StoreReferralsRouter router() {
      return routerProvider.get();
    }

    /**
     * Fills the interactor's fields in a fixed order. The contract view is fetched twice: once for
     * k_2.a and once for the presenter field. The config and scheduler values are read fresh from
     * the dependency on each call.
     */
    private StoreReferralsInteractor injectMembers(StoreReferralsInteractor instance) {
      k_2.a(instance, contractViewProvider.get());
      StoreReferralsActivity_MembersInjector.injectViewModelFactory(instance, contractViewProvider.get());
      StoreReferralsActivity_MembersInjector.injectAnalytics(instance, V6.d_2.d(dependency.configStream()));
      StoreReferralsActivity_MembersInjector.injectNavigator(instance, V6.d_2.d(dependency.schedulerProvider()));
      StoreReferralsActivity_MembersInjector.injectStoreReferralRepository(instance, storeReferralRepositoryProvider.get());
      return instance;
    }

    @Override
    public void j0(StoreReferralsInteractor interactor) {
      injectMembers(interactor);
    }

    /**
     * Named provider so the ApiClient is fetched from the dependency each time get() is called.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final StoreReferralsBuilder.StoreReferralsDependency dependency;

      ApiClientProvider(StoreReferralsBuilder.StoreReferralsDependency dependency) {
        this.dependency = dependency;
      }

      @Override
      public ApiClient get() {
        return V6.d_2.d(dependency.apiClient());
      }
    }
  }
}
