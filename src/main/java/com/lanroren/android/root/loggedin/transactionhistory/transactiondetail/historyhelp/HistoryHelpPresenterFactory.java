/*
 * Produces the help screen presenter by pulling a component, a view and an interactor from raw
 * providers and passing them to HistoryHelpBindingModule.presenter. It fails if that method
 * returns null. The factory itself caches nothing; the component wraps it in DoubleCheck to get
 * one presenter per component.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryHelpPresenterFactory implements Factory<HistoryHelpPresenter> {
  /**
   * These providers are raw, so get() casts each result, and a provider of the wrong type fails
   * with ClassCastException.
   */
  private final Provider componentProvider;

  private final Provider viewProvider;

  private final Provider fragmentProvider;

  public HistoryHelpPresenterFactory(Provider componentProvider,
      Provider viewProvider, Provider fragmentProvider) {

    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;

  }

  @Override
  public HistoryHelpPresenter get() {
    // Each call builds a new presenter from the current provider values.
    return newInstance((HistoryHelpBuilder.HistoryHelpComponent) componentProvider.get(), (HistoryHelpView) viewProvider.get(), (HistoryHelpInteractor) fragmentProvider.get());
  }

  public static HistoryHelpPresenterFactory create(Provider componentProvider,
      Provider viewProvider, Provider fragmentProvider) {

    return new HistoryHelpPresenterFactory(componentProvider, viewProvider, fragmentProvider);

  }

  public static HistoryHelpPresenter newInstance(HistoryHelpBuilder.HistoryHelpComponent component,
      HistoryHelpView view, HistoryHelpInteractor fragment) {

    // checkNotNullFromProvides throws NullPointerException if the binding method returns null.
    return Preconditions.checkNotNullFromProvides(HistoryHelpBuilder.HistoryHelpBindingModule.presenter(component, view, fragment));

  }
}
