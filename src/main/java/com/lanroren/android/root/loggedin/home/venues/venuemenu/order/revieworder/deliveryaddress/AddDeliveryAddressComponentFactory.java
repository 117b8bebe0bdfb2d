/*
 * Supplies the AddDeliveryAddressInteractor.BackListener. It passes the DeliveryAddressInteractor
 * from its provider to
 * DeliveryAddressBuilder.DeliveryAddressModule.buildAddDeliveryAddressListener, so the listener is
 * built from that interactor.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddDeliveryAddressComponentFactory implements Factory<AddDeliveryAddressInteractor.BackListener> {
  private final Provider<DeliveryAddressInteractor> interactorProvider;

  public AddDeliveryAddressComponentFactory(
      Provider<DeliveryAddressInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static AddDeliveryAddressInteractor.BackListener provideAddDeliveryAddressComponent(
      DeliveryAddressInteractor interactor) {
    // If the module method returns null, this throws NullPointerException rather than handing a
    // null listener on.
    return Preconditions.checkNotNullFromProvides(DeliveryAddressBuilder.DeliveryAddressModule.buildAddDeliveryAddressListener(interactor));
  }

  public static AddDeliveryAddressComponentFactory create(
      Provider<DeliveryAddressInteractor> interactorProvider) {
    return new AddDeliveryAddressComponentFactory(interactorProvider);
  }

  @Override
  public AddDeliveryAddressInteractor.BackListener get() {
    // Each get() builds a new listener; DeliveryAddressComponent memoizes this factory, so its
    // backListener() returns one listener per component.
    return provideAddDeliveryAddressComponent(interactorProvider.get());
  }
}
