package com.lanroren.android.root.loggedin.loyalty.sortsettingselector;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.loggedin.loyalty.SortSetting;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for the sort-setting selector graph; instances come only from builder(), since the
 * constructor is private.
 */
public final class DaggerSortSettingSelectorComponent {
  private DaggerSortSettingSelectorComponent() {
  }

  /**
   * Each call returns a fresh Builder, so every build() yields an independent component with its
   * own scoped interactor.
   */
  public static SortSettingSelectorComponents.SortSettingSelectorComponent.Builder builder() {
    return new Builder();
  }

  private static final class SortSettingSelectorComponentImpl implements SortSettingSelectorComponents.SortSettingSelectorComponent {
    private final SortSettingSelectorComponents.Dependencies dependencies;

    /**
     * Fields are assigned before initialize() runs, because injectPresenterMembers later reads
     * dependencies and sortSetting directly.
     */
    private SortSettingSelectorComponentImpl(
        SortSettingSelectorComponents.Dependencies dependenciesParam,
        SortSettingSelectorPresenter presenterParam,
        SortSettingSelectorView viewParam,
        SortSetting sortSettingParam) {
      this.dependencies = dependenciesParam;
      this.sortSetting = sortSettingParam;
      initialize(dependenciesParam, presenterParam, viewParam, sortSettingParam);

    }

    private Provider<SortSettingSelectorView> viewProvider;

    private Provider<SortSettingSelectorComponents.SortSettingSelectorComponent> componentFactory;

    private Provider<SortSettingSelectorPresenter> presenterFactory;

    private final SortSetting sortSetting;

    private Provider<SortSettingSelectorInteractor> interactorProvider;

    @SuppressWarnings("unchecked")
    private void initialize(
        final SortSettingSelectorComponents.Dependencies dependenciesParam,
        final SortSettingSelectorPresenter presenterParam,
        final SortSettingSelectorView viewParam,
        final SortSetting sortSettingParam) {
      // DoubleCheck memoizes the view, so the interactor and the presenter's listener receive the
      // same view object.
      this.viewProvider = DoubleCheck.provider(InstanceFactory.<SortSettingSelectorView>create(viewParam));
      // The component provides itself, letting the interactor reach back into this graph for child
      // wiring.
      this.componentFactory = InstanceFactory.<SortSettingSelectorComponents.SortSettingSelectorComponent>create(this);
      this.presenterFactory = InstanceFactory.<SortSettingSelectorPresenter>create(presenterParam);
      // The raw Provider cast is why initialize() suppresses unchecked warnings; the interactor is
      // memoized, so repeated interactor() calls return one instance.
      this.interactorProvider = DoubleCheck.provider(SortSettingSelectorInteractor_Factory.create(componentFactory, viewProvider, (Provider) presenterFactory));
    }

    /**
     * The view is injected twice, once as the base view and once as the selector listener, so the
     * view type must satisfy both roles.
     */
    private SortSettingSelectorPresenter injectPresenterMembers(
        SortSettingSelectorPresenter instance) {
      Interactor_MembersInjector.injectPresenter(instance, viewProvider.get());
      SortSettingSelectorPresenter_MembersInjector.injectListener(instance, viewProvider.get());
      // Stream and events service are fetched from dependencies on every injection, not cached,
      // and a null return fails here with the message shown.
      SortSettingSelectorPresenter_MembersInjector.injectSortSettingsStream(instance, Preconditions.checkNotNull(dependencies.sortSettingsStream(), "Cannot return null from a non-@Nullable component method"));
      SortSettingSelectorPresenter_MembersInjector.injectAndroidEventsService(instance, Preconditions.checkNotNull(dependencies.androidEventsService(), "Cannot return null from a non-@Nullable component method"));
      SortSettingSelectorPresenter_MembersInjector.injectSortSetting(instance, sortSetting);
      return instance;
    }

    @Override
    public SortSettingSelectorInteractor interactor() {
      return interactorProvider.get();
    }

    public void inject(SortSettingSelectorPresenter presenter) {
      injectPresenterMembers(presenter);
    }

    @Override
    public void inject(Interactor baseInteractor) {
      // Throws ClassCastException if handed any Interactor other than a
      // SortSettingSelectorPresenter.
      inject((SortSettingSelectorPresenter) baseInteractor);
    }
  }

  private static final class Builder implements SortSettingSelectorComponents.SortSettingSelectorComponent.Builder {
    private SortSettingSelectorPresenter presenter;

    private SortSettingSelectorView view;

    private SortSetting sortSetting;

    private SortSettingSelectorComponents.Dependencies dependencies;

    @Override
    public SortSettingSelectorComponents.SortSettingSelectorComponent build() {
      // All four inputs are required; build() throws IllegalStateException naming the first unset
      // one.
      Preconditions.checkBuilderRequirement(presenter, SortSettingSelectorPresenter.class);
      Preconditions.checkBuilderRequirement(view, SortSettingSelectorView.class);
      Preconditions.checkBuilderRequirement(sortSetting, SortSetting.class);
      Preconditions.checkBuilderRequirement(dependencies, SortSettingSelectorComponents.Dependencies.class);
      return new SortSettingSelectorComponentImpl(dependencies, presenter, view, sortSetting);
    }

    @Override
    public Builder presenter(
        SortSettingSelectorPresenter presenter) {
      // Setters reject null immediately, so a missing value surfaces at build() rather than as a
      // null field.
      this.presenter = Preconditions.checkNotNull(presenter);
      return this;
    }

    @Override
    public Builder sortSetting(
        SortSetting sortSetting) {
      this.sortSetting = Preconditions.checkNotNull(sortSetting);
      return this;
    }

    @Override
    public Builder view(
        SortSettingSelectorView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder dependencies(
        SortSettingSelectorComponents.Dependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
