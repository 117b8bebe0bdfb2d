/*
 * Dagger factory that adapts the order interactor into a PaymentsFragment.Listener via
 * OrderBuilder.OrderProviders.providePayments, with a null check on the result.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import com.lanroren.android.root.loggedin.payments.PaymentsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentsFactory implements Factory<PaymentsFragment.Listener> {
  private final Provider<OrderInteractor> fragmentProvider;

  public PaymentsFactory(Provider<OrderInteractor> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PaymentsFragment.Listener get() {
    // Reads the interactor provider on each call; the component caches the listener with
    // DoubleCheck, so paymentsPresenter() returns one instance.
    return providePayments(fragmentProvider.get());
  }

  public static PaymentsFactory create(Provider<OrderInteractor> fragmentProvider) {
    return new PaymentsFactory(fragmentProvider);
  }

  public static PaymentsFragment.Listener providePayments(OrderInteractor fragment) {
    return Preconditions.checkNotNullFromProvides(OrderBuilder.OrderProviders.providePayments(fragment));
  }
}
