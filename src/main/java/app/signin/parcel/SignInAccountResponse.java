package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Account reply; its status depends only on whether the token is set.
 */
public final class SignInAccountResponse extends S3.a_2 implements com.google.android.gms.common.api.i_2 {

  public static final Parcelable.Creator<SignInAccountResponse> CREATOR = new SignInAccountResponseCreator();

  private final List accounts;

  private final String token;

  public SignInAccountResponse(List list, String str) {
    this.accounts = list;
    this.token = str;
  }

  @Override
  public final Status getStatus() {
    // A null token gives Status.j, even when the account list is not empty.
    if (this.token != null) {
      return Status.f;
    }
    return Status.j;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {

    List list = this.accounts;
    // Writes the list as field 1 and the token as field 2, the numbers the creator reads back.
    int safeStart = S3.b_2.a(dest);
    S3.b_2.w(dest, 1, list, false);
    S3.b_2.u(dest, 2, this.token, false);
    S3.b_2.b(dest, safeStart);
  }
}
