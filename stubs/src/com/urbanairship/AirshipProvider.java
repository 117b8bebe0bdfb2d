// Stand-in for Airship push (com.urbanairship.android:urbanairship-core, not served): the provider
// that the library's manifest adds, so that Airship takes off with the app's Autopilot as the
// process starts, before Application.onCreate.
package com.urbanairship;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class AirshipProvider extends ContentProvider {
  @Override
  public boolean onCreate() {
    Autopilot.automaticTakeOff(getContext());
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
