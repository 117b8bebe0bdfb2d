/*
 * Dagger factory for the OrderRouter: it holds six providers, resolves them all in get() and
 * passes the values to OrderBuilder.OrderProviders.providePresenter, whose result must not be
 * null. In DaggerOrderComponent, the component provider yields the component itself and the view
 * and interactor come from builder inputs. The full-screen view, action queue and order-status
 * interactor are read from the parent dependencies on each call.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.core.ActionQueue;
import com.lanroren.android.util.views.FullScreenView;

public final class PresenterFactory implements Factory<OrderRouter> {
  private final Provider<OrderBuilder.OrderComponentBuilder> componentProvider;

  private final Provider<OrderView> viewProvider;

  private final Provider<OrderInteractor> fragmentProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  private final Provider<ActionQueue> actionQueueProvider;

  private final Provider<OrderStatusInteractor> interactorProvider;

  public PresenterFactory(Provider<OrderBuilder.OrderComponentBuilder> componentProvider,
      Provider<OrderView> viewProvider, Provider<OrderInteractor> fragmentProvider,
      Provider<FullScreenView> fullScreenViewProvider,
      Provider<ActionQueue> actionQueueProvider,
      Provider<OrderStatusInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
    this.actionQueueProvider = actionQueueProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public OrderRouter get() {
    // Every get() resolves all six providers before building, so a null from any forwarding
    // dependency getter fails here; because it is wrapped in DoubleCheck, this runs once per
    // component.
    return providePresenter(componentProvider.get(), viewProvider.get(), fragmentProvider.get(), fullScreenViewProvider.get(), actionQueueProvider.get(), interactorProvider.get());
  }

  public static PresenterFactory create(
      Provider<OrderBuilder.OrderComponentBuilder> componentProvider,
      Provider<OrderView> viewProvider, Provider<OrderInteractor> fragmentProvider,
      Provider<FullScreenView> fullScreenViewProvider,
      Provider<ActionQueue> actionQueueProvider,
      Provider<OrderStatusInteractor> interactorProvider) {
    return new PresenterFactory(componentProvider, viewProvider, fragmentProvider, fullScreenViewProvider, actionQueueProvider, interactorProvider);
  }

  public static OrderRouter providePresenter(OrderBuilder.OrderComponentBuilder component,
      OrderView view, OrderInteractor fragment, FullScreenView fullScreenView,
      ActionQueue actionQueue, OrderStatusInteractor interactor) {
    // Static form usable without a factory instance; throws NullPointerException if the provider
    // method returns null.
    return Preconditions.checkNotNullFromProvides(OrderBuilder.OrderProviders.providePresenter(component, view, fragment, fullScreenView, actionQueue, interactor));
  }
}
