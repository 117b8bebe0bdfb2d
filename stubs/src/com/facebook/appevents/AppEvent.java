// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. One app event: its name and parameters as
// JSON, and whether the SDK logged it on its own (implicitly).
package com.facebook.appevents;

import android.os.Bundle;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppEvent {
  private final JSONObject jsonObject;
  private final boolean isImplicit;

  public AppEvent(String eventName, Bundle parameters, boolean isImplicit) throws JSONException {
    JSONObject json = new JSONObject();
    json.put("_eventName", eventName);
    // Nothing is checked here; the SDK's AppEvent throws FacebookException for an invalid event
    // name or parameter key.
    if (parameters != null) {
      for (String key : parameters.keySet()) {
        json.put(key, String.valueOf(parameters.get(key)));
      }
    }
    this.jsonObject = json;
    this.isImplicit = isImplicit;
  }

  public JSONObject getJSONObject() {
    return jsonObject;
  }

  public boolean getIsImplicit() {
    return isImplicit;
  }
}
