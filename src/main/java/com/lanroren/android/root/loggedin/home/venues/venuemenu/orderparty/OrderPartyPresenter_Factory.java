/*
 * Creates OrderPartyRouter objects by reading four providers (component, view, full-screen view
 * and interactor) and passing their values to OrderPartyModule.provideRouter. The factory caches
 * nothing itself. DaggerOrderPartyComponent wraps it in DoubleCheck and supplies the full-screen
 * view through a provider that reads the dependencies' getGroupOrderManager().
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty;

import com.lanroren.android.util.views.FullScreenView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPartyPresenter_Factory implements Factory<OrderPartyRouter> {
  private final Provider<OrderPartyBuilder.OrderPartyComponent> componentProvider;

  private final Provider<OrderPartyView> viewProvider;

  /**
   * In DaggerOrderPartyComponent this is the ViewProvider, so each read here triggers a fresh
   * lookup on the dependencies.
   */
  private final Provider<FullScreenView> orderStatusProvider;

  private final Provider<OrderPartyInteractor> fragmentProvider;

  public OrderPartyPresenter_Factory(Provider<OrderPartyBuilder.OrderPartyComponent> componentProvider,
      Provider<OrderPartyView> viewProvider, Provider<FullScreenView> orderStatusProvider,
      Provider<OrderPartyInteractor> fragmentProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.orderStatusProvider = orderStatusProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OrderPartyRouter get() {
    // Reads every provider once per call, in parameter order. Two calls give two provideRouter
    // invocations.
    return newInstance(componentProvider.get(), viewProvider.get(), orderStatusProvider.get(), fragmentProvider.get());
  }

  public static OrderPartyPresenter_Factory create(
      Provider<OrderPartyBuilder.OrderPartyComponent> componentProvider, Provider<OrderPartyView> viewProvider,
      Provider<FullScreenView> orderStatusProvider,
      Provider<OrderPartyInteractor> fragmentProvider) {
    // Only stores the providers; none is read until get().
    return new OrderPartyPresenter_Factory(componentProvider, viewProvider, orderStatusProvider, fragmentProvider);
  }

  public static OrderPartyRouter newInstance(OrderPartyBuilder.OrderPartyComponent component, OrderPartyView view,
      FullScreenView orderStatus, OrderPartyInteractor fragment) {
    // Throws NullPointerException if provideRouter returns null, so a missing router fails at
    // creation rather than at its first use.
    return Preconditions.checkNotNullFromProvides(OrderPartyBuilder.OrderPartyModule.provideRouter(component, view, orderStatus, fragment));
  }
}
