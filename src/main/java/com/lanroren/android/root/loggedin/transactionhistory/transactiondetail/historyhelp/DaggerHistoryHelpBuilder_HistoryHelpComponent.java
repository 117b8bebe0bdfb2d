/*
 * Builds the graph for one help sheet from the parent dependencies, the sheet's view, its
 * interactor and the transaction. The builder refuses to build until all four are set. The
 * component creates the HistoryHelpPresenter on first request and reuses it after that. inject
 * copies the view, the transaction and the parent's services into the interactor's fields.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp;

import com.brivobex.data.transaction.model.TransactionEntity;
import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The help sheet's component, in the form Dagger generates for
 * {@link HistoryHelpBuilder.HistoryHelpComponent}: the view in its actions role, the transaction,
 * and the router ("presenter") made once per component; the rest read from the parent.
 */
public final class DaggerHistoryHelpBuilder_HistoryHelpComponent {
  private DaggerHistoryHelpBuilder_HistoryHelpComponent() {
  }

  /**
   * Each call starts a new, empty builder.
   */
  public static HistoryHelpBuilder.HistoryHelpComponent.HistoryHelpComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements HistoryHelpBuilder.HistoryHelpComponent.HistoryHelpComponentBuilder {
    private HistoryHelpBuilder.HistoryHelpDependencies dependency;

    private HistoryHelpView view;

    private HistoryHelpInteractor interactor;

    private TransactionEntity transaction;

    @Override
    public Builder dependency(HistoryHelpBuilder.HistoryHelpDependencies dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder view(HistoryHelpView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder interactor(HistoryHelpInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder transaction(TransactionEntity order) {
      this.transaction = Preconditions.checkNotNull(order);
      return this;
    }

    @Override
    public HistoryHelpBuilder.HistoryHelpComponent build() {
      // Null is rejected as soon as a value is set. build then reports any value never set,
      // checking dependency, view, interactor and transaction in that order, with an
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(dependency, HistoryHelpBuilder.HistoryHelpDependencies.class);
      Preconditions.checkBuilderRequirement(view, HistoryHelpView.class);
      Preconditions.checkBuilderRequirement(interactor, HistoryHelpInteractor.class);
      Preconditions.checkBuilderRequirement(transaction, TransactionEntity.class);
      return new ComponentImpl(dependency, view, interactor, transaction);
    }
  }

  private static final class ComponentImpl implements HistoryHelpBuilder.HistoryHelpComponent {
    private final HistoryHelpBuilder.HistoryHelpDependencies dependency;

    private final HistoryHelpView view;

    private final TransactionEntity transaction;

    private final Provider<HistoryHelpPresenter> presenterProvider;

    private ComponentImpl(HistoryHelpBuilder.HistoryHelpDependencies dependency, HistoryHelpView view,
        HistoryHelpInteractor interactor, TransactionEntity transaction) {
      this.dependency = dependency;
      this.view = view;
      this.transaction = transaction;
      // The component passes itself to the module, so whatever the presenter builds can read from
      // this graph.
      HistoryHelpBuilder.HistoryHelpComponent component = this;
      // DoubleCheck runs the module's presenter method on the first get only, and later
      // presenter() calls return that same object.
      this.presenterProvider = DoubleCheck.provider(() ->
          HistoryHelpBuilder.HistoryHelpBindingModule.presenter(component, view, interactor));
    }

    @Override
    public HistoryHelpPresenter presenter() {
      return presenterProvider.get();
    }

    @Override
    public void inject(Interactor instance) {
      // Throws ClassCastException when the interactor is not a HistoryHelpInteractor.
      HistoryHelpInteractor help = (HistoryHelpInteractor) instance;
      Interactor_MembersInjector.injectPresenter(help, view);
      help.presenter = view;
      // Each parent value is fetched on every inject and checked, which throws if the parent
      // returns null.
      help.androidEventsService = Preconditions.checkNotNullFromComponent(dependency.androidEventsService());
      help.listener = Preconditions.checkNotNullFromComponent(dependency.listener());
      // The interactor gets the transaction given to the builder itself, not a copy.
      help.transaction = transaction;
      help.userStatusStream = Preconditions.checkNotNullFromComponent(dependency.userStatusStream());
      help.context = Preconditions.checkNotNullFromComponent(dependency.context());
    }
  }
}
