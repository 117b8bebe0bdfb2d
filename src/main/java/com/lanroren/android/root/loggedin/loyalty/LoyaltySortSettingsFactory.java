/*
 * Builds the sort-setting selector listener by passing a LoyaltyInteractor to the module's
 * provideSortSettingListener, resolving the interactor only when get() runs and rejecting a null
 * result.
 */
package com.lanroren.android.root.loggedin.loyalty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltySortSettingsFactory implements Factory<com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorInteractor.Listener> {
  private final Provider<LoyaltyInteractor> interactorProvider;

  public LoyaltySortSettingsFactory(Provider<LoyaltyInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorInteractor.Listener get() {
    // No caching here, so each get asks the module anew; in the component the interactor provider
    // always returns the builder's interactor, and DoubleCheck keeps the first listener.
    return provideSortSettingsPresenter(interactorProvider.get());
  }

  public static LoyaltySortSettingsFactory create(Provider<LoyaltyInteractor> interactorProvider) {
    return new LoyaltySortSettingsFactory(interactorProvider);
  }

  public static com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorInteractor.Listener provideSortSettingsPresenter(
      LoyaltyInteractor interactor) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LoyaltyBuilder.LoyaltyModule.provideSortSettingListener(interactor));
  }
}
