// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. This holds the SDK's settings.
package com.facebook;

public final class FacebookSdk {
  /**
   * Plain fields starting true here; the SDK also reads manifest metadata and stores them.
   */
  private static volatile boolean autoLogAppEventsEnabled = true;
  private static volatile boolean advertiserIDCollectionEnabled = true;

  private FacebookSdk() {
  }

  public static boolean getAutoLogAppEventsEnabled() {
    return autoLogAppEventsEnabled;
  }

  public static void setAutoLogAppEventsEnabled(boolean enabled) {
    autoLogAppEventsEnabled = enabled;
  }

  public static boolean getAdvertiserIDCollectionEnabled() {
    return advertiserIDCollectionEnabled;
  }

  public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
    advertiserIDCollectionEnabled = enabled;
  }
}
