package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Q_2;

/**
 * Completion reply holding a version, a connection result and an account.
 */
public final class SignInCompletionResponse extends S3.a_2 {

  public static final Parcelable.Creator<SignInCompletionResponse> CREATOR = new SignInCompletionResponseCreator();
  final int apiVersion;
  private final com.google.android.gms.common.b_2 connectionResult;
  private final Q_2 account;

  SignInCompletionResponse(int apiVersion, com.google.android.gms.common.b_2 connectionResult, Q_2 account) {
    this.apiVersion = apiVersion;
    this.connectionResult = connectionResult;
    this.account = account;
  }

  public final Q_2 getAccount() {
    return this.account;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Field numbers 1 to 3 here must match those the creator reads back.
    int safeStart = S3.b_2.a(dest);
    S3.b_2.n(dest, 1, this.apiVersion);
    S3.b_2.t(dest, 2, this.connectionResult, flags, false);
    S3.b_2.t(dest, 3, this.account, flags, false);
    S3.b_2.b(dest, safeStart);
  }

  public final com.google.android.gms.common.b_2 getConnectionResult() {
    return this.connectionResult;
  }
}
