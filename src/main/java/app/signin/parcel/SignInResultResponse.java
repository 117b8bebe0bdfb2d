/*
 * Parcelable wrapping an API version and a zat value, written as safe-parcel fields 1 and 2 and
 * rebuilt by SignInResultResponseCreator. SignInServiceProxy sends it as the request argument.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResultResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInResultResponse> CREATOR = new SignInResultResponseCreator();
  final int apiVersion;
  final zat result;

  SignInResultResponse(int apiVersion, zat result) {
    this.apiVersion = apiVersion;
    this.result = result;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int safeStart = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.apiVersion);
    // With the last argument false, a null result is omitted from the parcel and comes back as
    // null.
    SafeParcelWriter.writeParcelable(dest, 2, this.result, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, safeStart);
  }
}
