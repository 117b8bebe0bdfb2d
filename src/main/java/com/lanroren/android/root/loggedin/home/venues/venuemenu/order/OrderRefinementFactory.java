/*
 * Dagger factory that turns the order interactor into the order-refinement presenter through
 * OrderBuilder.OrderProviders.provideOrderRefinement, reading the interactor from its provider on
 * every get().
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderRefinementFactory implements Factory<OrderRefinementContract.OrderRefinementPresenter> {
  private final Provider<OrderInteractor> fragmentProvider;

  public OrderRefinementFactory(Provider<OrderInteractor> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OrderRefinementContract.OrderRefinementPresenter get() {
    return provideOrderRefinement(fragmentProvider.get());
  }

  public static OrderRefinementFactory create(
      Provider<OrderInteractor> fragmentProvider) {
    return new OrderRefinementFactory(fragmentProvider);
  }

  /**
   * Static entry point usable without a factory instance; a null from the provider method fails
   * with NullPointerException instead of reaching the caller.
   */
  public static OrderRefinementContract.OrderRefinementPresenter provideOrderRefinement(OrderInteractor fragment) {
    return Preconditions.checkNotNullFromProvides(OrderBuilder.OrderProviders.provideOrderRefinement(fragment));
  }
}
