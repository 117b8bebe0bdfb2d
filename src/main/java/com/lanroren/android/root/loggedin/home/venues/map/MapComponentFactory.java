/*
 * Builds the dependency graph for the venue map screen. builder() returns a builder that collects
 * the VenueMapInteractor, the MapView and the MapDependencies, and build() turns them into a
 * component. The component wires its providers once in its constructor and returns a single
 * VenueMapRouter through buildRouter. It fills a VenueMapInteractor's fields through inject,
 * reading every collaborator other than the presenter from MapDependencies at that moment.
 */
package com.lanroren.android.root.loggedin.home.venues.map;

import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import com.uber.rib.core.Interactor;

public final class MapComponentFactory {
  private MapComponentFactory() {
  }

  public static MapBuilder.MapComponent.MapComponentBuilder builder() {
    return new MapComponentBuilderImpl();
  }

  private static final class MapComponentBuilderImpl implements MapBuilder.MapComponent.MapComponentBuilder {
    private VenueMapInteractor parent;

    private MapBuilder.MapDependencies dependencies;

    private MapView mapView;

    @Override
    public MapComponentBuilderImpl interactor(VenueMapInteractor parent) {
      // Each setter rejects null at once with NullPointerException and returns the builder, so the
      // calls can be chained in any order before build().
      this.parent = Preconditions.checkNotNull(parent);
      return this;
    }

    @Override
    public MapComponentBuilderImpl dependencies(MapBuilder.MapDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public MapComponentBuilderImpl view(MapView mapView) {
      this.mapView = Preconditions.checkNotNull(mapView);
      return this;
    }

    @Override
    public MapBuilder.MapComponent build() {
      // build() checks that all three setters were called and throws IllegalStateException naming
      // the missing type; a value set twice keeps the last one.
      Preconditions.checkBuilderRequirement(parent, VenueMapInteractor.class);
      Preconditions.checkBuilderRequirement(mapView, MapView.class);
      Preconditions.checkBuilderRequirement(dependencies, MapBuilder.MapDependencies.class);
      return new MapComponentImpl(dependencies, parent, mapView);
    }
  }

  private static final class MapComponentImpl implements MapBuilder.MapComponent {
    /**
     * Self reference handed to InstanceFactory so that the router factory can receive this very
     * component.
     */
    private final MapComponentImpl mapComponentImpl = this;

    private Provider<MapView> mapViewProvider;

    private Provider<VenueMapInteractor> parentProvider;

    private Provider<MapBuilder.MapComponent> mapComponentImplProvider;

    private Provider<VenueMapInteractor.Presenter> mapViewHolderProvider;

    private Provider<VenueMapRouter> mapRouterProvider;

    private final MapBuilder.MapDependencies dependencies;

    private MapComponentImpl(MapBuilder.MapDependencies dependenciesParam, VenueMapInteractor parentParam,
        MapView mapViewParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam, parentParam, mapViewParam);
    }

    private void initialize(final MapBuilder.MapDependencies dependenciesParam, final VenueMapInteractor parentParam,
        final MapView mapViewParam) {
      this.mapViewProvider = InstanceFactory.create(mapViewParam);
      // the map view itself serves as the interactor's presenter
      this.mapViewHolderProvider = DoubleCheck.provider((Provider) mapViewProvider);
      // This provider and parentProvider must be assigned before mapRouterProvider is created,
      // because MapRouterFactory.create stores the provider references it is given at that moment.
      this.mapComponentImplProvider = InstanceFactory.<MapBuilder.MapComponent>create(mapComponentImpl);
      this.parentProvider = InstanceFactory.create(parentParam);
      // DoubleCheck makes buildRouter return the same VenueMapRouter for the life of this
      // component, and the router is built only on the first buildRouter call.
      this.mapRouterProvider = DoubleCheck.provider(MapRouterFactory.create(mapComponentImplProvider, mapViewProvider, parentProvider));
    }

    @Override
    public void inject(Interactor venueMapInteractor) {
      // Any Interactor other than a VenueMapInteractor fails this cast with ClassCastException.
      injectMapInteractor((VenueMapInteractor) venueMapInteractor);
    }

    @Override
    public VenueMapRouter buildRouter() {
      return mapRouterProvider.get();
    }

    private VenueMapInteractor injectMapInteractor(VenueMapInteractor instance) {
      // The presenter is set twice, through the base Interactor injector and through
      // MapMembersInjector; mapViewHolderProvider hands both the same MapView instance.
      Interactor_MembersInjector.injectPresenter(instance, mapViewHolderProvider.get());
      MapMembersInjector.injectPresenter(instance, mapViewHolderProvider.get());
      // Each dependency is fetched from MapDependencies on every inject and rejected with
      // NullPointerException if null, so a missing binding fails here rather than later inside the
      // interactor.
      MapMembersInjector.injectLocationStream(instance, Preconditions.checkNotNullFromComponent(dependencies.userLocationStream()));
      MapMembersInjector.injectVenueRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.venueRepository()));
      MapMembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
      MapMembersInjector.injectHeaderVisibilityStream(instance, Preconditions.checkNotNullFromComponent(dependencies.viewStateHolder()));
      MapMembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependencies.venueMapListener()));
      MapMembersInjector.injectAndroidEventsService(instance, Preconditions.checkNotNullFromComponent(dependencies.androidEventsService()));
      MapMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
      return instance;
    }
  }
}
