// Stand-in for the Facebook SDK (com.facebook.android:facebook-core/-login). The served SDK must be
// initialised with the app's Facebook app id, which this app does not hold, before activateApp or
// login (11.x throws at start-up without it; 8.x lacks FeatureManager.Feature.AnrReport), and it
// works through Facebook's servers. Uri helpers.
package com.facebook.internal;

import android.net.Uri;

public final class Utility {
  private Utility() {
  }

  public static boolean isFileUri(Uri uri) {
    return uri != null && "file".equalsIgnoreCase(uri.getScheme());
  }

  public static boolean isContentUri(Uri uri) {
    return uri != null && "content".equalsIgnoreCase(uri.getScheme());
  }
}
