/*
 * Builds the StoreReferralsRouter from three providers: the component, the view and the
 * interactor. get() reads each provider and passes the values to the static provideRouter, which
 * calls StoreReferralsModule.provideRouter and rejects a null result.
 */
package com.lanroren.android.root.loggedin.referrals.storereferrals;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreReferralsPresenterFactory implements Factory<StoreReferralsRouter> {
  /**
   * Supplies the owning component itself, which the module receives along with the view and
   * interactor.
   */
  private final Provider<StoreReferralsBuilder.StoreReferralsComponent> componentProvider;

  private final Provider<StoreReferralsView> viewProvider;

  private final Provider<StoreReferralsInteractor> interactorProvider;

  public StoreReferralsPresenterFactory(
      Provider<StoreReferralsBuilder.StoreReferralsComponent> componentProvider,
      Provider<StoreReferralsView> viewProvider,
      Provider<StoreReferralsInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  public static StoreReferralsPresenterFactory create(
      Provider<StoreReferralsBuilder.StoreReferralsComponent> componentProvider,
      Provider<StoreReferralsView> viewProvider,
      Provider<StoreReferralsInteractor> interactorProvider) {
    return new StoreReferralsPresenterFactory(componentProvider, viewProvider, interactorProvider);
  }

  /**
   * Static form that skips the providers. It wraps the module's router in Preconditions.checkNotNullFromProvides before
   * returning it.
   */
  public static StoreReferralsRouter provideRouter(
      StoreReferralsBuilder.StoreReferralsComponent component, StoreReferralsView view, StoreReferralsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(StoreReferralsBuilder.StoreReferralsModule.provideRouter(component, view, interactor));
  }

  @Override
  public StoreReferralsRouter get() {
    // Reads the providers in the order component, view, interactor on every call and does no
    // caching of its own; DaggerStoreReferralsComponent wraps this factory in DoubleCheck, so
    // getRouter() hands out one router.
    return provideRouter(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }
}
