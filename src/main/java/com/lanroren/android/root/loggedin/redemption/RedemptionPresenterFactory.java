/*
 * Supplies the redemption router from three providers. get() pulls the component, view and
 * interactor and passes them to RedemptionModule.provideRouter, rejecting a null result. The
 * factory caches nothing itself; the component wraps it in DoubleCheck, so get() runs once per
 * component.
 */
package com.lanroren.android.root.loggedin.redemption;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RedemptionPresenterFactory implements Factory<RedemptionRouter> {
  private final Provider<RedemptionBuilder.RedemptionComponent> componentProvider;

  private final Provider<RedemptionView> viewProvider;

  private final Provider<RedemptionInteractor> interactorProvider;

  public RedemptionPresenterFactory(Provider<RedemptionBuilder.RedemptionComponent> componentProvider,
      Provider<RedemptionView> viewProvider, Provider<RedemptionInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RedemptionRouter get() {
    // Each call pulls current values from all three providers and builds a new router; any reuse
    // comes only from the caller's caching.
    return newRedemptionPresenter(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }

  public static RedemptionPresenterFactory create(
      Provider<RedemptionBuilder.RedemptionComponent> componentProvider, Provider<RedemptionView> viewProvider,
      Provider<RedemptionInteractor> interactorProvider) {
    return new RedemptionPresenterFactory(componentProvider, viewProvider, interactorProvider);
  }

  // Static entry usable without providers. checkNotNullFromProvides throws NullPointerException if
  // provideRouter returns null, so callers never receive a null router.
  public static RedemptionRouter newRedemptionPresenter(RedemptionBuilder.RedemptionComponent component,
      RedemptionView view, RedemptionInteractor interactor) {
    return checkNotNullFromProvides(RedemptionBuilder.RedemptionModule.provideRouter(component, view, interactor));
  }
}
