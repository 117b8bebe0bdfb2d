// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. App events have no server to go to, so
// activation is only noted.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
  private static volatile boolean activated;

  private AppEventsLogger() {
  }

  public static void activateApp(Application application) {
    activated = true;
  }

  public static boolean isActivated() {
    return activated;
  }

  public static AppEventsLogger newLogger(android.content.Context context) {
    return new AppEventsLogger();
  }
}
