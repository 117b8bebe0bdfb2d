/*
 * Dagger factory that builds an OrderStatusInteractor from an OrderRepository by passing the
 * repository to RootComponent.RootModule and null-checking the result.
 */
package com.lanroren.android.root;

import dagger.internal.Preconditions;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.brivobex.data.order.OrderRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderFactory implements Factory {

    /**
     * Queried once per get call; this factory keeps no repository or interactor between calls.
     */
    private final Provider<OrderRepository> repositoryProvider;

    public OrderFactory(Provider<OrderRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OrderFactory create(Provider<OrderRepository> repositoryProvider) {
        return new OrderFactory(repositoryProvider);
    }

    public static OrderStatusInteractor provideOrder(
            OrderRepository repository) {
        // A null interactor from provideOrderStatusInteractor makes checkNotNullFromProvides throw
        // NullPointerException instead of returning.
        return (OrderStatusInteractor) Preconditions.checkNotNullFromProvides(
                RootComponent.RootModule.provideOrderStatusInteractor(repository));
    }

    @Override
    public OrderStatusInteractor get() {
        return provideOrder((OrderRepository) repositoryProvider.get());
    }

}
