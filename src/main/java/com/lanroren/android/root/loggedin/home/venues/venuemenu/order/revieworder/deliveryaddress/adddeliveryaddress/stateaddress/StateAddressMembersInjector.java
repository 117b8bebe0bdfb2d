/*
 * Static setters that write the interactor's navigator, state list, listener and presenter fields
 * directly, storing each value as passed with no null check. The component calls all four on each
 * inject, so any value set earlier is overwritten then.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress;

import events.AndroidEventsService;

import dagger.MembersInjector;

import java.util.List;

public abstract class StateAddressMembersInjector implements MembersInjector<StateAddressContract> {
  public static void setNavigator(StateAddressContract instance, AndroidEventsService androidEvents) {
    instance.androidEventsService = androidEvents;
  }

  public static void setStates(StateAddressContract instance, List states) {
    instance.initialStateRegionList = states;
  }

  public static void setListener(StateAddressContract instance,
      StateAddressContract.StateAddressListenerContract listener) {
    instance.listener = listener;
  }

  public static void setInjector(StateAddressContract instance,
      StateAddressContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
