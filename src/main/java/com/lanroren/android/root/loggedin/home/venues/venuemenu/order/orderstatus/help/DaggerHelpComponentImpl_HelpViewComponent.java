/*
 * Builds the help screen's component. builder() returns a Builder that collects the parent
 * dependencies, the HelpView, the venue and the HelpInteractor, and build() turns them into a
 * HelpViewComponentImpl. That component creates its router once, in its constructor, through
 * HelpViewModule's provideRouter, passing itself, the view and the interactor. inject then fills
 * the interactor's fields from the view, the venue and the parent dependencies. It must therefore
 * run on a HelpInteractor before that interactor reads any of them.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help;

import com.brivobex.data.venue.entity.VenueEntity;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The component HelpComponentImpl.HelpViewComponent, written in the form Dagger generates it
 * (DaggerHelpComponent.java is a copy that names classes this package does not have).
 */
public final class DaggerHelpComponentImpl_HelpViewComponent {
  private DaggerHelpComponentImpl_HelpViewComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so components built from separate calls share no
   * state.
   */
  public static HelpComponentImpl.HelpViewComponent.HelpViewComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements HelpComponentImpl.HelpViewComponent.HelpViewComponentBuilder {
    private HelpComponentImpl.HelpViewDependencies dependencies;

    private HelpView view;

    private VenueEntity venue;

    private HelpInteractor interactor;

    @Override
    public Builder dependency(HelpComponentImpl.HelpViewDependencies dependencies) {
      // Each setter rejects null at once, so a null value fails at the call that passes it rather
      // than later at build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder bindView(HelpView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder bindVenue(VenueEntity venue) {
      this.venue = Preconditions.checkNotNull(venue);
      return this;
    }

    @Override
    public Builder bindInteractor(HelpInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public HelpComponentImpl.HelpViewComponent build() {
      // A setter that was never called leaves its field null; these checks then make build()
      // throw, naming the class that is missing, before any component exists.
      Preconditions.checkBuilderRequirement(dependencies, HelpComponentImpl.HelpViewDependencies.class);
      Preconditions.checkBuilderRequirement(view, HelpView.class);
      Preconditions.checkBuilderRequirement(venue, VenueEntity.class);
      Preconditions.checkBuilderRequirement(interactor, HelpInteractor.class);
      return new HelpViewComponentImpl(dependencies, view, venue, interactor);
    }
  }

  private static final class HelpViewComponentImpl implements HelpComponentImpl.HelpViewComponent {
    private final HelpComponentImpl.HelpViewDependencies dependencies;

    private final HelpView view;

    private final VenueEntity venue;

    private final HelpRouter router;

    private HelpViewComponentImpl(HelpComponentImpl.HelpViewDependencies dependencies, HelpView view,
        VenueEntity venue, HelpInteractor interactor) {
      this.dependencies = dependencies;
      this.view = view;
      this.venue = venue;
      // The router is made here, once per component, and router() returns that same instance every
      // time; the component passes itself so the router can reach it.
      this.router = HelpComponentImpl.HelpViewModule.Companion.provideRouter(this, view, interactor);
    }

    @Override
    public HelpRouter router() {
      return router;
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast throws for any Interactor that is not a HelpInteractor; the view is set both as
      // the base presenter and through the interactor's own setter.
      HelpInteractor instance = (HelpInteractor) interactor;
      Interactor_MembersInjector.injectPresenter(instance, view);
      instance.setPresenter(view);
      // Each parent value is checked as it is read, so a parent that returns null fails here,
      // inside inject, rather than later inside the interactor.
      instance.setContext(Preconditions.checkNotNullFromComponent(dependencies.context()));
      instance.setListener(Preconditions.checkNotNullFromComponent(dependencies.getListener()));
      instance.setConfigStream(Preconditions.checkNotNullFromComponent(dependencies.configStream()));
      instance.setAndroidEventsService(Preconditions.checkNotNullFromComponent(dependencies.getAndroidEventsService()));
      instance.setUserStatusStream(Preconditions.checkNotNullFromComponent(dependencies.getUserStatusStream()));
      instance.setVenue(venue);
    }
  }
}
