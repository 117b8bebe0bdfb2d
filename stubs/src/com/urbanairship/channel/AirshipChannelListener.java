// Stand-in for Airship push (com.urbanairship.android:urbanairship-core and -fcm, not served): told
// when the channel is created or updated.
package com.urbanairship.channel;

public interface AirshipChannelListener {
  void onChannelCreated(String channelId);

  void onChannelUpdated(String channelId);
}
