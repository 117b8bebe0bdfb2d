// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): told
// of a new push token.
package com.urbanairship.push;

public interface PushTokenListener {
  void onPushTokenUpdated(String token);
}
