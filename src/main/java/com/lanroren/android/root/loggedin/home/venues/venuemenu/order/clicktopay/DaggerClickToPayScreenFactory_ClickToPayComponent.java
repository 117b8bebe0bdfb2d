/*
 * Builds the click-to-pay screen's object graph. builder() returns a Builder that collects the
 * parent dependencies, an optional starting URL, the interactor and the view, and build() refuses
 * to finish unless the three required parts were set. The resulting component hands out one
 * presenter for its whole life, created on first request from the component itself, the view and
 * the interactor. inject() then fills a ClickToPayInteractor's fields from the stored URL, the
 * view and the parent's provisions.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The click-to-pay component, in the form Dagger generates for
 * {@link ClickToPayScreenFactory.ClickToPayComponent}: the view serves as the interactor's view
 * contract, the presenter (the screen's router) is made once per component, and every provision of
 * the parent is read from its dependencies when the interactor is injected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerClickToPayScreenFactory_ClickToPayComponent {
  // Never instantiated; builder() is the only way to get a component.
  private DaggerClickToPayScreenFactory_ClickToPayComponent() {
  }

  public static ClickToPayScreenFactory.ClickToPayComponent.ClickToPayComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements ClickToPayScreenFactory.ClickToPayComponent.ClickToPayComponentBuilder {
    private ClickToPayScreenFactory.ClickToPayDependencies dependencies;

    private String initialUrl;

    private ClickToPayInteractor interactor;

    private ClickToPayView view;

    @Override
    public Builder setDependencies(ClickToPayScreenFactory.ClickToPayDependencies dependency) {
      // Null is rejected here at once, rather than later in build(), so the exception points at
      // the caller that passed it.
      this.dependencies = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Nullable binding: a screen built without a URL keeps a null url.
     */
    @Override
    public Builder setInitialUrl(String initialUrl) {
      this.initialUrl = initialUrl;
      return this;
    }

    @Override
    public Builder setInteractor(ClickToPayInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder setView(ClickToPayView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ClickToPayScreenFactory.ClickToPayComponent build() {
      // Each missing required part throws IllegalStateException naming its type; initialUrl is not
      // checked, so it may stay null.
      Preconditions.checkBuilderRequirement(dependencies, ClickToPayScreenFactory.ClickToPayDependencies.class);
      Preconditions.checkBuilderRequirement(interactor, ClickToPayInteractor.class);
      Preconditions.checkBuilderRequirement(view, ClickToPayView.class);
      return new ClickToPayComponentImpl(dependencies, initialUrl, interactor, view);
    }
  }

  private static final class ClickToPayComponentImpl implements ClickToPayScreenFactory.ClickToPayComponent {
    private final ClickToPayScreenFactory.ClickToPayDependencies dependencies;

    private final String initialUrl;

    private final ClickToPayView view;

    /**
     * An alias for this, captured by the presenter lambda so the presenter receives the component
     * that owns it.
     */
    private final ClickToPayComponentImpl component = this;

    private Provider<ClickToPayPresenter> presenterProvider;

    private ClickToPayComponentImpl(ClickToPayScreenFactory.ClickToPayDependencies dependencies,
        String initialUrl, final ClickToPayInteractor interactor, final ClickToPayView view) {
      this.dependencies = dependencies;
      this.initialUrl = initialUrl;
      this.view = view;
      // DoubleCheck caches the first result, so providePresenter runs at most once per component
      // and every getClickToPayPresenter call returns that same presenter; the interactor captured
      // here is used only for that one call.
      this.presenterProvider = DoubleCheck.provider((Provider<ClickToPayPresenter>) () ->
          ClickToPayScreenFactory.ClickToPayModule.providePresenter(component, view, interactor));
    }

    @Override
    public ClickToPayPresenter getClickToPayPresenter() {
      return presenterProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // Any interactor that is not a ClickToPayInteractor fails here with ClassCastException,
      // before any field is set.
      ClickToPayInteractor instance = (ClickToPayInteractor) interactor;
      Interactor_MembersInjector.injectPresenter(instance, view);
      // Copied on every inject call, so a URL left unset on the builder reaches the interactor as
      // null.
      instance.url = initialUrl;
      // Each parent provision is read again on every inject and null-checked; a null from the
      // parent throws and leaves the fields after it unset.
      instance.analytics = Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider());
      instance.context = Preconditions.checkNotNullFromComponent(dependencies.context());
      instance.androidEventsService = Preconditions.checkNotNullFromComponent(dependencies.androidEventsService());
      instance.listener = Preconditions.checkNotNullFromComponent(dependencies.getListenerBuilder());
      instance.presenter = view;
      instance.configStream = Preconditions.checkNotNullFromComponent(dependencies.configStream());
    }
  }
}
