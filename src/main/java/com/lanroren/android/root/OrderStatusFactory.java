/*
 * Dagger factory that produces an OrderPartyInteractor: get takes an OrderPartyRepository from its
 * provider and passes it to RootComponent.RootModule.provideOrderPartyStatusInteractor.
 */
package com.lanroren.android.root;

import dagger.internal.Preconditions;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.brivobex.data.orderparty.OrderPartyRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderStatusFactory implements Factory {

    private final Provider<OrderPartyRepository> repositoryProvider;

    public OrderStatusFactory(Provider<OrderPartyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OrderStatusFactory create(Provider<OrderPartyRepository> repositoryProvider) {
        // Creates a new factory per call; the repository provider is stored and is first queried
        // in get.
        return new OrderStatusFactory(repositoryProvider);
    }

    public static OrderPartyInteractor provideOrderStatus(
            OrderPartyRepository repository) {
        // Null-checked so that a null module result surfaces as NullPointerException at this point
        // rather than later in whatever uses the interactor.
        return (OrderPartyInteractor) Preconditions.checkNotNullFromProvides(
                RootComponent.RootModule.provideOrderPartyStatusInteractor(repository));
    }

    @Override
    public OrderPartyInteractor get() {
        return provideOrderStatus(repositoryProvider.get());
    }
}
