/*
 * Wires the recommendation scope's object graph. The Builder collects the interactor and the outer
 * Dependencies. The component then creates providers for the menu API, the local and remote menu
 * sources, the menu repository, an EmptyPresenter and the recommendation presenter. Providers
 * wrapped in DoubleCheck keep one instance per component, while the ApiClient provider asks
 * Dependencies again on every call. inject fills an interactor's fields from those providers and
 * from Dependencies, and getPresenter returns the cached presenter built from this component and
 * its interactor.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationComponent.Dependencies;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationComponent.RecommendationDaggerComponent;
import com.brivobex.data.menu.MenuDataRepository_Factory;
import com.brivobex.data.menu.MenuRepository;
import com.brivobex.local.menu.MenuLocalSourceImpl_Factory;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.menu.MenuApi;
import com.brivobex.remote.menu.MenuRemoteSourceImpl_Factory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerRecommendationComponent {
  /**
   * The constructor is private, so the graph is reachable only through builder().
   */
  private DaggerRecommendationComponent() {
  }

  /**
   * Each call returns a new, empty Builder.
   */
  public static RecommendationDaggerComponent.Builder builder() {
    return new Builder();
  }

  /**
   * build() needs both setInteractor and setDependencies. Each value is passed with its class to
   * Preconditions.checkBuilderRequirement before the component is made.
   */
  private static final class Builder implements RecommendationDaggerComponent.Builder {
    private RecommendationInteractor interactor;

    private Dependencies dependencies;

    @Override
    public RecommendationDaggerComponent build() {
      Preconditions.checkBuilderRequirement(interactor, RecommendationInteractor.class);
      Preconditions.checkBuilderRequirement(dependencies, Dependencies.class);
      return new RecommendationComponentImpl(dependencies, interactor);
    }

    @Override
    public Builder setInteractor(RecommendationInteractor driverOrderInteractor) {
      // checkNotNull throws as soon as null is passed, so the error surfaces at this call rather
      // than later in build.
      this.interactor = Preconditions.checkNotNull(driverOrderInteractor);
      return this;
    }

    @Override
    public Builder setDependencies(Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static final class RecommendationComponentImpl implements RecommendationDaggerComponent {
    private final Dependencies dependencies;

    /**
     * This is the same object as this. InstanceFactory wraps it so the presenter factory can
     * receive the component as a Provider.
     */
    private final RecommendationComponentImpl self = this;

    /**
     * Supplies the module's EmptyPresenter, which injectInteractorFields sets as the interactor's
     * presenter.
     */
    private Provider<EmptyPresenter> adsHelperProvider;

    private Provider<ApiClient> apiClientProvider;

    private Provider<MenuApi> menuApiProvider;

    private Provider menuLocalSourceProvider;

    private Provider menuRemoteSourceProvider;

    private Provider<RecommendationDaggerComponent> componentProvider;

    private Provider<RecommendationInteractor> interactorProvider;

    private Provider<MenuRepository> menuDataRepositoryProvider;

    private Provider menuRemoteSourceImplProvider;

    private Provider menuDataRepositoryImplProvider;

    private Provider<RecommendationPresenter> driverOrderPresenterProvider;

    private RecommendationComponentImpl(Dependencies dependenciesParam,
        RecommendationInteractor driverOrderInteractorParam) {
      dependencies = dependenciesParam;

      // The field is kept for injectInteractorFields to read later. initialize receives the same
      // value to build the ApiClient provider.
      initialize(dependenciesParam, driverOrderInteractorParam);
    }

    private void initialize(Dependencies dependenciesParam,
        RecommendationInteractor driverOrderInteractorParam) {
      // DoubleCheck stores the first value its delegate returns, so this EmptyPresenter is created
      // once per component.
      adsHelperProvider = DoubleCheck.provider(AdsHelperFactory.create());
      menuLocalSourceProvider = DoubleCheck.provider(MenuLocalSourceImpl_Factory.create());
      // This provider is not cached, so each get() calls dependencies.getApiClient() again. The
      // cached MenuApi provider on the next line asks for it only once.
      apiClientProvider = new ApiClientProvider(dependenciesParam);
      menuApiProvider = DoubleCheck.provider(MenuApiFactory.create(apiClientProvider));
      // The factories capture their inputs when created, so each provider is built after the
      // providers it takes. The unscoped factory is kept separately and then wrapped so the remote
      // source is made once.
      menuRemoteSourceImplProvider = MenuRemoteSourceImpl_Factory.create(menuApiProvider);
      menuRemoteSourceProvider = DoubleCheck.provider(menuRemoteSourceImplProvider);
      // Combines the cached local and remote sources. Wrapping the result next gives every
      // injection from this component the same repository.
      menuDataRepositoryImplProvider = MenuDataRepository_Factory.create(menuLocalSourceProvider, menuRemoteSourceProvider);
      menuDataRepositoryProvider = DoubleCheck.provider(menuDataRepositoryImplProvider);
      componentProvider = InstanceFactory.create(self);
      interactorProvider = InstanceFactory.create(driverOrderInteractorParam);
      // The presenter factory receives both the component and the interactor. DoubleCheck ensures
      // at most one presenter is built per component.
      driverOrderPresenterProvider = DoubleCheck.provider(RecommendationPresenterFactory.create(componentProvider, interactorProvider));
    }

    /**
     * Sets eight fields in a fixed order. Every value read from Dependencies passes through
     * checkNotNullFromComponent, which throws NullPointerException on null, and is read again on
     * each injection. The presenter and the menu repository come from cached providers, so
     * repeated injections receive the same instances.
     */
    private RecommendationInteractor injectInteractorFields(RecommendationInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, adsHelperProvider.get());
      RecommendationInteractor_MembersInjector.injectOrderStream(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderStream()));
      RecommendationInteractor_MembersInjector.injectMenuRepository(instance, menuDataRepositoryProvider.get());
      RecommendationInteractor_MembersInjector.injectVenue(instance, Preconditions.checkNotNullFromComponent(dependencies.venue()));
      RecommendationInteractor_MembersInjector.injectOrderRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getOrderRepository()));
      RecommendationInteractor_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
      RecommendationInteractor_MembersInjector.injectMenuStream(instance, Preconditions.checkNotNullFromComponent(dependencies.getMenuStream()));
      RecommendationInteractor_MembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependencies.getListener3()));
      return instance;
    }

    @Override
    public RecommendationPresenter getPresenter() {
      // Repeated calls return the same presenter because the provider is cached.
      return driverOrderPresenterProvider.get();
    }

    /**
     * The cast throws ClassCastException for any Interactor that is not a
     * RecommendationInteractor.
     */
    @Override
    public void inject(Interactor baseInteractor) {
      injectInteractor((RecommendationInteractor) baseInteractor);
    }

    public void injectInteractor(RecommendationInteractor interactor) {
      injectInteractorFields(interactor);
    }

    /**
     * Bridges Dependencies to an ApiClient without caching. A null result throws from
     * checkNotNullFromComponent.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final Dependencies dependencies;

      ApiClientProvider(Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getApiClient());
      }
    }
  }
}
