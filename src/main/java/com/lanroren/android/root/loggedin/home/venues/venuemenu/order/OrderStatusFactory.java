/*
 * Dagger factory that produces the order-status presenter by passing the order interactor, fetched
 * from its provider on each get(), to OrderBuilder.OrderProviders.provideOrderStatus.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderStatusFactory implements Factory<OrderStatusContract.Presenter> {
  private final Provider<OrderInteractor> fragmentProvider;

  public OrderStatusFactory(Provider<OrderInteractor> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OrderStatusContract.Presenter get() {
    return provideOrderStatus(fragmentProvider.get());
  }

  public static OrderStatusFactory create(
      Provider<OrderInteractor> fragmentProvider) {
    return new OrderStatusFactory(fragmentProvider);
  }

  /**
   * Also callable directly; throws NullPointerException if the provider method returns null.
   * DaggerOrderComponent memoizes the result through DoubleCheck.
   */
  public static OrderStatusContract.Presenter provideOrderStatus(OrderInteractor fragment) {
    return Preconditions.checkNotNullFromProvides(OrderBuilder.OrderProviders.provideOrderStatus(fragment));
  }
}
