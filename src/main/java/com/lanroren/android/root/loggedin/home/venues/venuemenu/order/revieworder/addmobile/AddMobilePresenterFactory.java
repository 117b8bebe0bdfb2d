/*
 * Builds the add-mobile presenter. Each get() resolves the component, view and interactor
 * providers and passes them to AddMobileParent.AddMobileModule.provideAddMobilePresenter. The
 * factory keeps nothing; AddMobileComponent wraps it in DoubleCheck so that one presenter lives
 * per component.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMobilePresenterFactory implements Factory<AddMobilePresenter> {
  private final Provider<AddMobileParent.AddMobileSubcomponent> componentProvider;

  private final Provider<AddMobileView> viewProvider;

  private final Provider<AddMobileInteractor> interactorProvider;

  public AddMobilePresenterFactory(Provider<AddMobileParent.AddMobileSubcomponent> componentProvider,
      Provider<AddMobileView> viewProvider,
      Provider<AddMobileInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  public static AddMobilePresenterFactory create(
      Provider<AddMobileParent.AddMobileSubcomponent> componentProvider,
      Provider<AddMobileView> viewProvider, Provider<AddMobileInteractor> interactorProvider) {
    return new AddMobilePresenterFactory(componentProvider, viewProvider, interactorProvider);
  }

  public static AddMobilePresenter provideAddMobilePresenter(
      AddMobileParent.AddMobileSubcomponent component, AddMobileView view,
      AddMobileInteractor interactor) {
    // A null from the module method throws NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(AddMobileParent.AddMobileModule.provideAddMobilePresenter(component, view, interactor));
  }

  @Override
  public AddMobilePresenter get() {
    // Every call resolves all three providers afresh, so without a wrapper each get() would
    // produce a new presenter.
    return provideAddMobilePresenter(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }
}
