/*
 * Makes the order-refinement router from three providers: get reads the component, the view and
 * the interactor, and passes them through newInstance to the module's provideRouter. Nothing is
 * cached here. The component wraps this factory in DoubleCheck, so provideRouter runs once per
 * component.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRefinementPresenterFactory implements Factory<OrderRefinementRouter> {
    private final Provider<OrderRefinementFactory.OrderRefinementComponent> componentProvider;

    private final Provider<OrderRefinementView> viewProvider;

    private final Provider<OrderRefinementInteractor> fragmentProvider;

    public OrderRefinementPresenterFactory(Provider<OrderRefinementFactory.OrderRefinementComponent> componentProvider, Provider<OrderRefinementView> viewProvider, Provider<OrderRefinementInteractor> fragmentProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public OrderRefinementRouter get() {
        // Each call reads all three providers again and builds a new router.
        return OrderRefinementPresenterFactory.newInstance(this.componentProvider.get(), this.viewProvider.get(), this.fragmentProvider.get());
    }

    public static OrderRefinementPresenterFactory create(Provider<OrderRefinementFactory.OrderRefinementComponent> componentProvider, Provider<OrderRefinementView> viewProvider, Provider<OrderRefinementInteractor> fragmentProvider) {
        return new OrderRefinementPresenterFactory(componentProvider, viewProvider, fragmentProvider);
    }

    public static OrderRefinementRouter newInstance(OrderRefinementFactory.OrderRefinementComponent component, OrderRefinementView view, OrderRefinementInteractor interactor) {
        // A null from provideRouter becomes a NullPointerException here, so no null router reaches
        // the caller.
        return Preconditions.checkNotNullFromProvides(OrderRefinementFactory.OrderRefinementModule.provideRouter(component, view, interactor));
    }
}
