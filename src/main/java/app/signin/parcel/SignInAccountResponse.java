/*
 * Parcelable result carrying a list of account strings and a token. It is written in the
 * safe-parcel layout under ids 1 and 2 and read back by SignInAccountResponseCreator. Its status
 * is derived from the token alone.
 */
package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInAccountResponse extends AbstractSafeParcelable implements Result {

  public static final Parcelable.Creator<SignInAccountResponse> CREATOR = new SignInAccountResponseCreator();

  /**
   * Raw List stored by reference from the constructor; writeToParcel sends it as a list of
   * strings.
   */
  private final List accounts;

  private final String token;

  public SignInAccountResponse(List list, String str) {
    this.accounts = list;
    this.token = str;
  }

  @Override
  public final Status getStatus() {
    // A null token gives Status.RESULT_CANCELED, even when the account list is not empty.
    if (this.token != null) {
      return Status.RESULT_SUCCESS;
    }
    return Status.RESULT_CANCELED;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {

    List list = this.accounts;
    int safeStart = SafeParcelWriter.beginObjectHeader(dest);
    // With the last argument false, a null list or token is left out of the parcel, and the
    // creator then leaves that field null on the receiving side.
    SafeParcelWriter.writeStringList(dest, 1, list, false);
    SafeParcelWriter.writeString(dest, 2, this.token, false);
    SafeParcelWriter.finishObjectHeader(dest, safeStart);
  }
}
