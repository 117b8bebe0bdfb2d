package com.lanroren.android.root.loggedin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import orderstatus.OrderStatusStream;

/**
 * Stateless singleton factory for the order status stream.
 */
public final class ViewFactory implements Factory<OrderStatusStream> {
    public static ViewFactory create() {
        return Companion.getInstance();
    }

    private static final class Companion {

        private static final ViewFactory INSTANCE = new ViewFactory();

        static ViewFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A null from the module throws here.
     */
    public static OrderStatusStream provideOrderStatusStream() {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideOrderStatusStream());
    }

    @Override
    public OrderStatusStream get() {
        return provideOrderStatusStream();
    }
}
