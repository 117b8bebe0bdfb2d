// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. An app's settings.
package com.facebook.internal;

public final class FetchedAppSettings {
  private final boolean supportsImplicitLogging;

  public FetchedAppSettings(boolean supportsImplicitLogging) {
    this.supportsImplicitLogging = supportsImplicitLogging;
  }

  public boolean supportsImplicitLogging() {
    return supportsImplicitLogging;
  }
}
