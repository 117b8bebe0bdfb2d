// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. Features are switched on by Facebook's
// servers, which can't be reached, so every feature is off.
package com.facebook.internal;

public final class FeatureManager {
  private FeatureManager() {
  }

  public enum Feature {
    CrashReport,
    ErrorReport,
    AnrReport,
    CrashShield,
    ThreadCheck
  }

  public interface Callback {
    void onCompleted(boolean enabled);
  }

  public static boolean isEnabled(Feature feature) {
    return false;
  }

  public static void checkFeature(Feature feature, Callback callback) {
    // Calls back at once on the caller's thread; the SDK's first waits for its gatekeepers to
    // load.
    callback.onCompleted(isEnabled(feature));
  }
}
