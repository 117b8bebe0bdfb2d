/*
 * Wires the home ads screen's object graph by hand. A builder takes the parent's dependencies and
 * the interactor, build checks that both were given, and the component makes the ads repository
 * chain and the controller lazily, once each. inject then fills the interactor's fields, fetching
 * each parent value at that moment and failing if the parent returns null.
 */
package app.ads.home;

import com.brivobex.data.ads.AdsDataRepository_Factory;
import com.brivobex.data.ads.AdsRepository;
import com.brivobex.remote.ads.AdsRemoteSourceImpl_Factory;
import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * The home ads component, in the form Dagger generates for {@link HomeAdsComponent.Component}: the
 * ads repository over the parent's API client, the controller, and the interactor's fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeAdsComponent_Component {
  private DaggerHomeAdsComponent_Component() {
  }

  public static HomeAdsComponent.Component.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements HomeAdsComponent.Component.Builder {
    private HomeAdsComponent.Dependencies dependency;

    private AdsHomeInteractor interactor;

    @Override
    public Builder dependency(HomeAdsComponent.Dependencies dependency) {
      // A null argument fails here rather than at build.
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder interactor(AdsHomeInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public HomeAdsComponent.Component build() {
      // Throws IllegalStateException when either setter was skipped.
      Preconditions.checkBuilderRequirement(dependency, HomeAdsComponent.Dependencies.class);
      Preconditions.checkBuilderRequirement(interactor, AdsHomeInteractor.class);
      return new ComponentImpl(dependency, interactor);
    }
  }

  private static final class ComponentImpl implements HomeAdsComponent.Component {
    private final HomeAdsComponent.Dependencies dependency;

    private Provider<AdsRepository> adsRepositoryProvider;

    private Provider<AdsHomeController> controllerProvider;

    private ComponentImpl(HomeAdsComponent.Dependencies dependency, AdsHomeInteractor interactor) {
      this.dependency = dependency;
      // The API is only built from the parent's client when the remote source first asks for it.
      Provider adsApiProvider = () -> HomeAdsComponent.HomeAdsModule.provideAdsApi(
          Preconditions.checkNotNullFromComponent(dependency.apiClient()));
      // Each DoubleCheck layer caches its value, so the API, the remote source and the repository
      // are made on the first get, and the same repository comes back afterwards.
      this.adsRepositoryProvider = DoubleCheck.provider((Provider) AdsDataRepository_Factory.create(
          DoubleCheck.provider((Provider) AdsRemoteSourceImpl_Factory.create(DoubleCheck.provider(adsApiProvider)))));
      // Wraps the given interactor so the controller lambda can fetch it like any provided value.
      Provider<AdsHomeInteractor> interactorProvider = InstanceFactory.create(interactor);
      HomeAdsComponent.Component component = this;
      // The controller gets this component itself and is built once, on the first controller()
      // call.
      this.controllerProvider = DoubleCheck.provider(
          () -> HomeAdsComponent.HomeAdsModule.provideController(component, interactorProvider.get()));
    }

    @Override
    public AdsHomeController controller() {
      return controllerProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // Any interactor that is not an AdsHomeInteractor fails the cast with ClassCastException.
      injectAdsHomeInteractor((AdsHomeInteractor) interactor);
    }

    private void injectAdsHomeInteractor(AdsHomeInteractor instance) {
      // The presenter comes straight from provideAdsHelper on each inject, not from a cached
      // provider.
      Interactor_MembersInjector.injectPresenter(instance, HomeAdsComponent.HomeAdsModule.provideAdsHelper());
      instance.context = Preconditions.checkNotNullFromComponent(dependency.context());
      instance.adsModelListener = Preconditions.checkNotNullFromComponent(dependency.adsModelListener());
      // Always the component's one repository, built by the chain set up in the constructor.
      instance.adsRepository = adsRepositoryProvider.get();
      instance.schedulerProvider = Preconditions.checkNotNullFromComponent(dependency.schedulerProvider());
      instance.userLocationStream = Preconditions.checkNotNullFromComponent(dependency.userLocationStream());
      instance.refreshStream = Preconditions.checkNotNullFromComponent(dependency.refreshStream());
      instance.mutableAdsStream = Preconditions.checkNotNullFromComponent(dependency.mutableAdsStream());
      instance.userStatusStream = Preconditions.checkNotNullFromComponent(dependency.userStatusStream());
      instance.firebaseAnalytics = Preconditions.checkNotNullFromComponent(dependency.firebaseAnalytics());
    }
  }
}
