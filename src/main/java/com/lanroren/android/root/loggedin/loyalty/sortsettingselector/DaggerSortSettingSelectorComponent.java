/*
 * Assembles the sort-setting selector. The Builder collects an interactor, a view, a SortSetting
 * and a dependencies object, and refuses to build unless all four are set. It then returns a
 * component that owns them. The component wraps the supplied objects as providers and builds its
 * router lazily through SortSettingSelectorInteractor_Factory, memoized so every getRouter call
 * yields the same router. inject fills the interactor's fields from the view, the dependencies and
 * the stored sort setting, so build must come first, and inject reads the dependencies afresh on
 * each call.
 */
package com.lanroren.android.root.loggedin.loyalty.sortsettingselector;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.loggedin.loyalty.SortSetting;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSortSettingSelectorComponent {
  /**
   * Not instantiable; builder() is the only way in.
   */
  private DaggerSortSettingSelectorComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so separate builds share no state.
   */
  public static SortSettingSelectorBuilder.SortSettingSelectorComponent.Builder builder() {
    return new Builder();
  }

  private static final class SortSettingSelectorComponentImpl implements SortSettingSelectorBuilder.SortSettingSelectorComponent {
    private final SortSettingSelectorBuilder.SortSettingSelectorDependencies dependencies;

    private SortSettingSelectorComponentImpl(
        SortSettingSelectorBuilder.SortSettingSelectorDependencies dependenciesParam,
        SortSettingSelectorInteractor presenterParam,
        SortSettingSelectorView viewParam,
        SortSetting sortSettingParam) {
      // Both are kept because injectPresenterMembers reads them later, when inject is called, not
      // during construction.
      this.dependencies = dependenciesParam;
      this.sortSetting = sortSettingParam;
      initialize(dependenciesParam, presenterParam, viewParam, sortSettingParam);

    }

    private Provider<SortSettingSelectorView> viewProvider;

    private Provider<SortSettingSelectorBuilder.SortSettingSelectorComponent> componentFactory;

    private Provider<SortSettingSelectorInteractor> presenterFactory;

    private final SortSetting sortSetting;

    private Provider<SortSettingSelectorRouter> interactorProvider;

    @SuppressWarnings("unchecked")
    private void initialize(
        final SortSettingSelectorBuilder.SortSettingSelectorDependencies dependenciesParam,
        final SortSettingSelectorInteractor presenterParam,
        final SortSettingSelectorView viewParam,
        final SortSetting sortSettingParam) {
      this.viewProvider = DoubleCheck.provider(InstanceFactory.<SortSettingSelectorView>create(viewParam));
      // Registers this component as a provider of itself, so the router factory receives this same
      // instance; it is only read when the router is first requested.
      this.componentFactory = InstanceFactory.<SortSettingSelectorBuilder.SortSettingSelectorComponent>create(this);
      this.presenterFactory = InstanceFactory.<SortSettingSelectorInteractor>create(presenterParam);
      // DoubleCheck memoizes here: the first get() calls the module's provideRouter with the
      // component, view and interactor, and later calls return that same router.
      this.interactorProvider = DoubleCheck.provider(SortSettingSelectorInteractor_Factory.create(componentFactory, viewProvider, (Provider) presenterFactory));
    }

    /**
     * The view is injected twice, once as the base view and once as the selector presenter, so the
     * view type must satisfy both roles.
     */
    private SortSettingSelectorInteractor injectPresenterMembers(
        SortSettingSelectorInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, viewProvider.get());
      SortSettingSelectorPresenter_MembersInjector.injectPresenter(instance, viewProvider.get());
      // The listener and events service are requested from the dependencies on every inject; a
      // null return throws NullPointerException with this message rather than storing null.
      SortSettingSelectorPresenter_MembersInjector.injectListener(instance, Preconditions.checkNotNull(dependencies.getListener(), "Cannot return null from a non-@Nullable component method"));
      SortSettingSelectorPresenter_MembersInjector.injectAndroidEventsService(instance, Preconditions.checkNotNull(dependencies.androidEventsService(), "Cannot return null from a non-@Nullable component method"));
      // The sort setting passed to the builder, shared by every instance this component injects.
      SortSettingSelectorPresenter_MembersInjector.injectSortSetting(instance, sortSetting);
      return instance;
    }

    @Override
    public SortSettingSelectorRouter getRouter() {
      // The same router on every call, because of the DoubleCheck wrapping in initialize.
      return interactorProvider.get();
    }

    public void inject(SortSettingSelectorInteractor presenter) {
      injectPresenterMembers(presenter);
    }

    @Override
    public void inject(Interactor baseInteractor) {
      // Throws ClassCastException if handed any Interactor other than a
      // SortSettingSelectorInteractor.
      inject((SortSettingSelectorInteractor) baseInteractor);
    }
  }

  /**
   * Mutable collector; calling a setter again replaces the earlier value, and build does not reset
   * it.
   */
  private static final class Builder implements SortSettingSelectorBuilder.SortSettingSelectorComponent.Builder {
    private SortSettingSelectorInteractor presenter;

    private SortSettingSelectorView view;

    private SortSetting sortSetting;

    private SortSettingSelectorBuilder.SortSettingSelectorDependencies dependencies;

    @Override
    public SortSettingSelectorBuilder.SortSettingSelectorComponent build() {
      // Each check throws IllegalStateException naming the missing type, so a component is never
      // built with an unset input.
      Preconditions.checkBuilderRequirement(presenter, SortSettingSelectorInteractor.class);
      Preconditions.checkBuilderRequirement(view, SortSettingSelectorView.class);
      Preconditions.checkBuilderRequirement(sortSetting, SortSetting.class);
      Preconditions.checkBuilderRequirement(dependencies, SortSettingSelectorBuilder.SortSettingSelectorDependencies.class);
      return new SortSettingSelectorComponentImpl(dependencies, presenter, view, sortSetting);
    }

    @Override
    public Builder setInteractor(
        SortSettingSelectorInteractor presenter) {
      // Null is rejected here with NullPointerException, before build's checks run.
      this.presenter = Preconditions.checkNotNull(presenter);
      return this;
    }

    @Override
    public Builder setSortSetting(
        SortSetting sortSetting) {
      this.sortSetting = Preconditions.checkNotNull(sortSetting);
      return this;
    }

    @Override
    public Builder setView(
        SortSettingSelectorView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setDependencies(
        SortSettingSelectorBuilder.SortSettingSelectorDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
