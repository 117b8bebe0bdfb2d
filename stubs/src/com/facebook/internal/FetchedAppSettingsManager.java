// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. An app's settings come from Facebook's
// servers, which can't be reached, so none are known.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
  private FetchedAppSettingsManager() {
  }

  public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
    return null;
  }
}
