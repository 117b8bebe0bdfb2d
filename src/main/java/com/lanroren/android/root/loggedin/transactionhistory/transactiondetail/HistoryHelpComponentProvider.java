/*
 * Supplies the history help listener for the transaction detail screen. get() takes the activity
 * from its provider, passes it to TransactionDetailModule.provideHistoryHelpComponent and rejects
 * a null result.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail;

import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryHelpComponentProvider implements Factory<HistoryHelpInteractor.HistoryHelpListener> {
  private final Provider<TransactionDetailActivity> provider;

  public HistoryHelpComponentProvider(Provider<TransactionDetailActivity> provider) {
    this.provider = provider;
  }

  @Override
  public HistoryHelpInteractor.HistoryHelpListener get() {
    // The provider is read on every call; no result is cached here.
    return provideHistoryHelpListener(provider.get());
  }

  public static HistoryHelpComponentProvider create(
      Provider<TransactionDetailActivity> provider) {
    return new HistoryHelpComponentProvider(provider);
  }

  public static HistoryHelpInteractor.HistoryHelpListener provideHistoryHelpListener(
      TransactionDetailActivity activity) {
    // A null from the module throws NullPointerException instead of being handed out.
    return Preconditions.checkNotNullFromProvides(TransactionDetailBuilder.TransactionDetailModule.provideHistoryHelpComponent(activity));
  }
}
