/*
 * Parcelable result holding an API version, a status code and an optional resolution Intent,
 * written as safe-parcel fields 1 to 3 and rebuilt by SignInStatusResponseCreator. getStatus
 * reduces the code to either success or canceled.
 */
package app.signin.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInStatusResponse extends AbstractSafeParcelable implements Result {

  public static final Parcelable.Creator<SignInStatusResponse> CREATOR = new SignInStatusResponseCreator();

  final int apiVersion;

  private int statusCode;

  private Intent resolution;

  public SignInStatusResponse() {
    // The no-argument form gives version 2, code 0 and no Intent, which getStatus reports as
    // success.
    this(2, 0, null);
  }

  @Override
  public final Status getStatus() {
    // Only code 0 maps to Status.RESULT_SUCCESS; every other code maps to Status.RESULT_CANCELED.
    if (this.statusCode == 0) {
      return Status.RESULT_SUCCESS;
    }
    return Status.RESULT_CANCELED;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int apiVersion = this.apiVersion;
    int safeStart = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, apiVersion);
    SafeParcelWriter.writeInt(dest, 2, this.statusCode);
    // A null resolution is left out of the parcel and comes back as null.
    SafeParcelWriter.writeParcelable(dest, 3, this.resolution, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, safeStart);
  }

  SignInStatusResponse(int apiVersion, int statusCode, Intent resolution) {
    this.apiVersion = apiVersion;
    this.statusCode = statusCode;
    this.resolution = resolution;
  }
}
