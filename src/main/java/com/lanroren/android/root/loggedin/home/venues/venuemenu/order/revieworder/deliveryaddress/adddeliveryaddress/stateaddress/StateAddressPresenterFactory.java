/*
 * Creates the router presenter on demand: get reads the component, view and interactor from their
 * providers and passes them to StateAddressModule.provideRouter. If provideRouter returns null,
 * the call raises NullPointerException. The component wraps this factory in DoubleCheck, so get
 * produces the presenter only once per component.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateAddressPresenterFactory implements Factory<StateAddressPresenter> {
  private final Provider<StateAddressBuilder.StateAddressComponent> componentProvider;

  private final Provider<StateAddressView> viewProvider;

  private final Provider<StateAddressContract> fragmentProvider;

  public StateAddressPresenterFactory(
      Provider<StateAddressBuilder.StateAddressComponent> componentProvider,
      Provider<StateAddressView> viewProvider, Provider<StateAddressContract> fragmentProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static StateAddressPresenterFactory create(
      Provider<StateAddressBuilder.StateAddressComponent> componentProvider,
      Provider<StateAddressView> viewProvider, Provider<StateAddressContract> fragmentProvider) {
    return new StateAddressPresenterFactory(componentProvider, viewProvider, fragmentProvider);
  }

  public static StateAddressPresenter newInstance(StateAddressBuilder.StateAddressComponent component,
      StateAddressView view, StateAddressContract fragment) {
    return Preconditions.checkNotNullFromProvides(StateAddressBuilder.StateAddressModule.provideRouter(component, view, fragment));
  }

  @Override
  public StateAddressPresenter get() {
    // Each get asks all three providers again. In the component's wiring these providers return
    // fixed instances, so repeated calls pass the same objects.
    return newInstance(componentProvider.get(), viewProvider.get(), fragmentProvider.get());
  }
}
