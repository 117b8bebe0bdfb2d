/*
 * Supplies the state-address listener by handing the interactor to the module's
 * provideStateAddressListener and rejecting a null result. Each get fetches the interactor again
 * and calls the module method again. The component wraps this factory in DoubleCheck to keep one
 * listener, built from the interactor given to its builder.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress.StateAddressContract;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateAddressListenerContract_Factory implements Factory<StateAddressContract.StateAddressListenerContract> {
  private final Provider<AddDeliveryAddressInteractor> interactorProvider;

  public StateAddressListenerContract_Factory(Provider<AddDeliveryAddressInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public StateAddressContract.StateAddressListenerContract get() {
    // When interactorProvider is an InstanceFactory, as in the component, every get sees the same
    // interactor.
    return provideStateAddressListener(interactorProvider.get());
  }

  public static StateAddressListenerContract_Factory create(
      Provider<AddDeliveryAddressInteractor> interactorProvider) {
    return new StateAddressListenerContract_Factory(interactorProvider);
  }

  /**
   * Delegates to the module method, then passes the result through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static StateAddressContract.StateAddressListenerContract provideStateAddressListener(
      AddDeliveryAddressInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(AddDeliveryAddressFactory.AddDeliveryAddressModule.provideStateAddressListener(interactor));
  }
}
