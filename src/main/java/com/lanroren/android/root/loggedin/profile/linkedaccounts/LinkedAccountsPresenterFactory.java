/*
 * Adapts LinkedAccountsModule.providePresenter to Dagger's Factory interface. get() pulls the
 * component, view and interactor from their providers and passes them to the module. It caches
 * nothing itself; LinkedAccountsComponentFactory wraps it in DoubleCheck so one presenter exists
 * per component.
 */
package com.lanroren.android.root.loggedin.profile.linkedaccounts;

import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsScreen.LinkedAccountsComponent;
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsScreen.LinkedAccountsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkedAccountsPresenterFactory implements Factory<LinkedAccountsPresenter> {
  private final Provider<LinkedAccountsComponent> componentProvider;

  private final Provider<LinkedAccountsView> viewProvider;

  private final Provider<LinkedAccountsInteractor> dependencyProvider;

  public LinkedAccountsPresenterFactory(Provider<LinkedAccountsComponent> componentProvider,
      Provider<LinkedAccountsView> viewProvider,
      Provider<LinkedAccountsInteractor> dependencyProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Static form of the constructor that the component uses.
   */
  public static LinkedAccountsPresenterFactory create(
      Provider<LinkedAccountsComponent> componentProvider,
      Provider<LinkedAccountsView> viewProvider,
      Provider<LinkedAccountsInteractor> dependencyProvider) {
    return new LinkedAccountsPresenterFactory(componentProvider, viewProvider, dependencyProvider);
  }

  /**
   * A null presenter from the module is turned into NullPointerException by
   * checkNotNullFromProvides.
   */
  public static LinkedAccountsPresenter provideLinkedAccountsPresenter(
      LinkedAccountsComponent component, LinkedAccountsView view,
      LinkedAccountsInteractor dependency) {
    return Preconditions.checkNotNullFromProvides(LinkedAccountsModule.providePresenter(component, view, dependency));
  }

  @Override
  public LinkedAccountsPresenter get() {
    // Every call resolves all three providers and asks the module again.
    return provideLinkedAccountsPresenter(componentProvider.get(), viewProvider.get(), dependencyProvider.get());
  }
}
