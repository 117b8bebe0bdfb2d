/*
 * Builds the dependency graph for the transaction help screen. The builder collects an interactor,
 * a view, a transaction and the parent dependencies, rejecting null in each setter and any missing
 * value in build(). The component wraps the view and the interactor in providers and passes them,
 * together with itself, to HistoryHelpPresenterFactory to make a cached presenter. inject() fills
 * the interactor's fields from the view, the stored transaction and the parent's services. All
 * four setters must run before build(), and inject() needs a HistoryHelpInteractor or its cast
 * fails.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp;

import com.brivobex.data.transaction.model.TransactionEntity;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import com.uber.rib.core.Interactor;

public final class DaggerHistoryHelpComponent {
  private DaggerHistoryHelpComponent() {}

  /**
   * Each call returns a new, empty builder, so components from separate builders share no state.
   */
  public static HistoryHelpBuilder.HistoryHelpComponent.HistoryHelpComponentBuilder builder() {
    return new DaggerHistoryHelpComponent.DaggerHistoryHelpComponentBuilder();
  }

  /**
   * Fields stay null until their setter runs; setters may be called in any order and each returns
   * this for chaining.
   */
  private static final class DaggerHistoryHelpComponentBuilder implements HistoryHelpBuilder.HistoryHelpComponent.HistoryHelpComponentBuilder {
    private HistoryHelpInteractor fragment;

    private HistoryHelpView view;

    private TransactionEntity entity;

    private HistoryHelpBuilder.HistoryHelpDependencies parentComponent;

    @Override
    public DaggerHistoryHelpComponentBuilder interactor(HistoryHelpInteractor fragment) {
      // Preconditions.checkNotNull throws NullPointerException right away, so a null argument
      // fails here instead of at build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DaggerHistoryHelpComponentBuilder dependency(HistoryHelpBuilder.HistoryHelpDependencies parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public DaggerHistoryHelpComponentBuilder transaction(TransactionEntity pEntity) {
      this.entity = Preconditions.checkNotNull(pEntity);
      return this;
    }

    @Override
    public DaggerHistoryHelpComponentBuilder view(HistoryHelpView pView) {
      this.view = Preconditions.checkNotNull(pView);
      return this;
    }

    @Override
    public HistoryHelpBuilder.HistoryHelpComponent build() {
      // Each check throws IllegalStateException naming the class whose setter was never called, so
      // a partly filled builder cannot produce a component.
      Preconditions.checkBuilderRequirement(fragment, HistoryHelpInteractor.class);
      Preconditions.checkBuilderRequirement(view, HistoryHelpView.class);
      Preconditions.checkBuilderRequirement(entity, TransactionEntity.class);
      Preconditions.checkBuilderRequirement(parentComponent, HistoryHelpBuilder.HistoryHelpDependencies.class);
      // Calling build() again makes a second, independent component over the same collected
      // inputs, with its own cached presenter.
      return new HistoryHelpComponentImpl(parentComponent, fragment, view, entity);
    }
  }

  private static final class HistoryHelpComponentImpl implements HistoryHelpBuilder.HistoryHelpComponent {
    private final HistoryHelpBuilder.HistoryHelpDependencies parentComponent;

    private final TransactionEntity pEntity;

    /**
     * This self-reference is wrapped by componentProvider so the presenter factory can receive
     * this component as an input.
     */
    private final HistoryHelpComponentImpl historyHelpComponentImpl = this;

    private Provider viewProvider;

    private Provider<HistoryHelpInteractor.HistoryHelpActions> injectorProvider;

    private Provider interactorProvider;

    private Provider componentProvider;

    private Provider<HistoryHelpPresenter> presenterProvider;

    private HistoryHelpComponentImpl(HistoryHelpBuilder.HistoryHelpDependencies parentComponent,
        HistoryHelpInteractor interactor, HistoryHelpView view, TransactionEntity pEntity) {

      this.parentComponent = parentComponent;
      this.pEntity = pEntity;
      initialize(parentComponent, interactor, view, pEntity);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HistoryHelpBuilder.HistoryHelpDependencies parentComponent,
        final HistoryHelpInteractor interactor, final HistoryHelpView view,
        final TransactionEntity pEntity) {

      // InstanceFactory hands back this same view on every get() and never creates a new one.
      this.viewProvider = InstanceFactory.create(view);

      // The view is also what gets injected as the interactor's presenter.
      this.injectorProvider = DoubleCheck.provider(viewProvider);

      this.interactorProvider = InstanceFactory.create(interactor);

      // The component passes itself as a dependency to the presenter it builds.
      this.componentProvider = InstanceFactory.create(this.historyHelpComponentImpl);

      // DoubleCheck caches the first presenter, so presenter() always returns one instance per
      // component.
      this.presenterProvider = DoubleCheck.provider(HistoryHelpPresenterFactory.create(componentProvider, viewProvider, interactorProvider));

    }

    @Override
    public HistoryHelpPresenter presenter() {
      // The first call runs HistoryHelpBindingModule.presenter through the factory, and later
      // calls reuse that result.
      return presenterProvider.get();
    }

    @Override
    public void inject(Interactor interactor) {
      // The cast throws ClassCastException if some other Interactor subtype is passed.
      injectMembers((HistoryHelpInteractor) interactor);
    }

    private HistoryHelpInteractor injectMembers(HistoryHelpInteractor instance) {
      // The base Interactor presenter and the field set by injectSubComponent both receive the
      // same view instance from injectorProvider.
      Interactor_MembersInjector.injectPresenter(instance, injectorProvider.get());
      HistoryHelpMembersInjector.injectSubComponent(instance, injectorProvider.get());
      // Each parent getter is wrapped in checkNotNullFromComponent, so a null from the parent
      // throws NullPointerException partway through injection. The transaction was already checked
      // in the builder and is passed as is.
      HistoryHelpMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(parentComponent.androidEventsService()));
      HistoryHelpMembersInjector.injectViewModel(instance, Preconditions.checkNotNullFromComponent(parentComponent.listener()));
      HistoryHelpMembersInjector.injectEntity(instance, pEntity);
      HistoryHelpMembersInjector.injectFormatter(instance, Preconditions.checkNotNullFromComponent(parentComponent.userStatusStream()));
      HistoryHelpMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(parentComponent.context()));
      return instance;
    }
  }
}
