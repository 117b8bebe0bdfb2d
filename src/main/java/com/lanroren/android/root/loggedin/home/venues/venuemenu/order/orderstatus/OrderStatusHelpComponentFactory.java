package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.OrderStatusHelpFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the help-screen listener from the order-status fragment through the module method.
 */
public final class OrderStatusHelpComponentFactory implements Factory<OrderStatusHelpFragment.Listener> {
    private final Provider<OrderStatusFragment> provider;

    public OrderStatusHelpComponentFactory(Provider<OrderStatusFragment> provider) {
        this.provider = provider;
    }

    public static OrderStatusHelpComponentFactory create(Provider<OrderStatusFragment> provider) {
        return new OrderStatusHelpComponentFactory(provider);
    }

    /**
     * A null return from the module throws straight away instead of reaching the help screen.
     */
    public static OrderStatusHelpFragment.Listener provideHelpComponent(OrderStatusFragment fragment) {
        return Preconditions.checkNotNullFromProvides(OrderStatusBuilder.Module.helpListener(fragment));
    }

    @Override
    public OrderStatusHelpFragment.Listener get() {
        return provideHelpComponent(provider.get());
    }
}
