package app.signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Parcelable status reply made of a version, a status code and an optional resolution intent.
 */
public final class SignInStatusResponse extends S3.a_2 implements com.google.android.gms.common.api.i_2 {

  public static final Parcelable.Creator<SignInStatusResponse> CREATOR = new SignInStatusResponseCreator();

  final int apiVersion;

  private int statusCode;

  private Intent resolution;

  public SignInStatusResponse() {
    // The default object has version 2, status code 0 and no resolution.
    this(2, 0, null);
  }

  @Override
  public final Status getStatus() {
    // Only code 0 maps to Status.f; every other code maps to Status.j.
    if (this.statusCode == 0) {
      return Status.f;
    }
    return Status.j;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int apiVersion = this.apiVersion;
    // Fields are written as numbered entries 1 to 3 inside a header whose length is filled in at
    // the end; the creator reads the same numbers.
    int safeStart = S3.b_2.a(dest);
    S3.b_2.n(dest, 1, apiVersion);
    S3.b_2.n(dest, 2, this.statusCode);
    S3.b_2.t(dest, 3, this.resolution, flags, false);
    S3.b_2.b(dest, safeStart);
  }

  SignInStatusResponse(int apiVersion, int statusCode, Intent resolution) {
    this.apiVersion = apiVersion;
    this.statusCode = statusCode;
    this.resolution = resolution;
  }
}
