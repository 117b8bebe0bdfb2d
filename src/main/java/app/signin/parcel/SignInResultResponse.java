package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.O_2;

/**
 * Request sent to the sign-in service, holding a version and a result object.
 */
public final class SignInResultResponse extends S3.a_2 {
  public static final Parcelable.Creator<SignInResultResponse> CREATOR = new SignInResultResponseCreator();
  final int apiVersion;
  final O_2 result;

  SignInResultResponse(int apiVersion, O_2 result) {
    this.apiVersion = apiVersion;
    this.result = result;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Fields 1 and 2 here must match the numbers the creator reads back.
    int safeStart = S3.b_2.a(dest);
    S3.b_2.n(dest, 1, this.apiVersion);
    S3.b_2.t(dest, 2, this.result, flags, false);
    S3.b_2.b(dest, safeStart);
  }
}
