/*
 * Supplies a HelpInteractor.HelpListener by passing the provided interactor to
 * OrderStatusViewBuilder.OrderStatusModule.provideHelpNavigator. get reads the provider on every
 * call and caches nothing; the order status component wraps this factory in DoubleCheck.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderStatusHelpComponentFactory implements Factory<HelpInteractor.HelpListener> {
    private final Provider<OrderStatusScreenInteractor> provider;

    public OrderStatusHelpComponentFactory(Provider<OrderStatusScreenInteractor> provider) {
        this.provider = provider;
    }

    public static OrderStatusHelpComponentFactory create(Provider<OrderStatusScreenInteractor> provider) {
        return new OrderStatusHelpComponentFactory(provider);
    }

    public static HelpInteractor.HelpListener provideHelpComponent(OrderStatusScreenInteractor fragment) {
        // A null result from the module method throws NullPointerException here, before it reaches
        // any caller.
        return Preconditions.checkNotNullFromProvides(OrderStatusViewBuilder.OrderStatusModule.provideHelpNavigator(fragment));
    }

    @Override
    public HelpInteractor.HelpListener get() {
        return provideHelpComponent(provider.get());
    }
}
