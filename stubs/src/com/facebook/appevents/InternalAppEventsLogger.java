// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. Events logged here have no server to go
// to and are dropped.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class InternalAppEventsLogger {
  public InternalAppEventsLogger(Context context) {
  }

  public void logEventImplicitly(String eventName, Bundle parameters) {
  }
}
