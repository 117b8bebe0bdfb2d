/*
 * Builds the dependency component for the nearby venues screen. builder() collects a
 * NearbyVenuesPresenter and its NearbyVenuesDependencies, and build() creates the component. The
 * component sets up its providers in the constructor and returns the router through getRouter.
 * Through inject it fills a NearbyVenuesPresenter's fields, giving it an EmptyPresenter as its
 * base presenter and pulling six other collaborators from the dependencies.
 */
package com.lanroren.android.root.loggedin.home.venues.nearbyvenues;

import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import com.uber.rib.core.Interactor;

public final class NearbyVenuesComponentFactory {
  private NearbyVenuesComponentFactory() {
  }

  public static NearbyVenuesBuilder.NearbyVenuesComponent.NearbyVenuesComponentBuilder builder() {
    return new NearbyVenuesComponentBuilderImpl();
  }

  private static final class NearbyVenuesComponentBuilderImpl implements NearbyVenuesBuilder.NearbyVenuesComponent.NearbyVenuesComponentBuilder {
    private NearbyVenuesPresenter parent;

    private NearbyVenuesBuilder.NearbyVenuesDependencies dependencies;

    @Override
    public NearbyVenuesComponentBuilderImpl interactor(NearbyVenuesPresenter parent) {
      // Setters throw NullPointerException on null and return the builder for chaining; if a
      // setter is called twice, the later call wins.
      this.parent = Preconditions.checkNotNull(parent);
      return this;
    }

    @Override
    public NearbyVenuesComponentBuilderImpl parentComponent(NearbyVenuesBuilder.NearbyVenuesDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public NearbyVenuesBuilder.NearbyVenuesComponent build() {
      // Both values are required; a missing one makes build() throw IllegalStateException naming
      // its type.
      Preconditions.checkBuilderRequirement(parent, NearbyVenuesPresenter.class);
      Preconditions.checkBuilderRequirement(dependencies, NearbyVenuesBuilder.NearbyVenuesDependencies.class);
      return new NearbyVenuesComponentImpl(dependencies, parent);
    }
  }

  /**
   * Component for the nearby venues screen; the EmptyPresenter and router are each created once per
   * component.
   */
  private static final class NearbyVenuesComponentImpl implements NearbyVenuesBuilder.NearbyVenuesComponent {
    /**
     * Self reference wrapped by InstanceFactory so that the router factory can be given this
     * component.
     */
    private final NearbyVenuesComponentImpl nearbyVenuesComponentImpl = this;

    private Provider<NearbyVenuesBuilder.NearbyVenuesComponent> nearbyVenuesComponentImplProvider;

    private Provider<NearbyVenuesPresenter> parentProvider;

    private Provider<EmptyPresenter> interactorProvider;

    private Provider<NearbyVenuesRouter> presenterProvider;

    private final NearbyVenuesBuilder.NearbyVenuesDependencies dependencies;

    private NearbyVenuesComponentImpl(NearbyVenuesBuilder.NearbyVenuesDependencies dependenciesParam,
        NearbyVenuesPresenter parentParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, parentParam);
    }

    private void initialize(final NearbyVenuesBuilder.NearbyVenuesDependencies dependenciesParam,
        final NearbyVenuesPresenter parentParam) {
      // DoubleCheck keeps one EmptyPresenter per component even though the underlying factory is a
      // shared singleton.
      this.interactorProvider = DoubleCheck.provider(NearbyInteractorProvider.create());
      // This provider and parentProvider must be assigned before presenterProvider, because
      // NearbyPresenterFactory.create keeps the provider references passed to it at that moment.
      this.nearbyVenuesComponentImplProvider = InstanceFactory.<NearbyVenuesBuilder.NearbyVenuesComponent>create(nearbyVenuesComponentImpl);
      this.parentProvider = InstanceFactory.create(parentParam);
      this.presenterProvider = DoubleCheck.provider(NearbyPresenterFactory.create(nearbyVenuesComponentImplProvider, parentProvider));
    }

    @Override
    public void inject(Interactor presenter) {
      // Casting to NearbyVenuesPresenter means any other Interactor type throws
      // ClassCastException.
      injectNearbyVenuesPresenter((NearbyVenuesPresenter) presenter);
    }

    @Override
    public NearbyVenuesRouter getRouter() {
      return presenterProvider.get();
    }

    private NearbyVenuesPresenter injectNearbyVenuesPresenter(NearbyVenuesPresenter instance) {
      // The base Interactor presenter slot receives the per-component EmptyPresenter, so every
      // inject call on this component passes in the same instance.
      Interactor_MembersInjector.injectPresenter(instance, interactorProvider.get());
      // Each collaborator is read from the dependencies at injection time and rejected with
      // NullPointerException if null.
      NearbyVenuesMembersInjector.injectVenueRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.venueRepository()));
      NearbyVenuesMembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
      NearbyVenuesMembersInjector.injectLocationStream(instance, Preconditions.checkNotNullFromComponent(dependencies.userLocationStream()));
      // The field named venuesListener takes dependencies.venueInteractor(), while the field named
      // listener takes dependencies.venuesListener(); keep that pairing when changing either
      // binding.
      NearbyVenuesMembersInjector.injectVenuesListener(instance, Preconditions.checkNotNullFromComponent(dependencies.venueInteractor()));
      NearbyVenuesMembersInjector.injectRefreshStream(instance, Preconditions.checkNotNullFromComponent(dependencies.refreshStream()));
      NearbyVenuesMembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependencies.venuesListener()));
      return instance;
    }
  }
}
