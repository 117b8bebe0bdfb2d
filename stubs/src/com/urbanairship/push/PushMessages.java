// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): hands
// a received message to a push manager (the push integrations sit in another package).
package com.urbanairship.push;

import java.util.Map;

public final class PushMessages {
  private PushMessages() {
  }

  public static void deliver(PushManager pushManager, Map<String, String> data) {
    pushManager.onPushReceived(data);
  }
}
