/*
 * Wires the add-mobile screen's object graph with Dagger's runtime pieces. A caller gets a
 * builder, sets the interactor, view and parent dependencies, and calls build(). That constructs
 * the component, which assembles its providers at once: an ApiClient read from the dependencies
 * feeds a memoized UserApi, then the user remote and local sources, then a memoized user
 * repository. The view, the interactor and the component itself feed a memoized presenter.
 * inject() later fills the interactor's fields from these providers and from the dependencies.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile;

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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMobileComponent {
  private AddMobileComponent() {
  }

  public static AddMobileParent.AddMobileSubcomponent.Builder builder() {
    return new AddMobileComponentBuilder();
  }

  private static final class AddMobileComponentBuilder implements AddMobileParent.AddMobileSubcomponent.Builder {
    private AddMobileInteractor interactor;

    private AddMobileParent.AddMobileDependencies dependencies;

    private AddMobileView view;

    @Override
    public AddMobileParent.AddMobileSubcomponent build() {
      // All three inputs must be set first; a missing one makes build() throw
      // IllegalStateException naming its class. The setters reject null, so the component never
      // receives a null input.
      Preconditions.checkBuilderRequirement(interactor, AddMobileInteractor.class);
      Preconditions.checkBuilderRequirement(view, AddMobileView.class);
      Preconditions.checkBuilderRequirement(dependencies, AddMobileParent.AddMobileDependencies.class);
      return new AddMobileComponentImpl(dependencies, interactor, view);
    }

    @Override
    public AddMobileComponentBuilder interactor(AddMobileInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public AddMobileComponentBuilder dependencies(AddMobileParent.AddMobileDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public AddMobileComponentBuilder view(AddMobileView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class AddMobileComponentImpl implements AddMobileParent.AddMobileSubcomponent {
    /**
     * Self-reference, offered through componentProvider so the presenter factory receives this
     * component.
     */
    private final AddMobileComponentImpl componentImpl = this;

    private Provider<AddMobileView> viewProvider;

    private Provider<ApiClient> apiClientProvider;

    private final AddMobileParent.AddMobileDependencies dependencies;

    private Provider<UserApi> userApiProvider;

    /**
     * These provider fields are raw, which is why the repository value is cast to UserRepository
     * when it is injected.
     */
    private Provider userRemoteSourceImplProvider;

    private Provider userRemoteSourceProvider;

    private Provider userLocalSourceImplProvider;

    private Provider userDataRepositoryProvider;

    private Provider<AddMobileParent.AddMobileSubcomponent> componentProvider;

    private Provider<AddMobileInteractor> interactorProvider;

    private Provider<AddMobilePresenter> addMobilePresenterProvider;

    private AddMobileComponentImpl(AddMobileParent.AddMobileDependencies dependenciesParam,
        AddMobileInteractor interactorParam, AddMobileView viewParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, interactorParam, viewParam);
    }

    private void initialize(final AddMobileParent.AddMobileDependencies dependenciesParam,
        final AddMobileInteractor interactorParam, final AddMobileView viewParam) {
      // DoubleCheck over a fixed instance hands back the same view on every get().
      this.viewProvider = DoubleCheck.provider(InstanceFactory.<AddMobileView>create(viewParam));
      // Reads apiClient() from the dependencies lazily, on each get(), not at build time; the
      // UserApi provider wrapping it keeps the first result.
      this.apiClientProvider = new ApiClientProvider(dependenciesParam);
      this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(apiClientProvider));
      // This factory is unscoped but is reached only through the memoized wrapper on the next
      // line, so each component creates one remote source.
      this.userRemoteSourceImplProvider = UserRemoteSourceImpl_Factory.create(userApiProvider);
      this.userRemoteSourceProvider = DoubleCheck.provider(userRemoteSourceImplProvider);
      this.userLocalSourceImplProvider = DoubleCheck.provider(UserLocalSourceImpl_Factory.create());
      // The repository is built on the memoized remote and local sources and is memoized itself,
      // so every injection from this component shares one repository.
      this.userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create(userRemoteSourceProvider, userLocalSourceImplProvider));
      // These two must be assigned before the presenter factory below, because create() captures
      // the provider fields as they stand at that moment.
      this.componentProvider = InstanceFactory.create(componentImpl);
      this.interactorProvider = InstanceFactory.create(interactorParam);
      // Memoized, so presenter() returns one instance per component, built from this component,
      // the view and the interactor.
      this.addMobilePresenterProvider = DoubleCheck.provider(AddMobilePresenterFactory.create(componentProvider, viewProvider, interactorProvider));
    }

    @Override
    public AddMobilePresenter presenter() {
      return addMobilePresenterProvider.get();
    }

    public void injectInteractor(AddMobileInteractor interactorParam) {
      populateInteractor(interactorParam);
    }

    @Override
    public void inject(Interactor baseInteractor) {
      // The cast throws ClassCastException if handed any Interactor other than an
      // AddMobileInteractor.
      injectInteractor((AddMobileInteractor) baseInteractor);
    }

    private AddMobileInteractor populateInteractor(AddMobileInteractor interactorParam) {
      // The view is set both as the base Interactor presenter and, on the last step, as the
      // AddMobileContract presenter, so it must satisfy both types.
      Interactor_MembersInjector.injectPresenter(interactorParam, viewProvider.get());
      // Each value read from the dependencies goes through checkNotNullFromComponent. A null
      // throws NullPointerException and stops injection partway, keeping the fields set so far.
      AddMobileMembersInjector.injectListener(interactorParam, Preconditions.checkNotNullFromComponent(dependencies.listener()));
      AddMobileMembersInjector.injectAndroidEventsService(interactorParam, Preconditions.checkNotNullFromComponent(dependencies.androidEventsService()));
      AddMobileMembersInjector.injectUserStatusStream(interactorParam, Preconditions.checkNotNullFromComponent(dependencies.userStatusStream()));
      // Cast needed because the repository provider is raw.
      AddMobileMembersInjector.injectUserRepository(interactorParam, (UserRepository) userDataRepositoryProvider.get());
      AddMobileMembersInjector.injectStateRelay(interactorParam, Preconditions.checkNotNullFromComponent(dependencies.stateRelay()));
      AddMobileMembersInjector.injectSchedulerProvider(interactorParam, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
      AddMobileMembersInjector.injectPresenter(interactorParam, viewProvider.get());
      return interactorParam;
    }

    /**
     * Adapts the dependencies' apiClient() into a Provider for the UserApi factory. It keeps no
     * cache; the UserApi provider above it is memoized.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final AddMobileParent.AddMobileDependencies dependencies;

      ApiClientProvider(AddMobileParent.AddMobileDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.apiClient());
      }
    }
  }
}
