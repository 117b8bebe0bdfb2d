/*
 * Chaining setters that TurnOnLocationServicesEpoxyModel implements; each returns the builder so
 * that calls can be strung together.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;

public interface TurnOnLocationServicesViewModelBuilder {
  TurnOnLocationServicesViewModelBuilder setSequenceId(CharSequence key);

  TurnOnLocationServicesViewModelBuilder setOnModelBoundListener(
      OnModelBoundListener listener);
}
