// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): the
// hand-over of Firebase messages and tokens. A message takes Airship off first where it isn't flying
// yet (a push can start the process), then goes to the push manager; the token can't be read
// without a Firebase app, so a new-token call changes nothing.
package com.urbanairship.push.fcm;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessages;

public class AirshipFirebaseIntegration {
  private AirshipFirebaseIntegration() {
  }

  public static void processMessageSync(Context context, RemoteMessage message) {
    Autopilot.automaticTakeOff(context);
    if (UAirship.isFlying()) {
      PushMessages.deliver(UAirship.shared().getPushManager(), message.getData());
    }
  }

  public static void processNewToken(Context context) {
  }
}
