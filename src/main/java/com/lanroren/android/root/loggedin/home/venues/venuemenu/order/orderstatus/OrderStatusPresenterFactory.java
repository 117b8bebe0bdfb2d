/*
 * Builds an OrderStatusRouter from the component, view, interactor and FullScreenView by
 * delegating to OrderStatusViewBuilder.OrderStatusModule.providePresenter. Each get reads all four
 * providers afresh and does not cache the result, so one router per component comes only from the
 * caller's DoubleCheck wrapper.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderStatusPresenterFactory implements Factory<OrderStatusRouter> {
    private final Provider<OrderStatusViewBuilder.OrderStatusComponent> componentProvider;
    private final Provider<OrderStatusView> viewProvider;
    private final Provider<OrderStatusScreenInteractor> fragmentProvider;
    private final Provider<FullScreenView> viewUtilsProvider;

    public OrderStatusPresenterFactory(Provider<OrderStatusViewBuilder.OrderStatusComponent> componentProvider, Provider<OrderStatusView> viewProvider, Provider<OrderStatusScreenInteractor> fragmentProvider, Provider<FullScreenView> viewUtilsProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.fragmentProvider = fragmentProvider;
        this.viewUtilsProvider = viewUtilsProvider;
    }

    public static OrderStatusPresenterFactory create(Provider<OrderStatusViewBuilder.OrderStatusComponent> componentProvider, Provider<OrderStatusView> viewProvider, Provider<OrderStatusScreenInteractor> fragmentProvider, Provider<FullScreenView> viewUtilsProvider) {
        return new OrderStatusPresenterFactory(componentProvider, viewProvider, fragmentProvider, viewUtilsProvider);
    }

    public static OrderStatusRouter providePresenter(OrderStatusViewBuilder.OrderStatusComponent component, OrderStatusView view, OrderStatusScreenInteractor fragment, FullScreenView viewUtils) {
        // checkNotNullFromProvides turns a null from the module method into a
        // NullPointerException, so get never returns null.
        return Preconditions.checkNotNullFromProvides(OrderStatusViewBuilder.OrderStatusModule.providePresenter(component, view, fragment, viewUtils));
    }

    @Override
    public OrderStatusRouter get() {
        // Reading viewUtilsProvider here is what triggers the dependencies.fullScreenView() call
        // in the order status component.
        return providePresenter(componentProvider.get(), viewProvider.get(), fragmentProvider.get(), viewUtilsProvider.get());
    }
}
