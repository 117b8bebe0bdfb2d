// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): the
// shared instance with its channel and push manager. No Airship server is reached: the channel
// gets no id and no push token arrives unless one is handed in.
package com.urbanairship;

import android.content.Context;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {
  private static UAirship sharedAirship;

  private final AirshipConfigOptions configOptions;
  private final AirshipChannel channel = new AirshipChannel();
  private final PushManager pushManager;

  private UAirship(Context context, AirshipConfigOptions configOptions) {
    this.configOptions = configOptions;
    this.pushManager = new PushManager(context.getApplicationContext(), configOptions);
  }

  static synchronized UAirship takeOff(Context context, AirshipConfigOptions configOptions) {
    if (sharedAirship == null) {
      sharedAirship = new UAirship(context, configOptions);
    }
    return sharedAirship;
  }

  public static synchronized boolean isFlying() {
    return sharedAirship != null;
  }

  public static synchronized UAirship shared() {
    if (sharedAirship == null) {
      throw new IllegalStateException("Take off must be called before shared()");
    }
    return sharedAirship;
  }

  public AirshipConfigOptions getAirshipConfigOptions() {
    return configOptions;
  }

  public AirshipChannel getChannel() {
    return channel;
  }

  public PushManager getPushManager() {
    return pushManager;
  }
}
