/*
 * Builds a ClickToPayRouter from the component, view and fragment by delegating to
 * ClickToPayBuilder.Module.router. The instance get asks its three providers for fresh values on
 * each call and adds no caching of its own; the component wraps it in DoubleCheck to get one
 * router per component.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClickToPayPresenterFactory implements Factory<ClickToPayRouter> {
    private final Provider<ClickToPayBuilder.ClickToPayComponent> componentProvider;
    private final Provider<ClickToPayView> viewProvider;
    private final Provider<ClickToPayFragment> fragmentProvider;

    public ClickToPayPresenterFactory(Provider<ClickToPayBuilder.ClickToPayComponent> componentProvider, Provider<ClickToPayView> viewProvider, Provider<ClickToPayFragment> fragmentProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static ClickToPayPresenterFactory create(Provider<ClickToPayBuilder.ClickToPayComponent> componentProvider, Provider<ClickToPayView> viewProvider, Provider<ClickToPayFragment> fragmentProvider) {
        return new ClickToPayPresenterFactory(componentProvider, viewProvider, fragmentProvider);
    }

    public static ClickToPayRouter providePresenter(ClickToPayBuilder.ClickToPayComponent component, ClickToPayView view, ClickToPayFragment fragment) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null router.
        return Preconditions.checkNotNullFromProvides(ClickToPayBuilder.Module.router(component, view, fragment));
    }

    @Override
    public ClickToPayRouter get() {
        return providePresenter(componentProvider.get(), viewProvider.get(), fragmentProvider.get());
    }
}
