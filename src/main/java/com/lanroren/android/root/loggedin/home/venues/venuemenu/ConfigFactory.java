/*
 * Supplies the VenueEntityRelay from the module's static venueEntityRelay method. Both get and
 * provideConfig make the same checked call, and create returns one shared factory that is built
 * lazily.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConfigFactory implements Factory<VenueEntityRelay> {
  @Override
  public VenueEntityRelay get() {
    // Throws if the module's venueEntityRelay returns null.
    return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuModule.venueEntityRelay());
  }

  public static ConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VenueEntityRelay provideConfig() {
    return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuModule.venueEntityRelay());
  }

  // Initialised on the first create call, which the JVM runs once, so every caller gets this same
  // factory.
  private static final class InstanceHolder {
    private static final ConfigFactory INSTANCE = new ConfigFactory();
  }
}
