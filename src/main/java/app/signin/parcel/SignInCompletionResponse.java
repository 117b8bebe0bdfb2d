/*
 * Parcelable holding an API version, a ConnectionResult and a zav value, written as safe-parcel
 * ids 1 to 3 and rebuilt by SignInCompletionResponseCreator. It is the payload that
 * SignInCallbacksStub passes to onCompletion.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInCompletionResponse extends AbstractSafeParcelable {

  public static final Parcelable.Creator<SignInCompletionResponse> CREATOR = new SignInCompletionResponseCreator();
  final int apiVersion;
  private final ConnectionResult connectionResult;
  private final zav account;

  /**
   * Package-private, so instances come from the creator or from code in this package. Values are
   * stored as given, nulls included.
   */
  SignInCompletionResponse(int apiVersion, ConnectionResult connectionResult, zav account) {
    this.apiVersion = apiVersion;
    this.connectionResult = connectionResult;
    this.account = account;
  }

  public final zav getAccount() {
    return this.account;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int safeStart = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.apiVersion);
    // Passing false leaves a null ConnectionResult or account out of the parcel, and the creator
    // rebuilds that field as null.
    SafeParcelWriter.writeParcelable(dest, 2, this.connectionResult, flags, false);
    SafeParcelWriter.writeParcelable(dest, 3, this.account, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, safeStart);
  }

  public final ConnectionResult getConnectionResult() {
    return this.connectionResult;
  }
}
