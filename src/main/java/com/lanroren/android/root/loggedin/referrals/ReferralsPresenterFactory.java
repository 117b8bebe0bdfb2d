/*
 * Supplies the referrals router. get() pulls the component, view and interactor from their
 * providers and passes them to ReferralsModule.provideRouter, rejecting a null result. Nothing is
 * cached here; the component's DoubleCheck wrapper ensures get() runs once per component.
 */
package com.lanroren.android.root.loggedin.referrals;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class ReferralsPresenterFactory implements Factory<ReferralsRouter> {
  private final Provider<ReferralsBuilder.ReferralsComponent> componentProvider;

  private final Provider<ReferralsView> viewProvider;

  private final Provider<ReferralsInteractor> interactorProvider;

  public ReferralsPresenterFactory(
      Provider<ReferralsBuilder.ReferralsComponent> componentProvider,
      Provider<ReferralsView> viewProvider, Provider<ReferralsInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReferralsRouter get() {
    // Pulls all three providers on every call and builds a new router each time.
    return newReferralsPresenter(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static ReferralsPresenterFactory create(
      Provider<ReferralsBuilder.ReferralsComponent> componentProvider,
      Provider<ReferralsView> viewProvider, Provider<ReferralsInteractor> interactorProvider) {
    return new ReferralsPresenterFactory(componentProvider, viewProvider, interactorProvider);
  }

  // Usable without providers. checkNotNullFromProvides throws NullPointerException if
  // provideRouter returns null, so callers never receive null.
  public static ReferralsRouter newReferralsPresenter(
      ReferralsBuilder.ReferralsComponent component, ReferralsView view,
      ReferralsInteractor interactor) {
    return checkNotNullFromProvides(ReferralsBuilder.ReferralsModule.provideRouter(component, view, interactor));
  }
}
