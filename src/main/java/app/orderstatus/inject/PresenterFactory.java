/*
 * Creates a FreeCoffeeRouter from a component and an interactor through
 * FreeCoffeeBuilder.Module.provideRouter and rejects a null result. get() reads both stored
 * providers at call time. The free-coffee component wraps this factory in DoubleCheck, so there
 * the router is built only once per component. The static provide lets callers supply both values
 * directly.
 */
package app.orderstatus.inject;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<FreeCoffeeRouter> {
    private final Provider<FreeCoffeeBuilder.Component> componentProvider;

    private final Provider<FreeCoffeeInteractor> interactorProvider;

    public PresenterFactory(final Provider<FreeCoffeeBuilder.Component> componentProvider, final Provider<FreeCoffeeInteractor> interactorProvider) {
        this.componentProvider = componentProvider;
        this.interactorProvider = interactorProvider;
    }

    public static PresenterFactory create(final Provider<FreeCoffeeBuilder.Component> componentProvider, final Provider<FreeCoffeeInteractor> interactorProvider) {
        return new PresenterFactory(componentProvider, interactorProvider);
    }

    /**
     * Has no caching of its own; each call asks the module for a new router and throws if it gets
     * null.
     */
    public static FreeCoffeeRouter provide(final FreeCoffeeBuilder.Component component, final FreeCoffeeInteractor interactor) {
        return Preconditions.checkNotNullFromProvides(FreeCoffeeBuilder.Module.provideRouter(component, interactor));
    }

    @Override
    public FreeCoffeeRouter get() {
        return provide((FreeCoffeeBuilder.Component) componentProvider.get(), (FreeCoffeeInteractor) interactorProvider.get());
    }
}
