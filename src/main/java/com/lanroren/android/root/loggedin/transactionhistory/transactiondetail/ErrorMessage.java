/*
 * Supplies the router for the transaction detail screen. get() pulls the component, view, activity
 * and full-screen view from their four providers, in that order, and hands them to
 * TransactionDetailModule.provideRouter. create and the constructor only store the providers, so
 * nothing is resolved until get() runs. That delay lets the component pass itself in while it is
 * still wiring its providers.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorMessage implements Factory<TransactionDetailRouter> {
  private final Provider<TransactionDetailBuilder.TransactionDetailComponent> componentProvider;

  private final Provider<TransactionDetailView> viewProvider;

  private final Provider<TransactionDetailActivity> activityProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  public ErrorMessage(Provider<TransactionDetailBuilder.TransactionDetailComponent> componentProvider,
      Provider<TransactionDetailView> viewProvider,
      Provider<TransactionDetailActivity> activityProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.activityProvider = activityProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
  }

  @Override
  public TransactionDetailRouter get() {
    // Each call resolves all four providers and calls the module again, unless the caller memoizes
    // this factory, as the component does with DoubleCheck.
    return provideRouter(componentProvider.get(), viewProvider.get(), activityProvider.get(), fullScreenViewProvider.get());
  }

  public static ErrorMessage create(
      Provider<TransactionDetailBuilder.TransactionDetailComponent> componentProvider,
      Provider<TransactionDetailView> viewProvider,
      Provider<TransactionDetailActivity> activityProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    return new ErrorMessage(componentProvider, viewProvider, activityProvider, fullScreenViewProvider);
  }

  public static TransactionDetailRouter provideRouter(
      TransactionDetailBuilder.TransactionDetailComponent component,
      TransactionDetailView view, TransactionDetailActivity activity,
      FullScreenView fullScreenView) {
    // A null router from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(TransactionDetailBuilder.TransactionDetailModule.provideRouter(component, view, activity, fullScreenView));
  }
}
