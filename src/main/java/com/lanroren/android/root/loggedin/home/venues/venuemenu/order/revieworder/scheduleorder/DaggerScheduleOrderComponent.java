/*
 * Builds the dependency graph for the schedule-order screen. A caller gets a Builder from
 * builder(), passes in the fragment, view, Schedule navigator, venue entity and parent component,
 * and then calls build(), which checks that all five were set before it creates
 * ScheduleOrderComponentImpl. That component wraps the inputs in providers and creates a single
 * ScheduleOrderPresenter, through ScheduleOrderPresenter_Factory, the first time presenter() is
 * called. Calling inject fills a fragment's fields from those inputs and from the parent's
 * listener.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.brivobex.data.venue.entity.VenueEntity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerScheduleOrderComponent {
  private DaggerScheduleOrderComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so state is never shared between components. The
   * setters may be called in any order, but build() must come last.
   */
  public static ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder.Builder builder() {
    return new Builder();
  }

  /**
   * The setters reject null right away through checkNotNull, so a null argument fails at the
   * setter. A setter that is never called fails later, in build().
   */
  private static final class Builder implements ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder.Builder {
    private ScheduleOrderFragment fragment;

    private ScheduleOrderView view;

    private Schedule navigator;

    private VenueEntity venueEntity;

    private ScheduleOrderBuilder.ScheduleOrderParent parentComponent;

    @Override
    public ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder build() {
      // checkBuilderRequirement throws IllegalStateException naming the class of the first input
      // that is still unset, so no half-built component is ever returned.
      Preconditions.checkBuilderRequirement(fragment, ScheduleOrderFragment.class);
      Preconditions.checkBuilderRequirement(view, ScheduleOrderView.class);
      Preconditions.checkBuilderRequirement(navigator, Schedule.class);
      Preconditions.checkBuilderRequirement(venueEntity, VenueEntity.class);
      Preconditions.checkBuilderRequirement(parentComponent, ScheduleOrderBuilder.ScheduleOrderParent.class);
      return new ScheduleOrderComponentImpl(
          parentComponent, fragment, view, navigator, venueEntity);
    }

    @Override
    public Builder setNavigator(Schedule navigator) {
      this.navigator = Preconditions.checkNotNull(navigator);
      return this;
    }

    @Override
    public Builder setFragment(ScheduleOrderFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Builder setParentComponent(ScheduleOrderBuilder.ScheduleOrderParent parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder setVenueEntity(VenueEntity venueEntity) {
      this.venueEntity = Preconditions.checkNotNull(venueEntity);
      return this;
    }

    @Override
    public Builder setView(ScheduleOrderView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class ScheduleOrderComponentImpl implements ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder {
    private final ScheduleOrderBuilder.ScheduleOrderParent parentComponent;

    /**
     * The component refers to itself here so that componentProvider can hand the component to the
     * presenter factory as one of its inputs.
     */
    private final ScheduleOrderComponentImpl componentImpl = this;

    private final Schedule navigator;

    private Provider<ScheduleOrderView> viewProvider;

    /**
     * This DoubleCheck wrapper over viewProvider is the one that injection reads. Because
     * InstanceFactory already holds one instance, both providers yield the same view object.
     */
    private Provider<ScheduleOrderView> cachedViewProvider;

    private Provider<ScheduleOrderBuilder.ScheduleOrderComponentBuilderHolder> componentProvider;

    private Provider<ScheduleOrderFragment> fragmentProvider;

    private Provider<ScheduleOrderPresenter> presenterProvider;

    private final VenueEntity venueEntity;

    private ScheduleOrderComponentImpl(ScheduleOrderBuilder.ScheduleOrderParent parentComponent, ScheduleOrderFragment fragment,
        ScheduleOrderView viewArg, Schedule navigator, VenueEntity venueEntity) {
      this.parentComponent = parentComponent;
      this.navigator = navigator;
      this.venueEntity = venueEntity;
      initialize(parentComponent, fragment, viewArg, navigator, venueEntity);

    }

    private void initialize(final ScheduleOrderBuilder.ScheduleOrderParent parentComponent, ScheduleOrderFragment fragment,
        ScheduleOrderView viewArg, Schedule navigator, VenueEntity venueEntity) {
      // Providers must exist before presenterProvider is built on the next lines, because the
      // factory captures them, not their values.
      this.viewProvider = InstanceFactory.create(viewArg);
      this.cachedViewProvider = DoubleCheck.provider(this.viewProvider);
      this.componentProvider = InstanceFactory.create(componentImpl);
      this.fragmentProvider = InstanceFactory.create(fragment);
      // DoubleCheck memoizes the factory, so the first presenter() call creates the presenter and
      // every later call returns that same instance.
      this.presenterProvider = DoubleCheck.provider(ScheduleOrderPresenter_Factory.create(componentProvider, viewProvider, fragmentProvider));
    }

    private ScheduleOrderFragment injectFragment(ScheduleOrderFragment instance) {
      // The view itself serves as the fragment's presenter.
      Interactor_MembersInjector.injectPresenter(instance, this.cachedViewProvider.get());
      ScheduleOrderFragment_MembersInjector.injectPresenter(instance, cachedViewProvider.get());
      // checkNotNullFromComponent throws NullPointerException if the parent's getListener()
      // returns null. At that point the presenter fields are already set, but the navigator and
      // venue are not yet set.
      ScheduleOrderFragment_MembersInjector.injectAdapter(instance, Preconditions.checkNotNullFromComponent(parentComponent.getListener()));
      ScheduleOrderFragment_MembersInjector.injectNavigator(instance, this.navigator);
      ScheduleOrderFragment_MembersInjector.injectVenueEntity(instance, this.venueEntity);
      return instance;
    }

    @Override
    public ScheduleOrderPresenter presenter() {
      return presenterProvider.get();
    }

    public void inject(ScheduleOrderFragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast throws ClassCastException for any Interactor that is not a ScheduleOrderFragment.
      inject((ScheduleOrderFragment) interactor);
    }
  }
}
