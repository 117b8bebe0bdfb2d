/*
 * Creates an OrderPartyRouter by passing a component and an interactor to
 * OrderPartyBuilder.Module.provideRouter, and throws if that returns null. The instance form holds
 * two providers and reads them only when get() runs, so it can be built before either value
 * exists. The static provide serves callers that already hold both values.
 */
package app.orderstatus.inject;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderStatusFactory implements Factory<OrderPartyRouter> {
    private final Provider<OrderPartyBuilder.Component> componentProvider;

    private final Provider<OrderPartyInteractor> interactorProvider;

    public OrderStatusFactory(final Provider<OrderPartyBuilder.Component> componentProvider, final Provider<OrderPartyInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static OrderStatusFactory create(final Provider<OrderPartyBuilder.Component> componentProvider, final Provider<OrderPartyInteractor> interactorProvider) {
        return new OrderStatusFactory(componentProvider, interactorProvider);
    }

    public static OrderPartyRouter provide(final OrderPartyBuilder.Component component, final OrderPartyInteractor interactor) {
        // checkNotNullFromProvides turns a null router from the module into an immediate
        // exception. This method caches nothing, so each call asks the module again.
        return Preconditions.checkNotNullFromProvides(OrderPartyBuilder.Module.provideRouter(component, interactor));
    }

    @Override
    public OrderPartyRouter get() {
        // Reads both providers on each call; sharing of the result depends on the DoubleCheck.provider wrapper
        // in DaggerOrderStatusComponent.
        return provide((OrderPartyBuilder.Component) componentProvider.get(), (OrderPartyInteractor) interactorProvider.get());
    }
}
