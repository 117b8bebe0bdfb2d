/*
 * Builds the delivery-address presenter. Each get() resolves four providers, for the component,
 * view, interactor and full-screen view, and passes them to
 * DeliveryAddressBuilder.DeliveryAddressModule.provideDeliveryAddressPresenter. It keeps no
 * instance; DeliveryAddressComponent wraps it in DoubleCheck so presenter() returns one presenter
 * per component.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryAddressPresenterFactory implements Factory<DeliveryAddressPresenter> {
  private final Provider<DeliveryAddressBuilder.Component> componentProvider;

  private final Provider<DeliveryAddressView> viewProvider;

  private final Provider<DeliveryAddressInteractor> interactorProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  public DeliveryAddressPresenterFactory(
      Provider<DeliveryAddressBuilder.Component> componentProvider,
      Provider<DeliveryAddressView> viewProvider,
      Provider<DeliveryAddressInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
  }

  public static DeliveryAddressPresenterFactory create(
      Provider<DeliveryAddressBuilder.Component> componentProvider,
      Provider<DeliveryAddressView> viewProvider,
      Provider<DeliveryAddressInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    return new DeliveryAddressPresenterFactory(componentProvider, viewProvider, interactorProvider, fullScreenViewProvider);
  }

  public static DeliveryAddressPresenter provideDeliveryAddressPresenter(
      DeliveryAddressBuilder.Component component, DeliveryAddressView view,
      DeliveryAddressInteractor interactor, FullScreenView fullScreenView) {
    // A null presenter from the module method throws NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(DeliveryAddressBuilder.DeliveryAddressModule.provideDeliveryAddressPresenter(component, view, interactor, fullScreenView));
  }

  @Override
  public DeliveryAddressPresenter get() {
    // Providers resolve left to right on every call. With DeliveryAddressComponent's full-screen
    // provider, a null fullScreenView() from the parent throws before the module method runs.
    return provideDeliveryAddressPresenter(componentProvider.get(), viewProvider.get(), interactorProvider.get(), fullScreenViewProvider.get());
  }
}
