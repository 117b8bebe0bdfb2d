package com.lanroren.android.root;

import V6.d_2;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.brivobex.data.order.OrderRepository;

import javax.inject.Provider;

/**
 * Despite the class name, this yields an OrderStatusInteractor built from an OrderRepository.
 */
public final class OrderFactory implements V6.b_2 {

    private final Provider<OrderRepository> repositoryProvider;

    public OrderFactory(Provider<OrderRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static OrderFactory create(Provider<OrderRepository> repositoryProvider) {
        return new OrderFactory(repositoryProvider);
    }

    public static OrderStatusInteractor provideOrder(
            OrderRepository repository) {
        // Delegates to RootModule.provideOrderStatusInteractor.
        return (OrderStatusInteractor) d_2.e(
                RootBuilder.RootModule.provideOrderStatusInteractor(repository));
    }

    @Override
    public OrderStatusInteractor get() {
        // Fetches the repository from its provider on every call.
        return provideOrder((OrderRepository) repositoryProvider.get());
    }

}
