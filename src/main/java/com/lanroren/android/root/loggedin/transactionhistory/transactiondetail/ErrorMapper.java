/*
 * Supplies the venue menu listener for the transaction detail screen by taking the activity from
 * its provider and passing it to TransactionDetailModule.provideHelperComponent.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorMapper implements Factory<VenueMenuFragment.VenueMenuListener> {
  private final Provider<TransactionDetailActivity> provider;

  public ErrorMapper(Provider<TransactionDetailActivity> provider) {
    this.provider = provider;
  }

  @Override
  public VenueMenuFragment.VenueMenuListener get() {
    // Fetches the activity on each call; any caching is left to whoever wraps this factory.
    return provideVenueMenuListener(provider.get());
  }

  public static ErrorMapper create(Provider<TransactionDetailActivity> provider) {
    return new ErrorMapper(provider);
  }

  public static VenueMenuFragment.VenueMenuListener provideVenueMenuListener(
      TransactionDetailActivity activity) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TransactionDetailBuilder.TransactionDetailModule.provideHelperComponent(activity));
  }
}
