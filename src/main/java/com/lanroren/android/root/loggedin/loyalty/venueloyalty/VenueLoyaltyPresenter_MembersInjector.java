/*
 * Writes the presenter's view, sort-setting stream and loyalty stream into its fields, one static
 * method per field, without null checks of its own.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty;

import sortsetting.SortSettingStream;
import loyalty.LoyaltyStream;

import dagger.MembersInjector;

public abstract class VenueLoyaltyPresenter_MembersInjector implements MembersInjector<VenueLoyaltyPresenter> {
  public static void injectPresenter(VenueLoyaltyPresenter instance,
      VenueLoyaltyPresenter.View2 presenter) {
    // The presenter field receives a View2, which the component supplies from the view.
    instance.presenter = presenter;
  }

  public static void injectSortSettingStream(VenueLoyaltyPresenter instance,
      SortSettingStream sortSettingStream) {
    instance.sortSettingStream = sortSettingStream;
  }

  public static void injectVenueLoyaltyStream(VenueLoyaltyPresenter instance,
      LoyaltyStream venueLoyaltyStream) {
    instance.venueLoyaltyStream = venueLoyaltyStream;
  }
}
