/*
 * Supplies the friend referrals router. get() pulls the component, view and interactor from their
 * providers and passes them to FriendReferralsBuilder.Module.provideRouter, rejecting a null
 * result. The factory keeps no cache of its own; reuse comes from the component wrapping it in
 * DoubleCheck.
 */
package com.lanroren.android.root.loggedin.referrals.friendreferrals;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FriendReferralsPresenterFactory implements Factory<FriendReferralsRouter> {
  private final Provider<FriendReferralsBuilder.Component> componentProvider;

  private final Provider<FriendReferralsView> viewProvider;

  private final Provider<FriendReferralsInteractor> interactorProvider;

  public FriendReferralsPresenterFactory(Provider<FriendReferralsBuilder.Component> componentProvider,
      Provider<FriendReferralsView> viewProvider,
      Provider<FriendReferralsInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FriendReferralsRouter get() {
    // Each call reads all three providers and builds a new router; only the caller's DoubleCheck
    // limits this to once per component.
    return newFriendReferralsPresenter(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static FriendReferralsPresenterFactory create(
      Provider<FriendReferralsBuilder.Component> componentProvider,
      Provider<FriendReferralsView> viewProvider,
      Provider<FriendReferralsInteractor> interactorProvider) {
    return new FriendReferralsPresenterFactory(componentProvider, viewProvider, interactorProvider);
  }

  // Usable without providers. checkNotNullFromProvides throws NullPointerException naming the
  // provides method if provideRouter returns null, so this never returns null.
  public static FriendReferralsRouter newFriendReferralsPresenter(
      FriendReferralsBuilder.Component component, FriendReferralsView view,
      FriendReferralsInteractor interactor) {
    return checkNotNullFromProvides(FriendReferralsBuilder.Module.provideRouter(component, view, interactor));
  }
}
