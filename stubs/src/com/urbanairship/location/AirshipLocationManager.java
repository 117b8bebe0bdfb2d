// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): the
// location settings, held as given; no location is sent anywhere.
package com.urbanairship.location;

public class AirshipLocationManager {
  private static final AirshipLocationManager shared = new AirshipLocationManager();

  private volatile boolean locationUpdatesEnabled;
  private volatile boolean backgroundLocationAllowed;

  public static AirshipLocationManager shared() {
    return shared;
  }

  public void setLocationUpdatesEnabled(boolean enabled) {
    locationUpdatesEnabled = enabled;
  }

  public boolean isLocationUpdatesEnabled() {
    return locationUpdatesEnabled;
  }

  public void setBackgroundLocationAllowed(boolean allowed) {
    backgroundLocationAllowed = allowed;
  }

  public boolean isBackgroundLocationAllowed() {
    return backgroundLocationAllowed;
  }
}
