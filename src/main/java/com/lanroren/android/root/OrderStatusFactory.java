package com.lanroren.android.root;

import V6.d_2;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.brivobex.data.orderparty.OrderPartyRepository;

import javax.inject.Provider;

/**
 * Despite the class name, this yields an OrderPartyInteractor built from an OrderPartyRepository.
 */
public final class OrderStatusFactory implements V6.b_2 {

    private final Provider<OrderPartyRepository> repositoryProvider;

    public OrderStatusFactory(Provider<OrderPartyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OrderStatusFactory create(Provider<OrderPartyRepository> repositoryProvider) {
        return new OrderStatusFactory(repositoryProvider);
    }

    public static OrderPartyInteractor provideOrderStatus(
            OrderPartyRepository repository) {
        // Delegates to RootModule.provideOrderPartyStatusInteractor.
        return (OrderPartyInteractor) d_2.e(
                RootBuilder.RootModule.provideOrderPartyStatusInteractor(repository));
    }

    @Override
    public OrderPartyInteractor get() {
        // Fetches the repository afresh on each call.
        return provideOrderStatus(repositoryProvider.get());
    }
}
