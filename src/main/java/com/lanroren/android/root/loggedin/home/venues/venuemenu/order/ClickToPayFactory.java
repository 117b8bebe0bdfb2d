/*
 * Dagger factory for the click-to-pay presenter: get() pulls the order interactor from its
 * provider and passes it to OrderBuilder.OrderProviders.provideClickToPay, throwing
 * NullPointerException if that returns null.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClickToPayFactory implements Factory<ClickToPayContract.Presenter> {
  private final Provider<OrderInteractor> fragmentProvider;

  public ClickToPayFactory(Provider<OrderInteractor> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ClickToPayContract.Presenter get() {
    // Calls the provider on every get(); DaggerOrderComponent wraps this factory in DoubleCheck,
    // so the presenter is built once per component.
    return clickToPay(fragmentProvider.get());
  }

  public static ClickToPayFactory create(Provider<OrderInteractor> fragmentProvider) {
    return new ClickToPayFactory(fragmentProvider);
  }

  public static ClickToPayContract.Presenter clickToPay(OrderInteractor fragment) {
    return Preconditions.checkNotNullFromProvides(OrderBuilder.OrderProviders.provideClickToPay(fragment));
  }
}
