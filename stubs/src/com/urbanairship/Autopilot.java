// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): the
// app's start-up hook. automaticTakeOff builds the app's Autopilot named in the manifest's
// "com.urbanairship.autopilot" meta-data, takes its config and hands it the ready UAirship.
package com.urbanairship;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public abstract class Autopilot {
  public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

  public void onAirshipReady(UAirship airship) {
  }

  public AirshipConfigOptions createAirshipConfigOptions(Context context) {
    return null;
  }

  /** Takes off once, with the Autopilot that the manifest names; without one nothing happens. */
  public static synchronized void automaticTakeOff(Context context) {
    if (UAirship.isFlying()) {
      return;
    }
    String className;
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      className = info.metaData == null ? null : info.metaData.getString(AUTOPILOT_MANIFEST_KEY);
    } catch (PackageManager.NameNotFoundException e) {
      return;
    }
    if (className == null) {
      return;
    }
    Autopilot autopilot;
    try {
      autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Unable to create the Autopilot " + className, e);
    }
    UAirship airship = UAirship.takeOff(context, autopilot.createAirshipConfigOptions(context));
    autopilot.onAirshipReady(airship);
  }
}
