/*
 * Builds the add-delivery-address presenter for the dependency graph. The component passes four
 * providers to create, and each get call pulls one value from each provider and hands them to
 * newInstance, which calls the module's providePresenter and rejects a null result. The factory
 * itself keeps no instance, so caching depends on how the caller wraps it. The component in this
 * document wraps it in DoubleCheck, so one presenter is built per component.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress;

import com.lanroren.android.util.views.FullScreenView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddDeliveryAddressPresenter_Factory implements Factory<AddDeliveryAddressPresenter> {
  private final Provider<AddDeliveryAddressFactory.AddDeliveryAddressComponent> componentProvider;

  private final Provider<AddDeliveryAddressView> viewProvider;

  private final Provider<AddDeliveryAddressInteractor> interactorProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  public AddDeliveryAddressPresenter_Factory(
      Provider<AddDeliveryAddressFactory.AddDeliveryAddressComponent> componentProvider,
      Provider<AddDeliveryAddressView> viewProvider,
      Provider<AddDeliveryAddressInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
  }

  @Override
  public AddDeliveryAddressPresenter get() {
    // Every call asks each provider again, so unless those providers cache, two get calls can
    // build presenters from different inputs.
    return newInstance(componentProvider.get(), viewProvider.get(), interactorProvider.get(), fullScreenViewProvider.get());
  }

  public static AddDeliveryAddressPresenter_Factory create(
      Provider<AddDeliveryAddressFactory.AddDeliveryAddressComponent> componentProvider,
      Provider<AddDeliveryAddressView> viewProvider,
      Provider<AddDeliveryAddressInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    return new AddDeliveryAddressPresenter_Factory(componentProvider, viewProvider, interactorProvider, fullScreenViewProvider);
  }

  public static AddDeliveryAddressPresenter newInstance(AddDeliveryAddressFactory.AddDeliveryAddressComponent component, AddDeliveryAddressView view, AddDeliveryAddressInteractor interactor, FullScreenView fullScreenView) {
    // A null from providePresenter throws NullPointerException here instead of being returned to
    // the graph.
    return Preconditions.checkNotNullFromProvides(AddDeliveryAddressFactory.AddDeliveryAddressModule.providePresenter(component, view, interactor, fullScreenView));
  }
}
