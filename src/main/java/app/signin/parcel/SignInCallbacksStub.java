/*
 * Receives incoming sign-in callback transactions and dispatches them by code. Each handled code
 * reads its payload from the parcel and, on normal completion, writes a no-exception reply.
 * Subclasses supply onCompletion, the only method this dispatcher invokes.
 */
package app.signin.parcel;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks {
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  // Only transaction 8 is forwarded; the other callbacks are read from the parcel and dropped.
  @Override
  protected final boolean zaa(int opCode, Parcel parcel, Parcel parcel2, int flags) {
    switch (opCode) {
      case 3:
        ConnectionResult connectionResult = (ConnectionResult) zac.zaa(parcel, ConnectionResult.CREATOR);
        SignInStatusResponse signInStatusResponse = (SignInStatusResponse) zac.zaa(parcel, SignInStatusResponse.CREATOR);
        zac.zab(parcel);
        break;
      case 4:
        Status status = (Status) zac.zaa(parcel, Status.CREATOR);
        zac.zab(parcel);
        break;
      case 5:
      default:
        // Code 5 falls through to default: nothing is read, no reply is written, and false is
        // returned.
        return false;
      case 6:
        Status status2 = (Status) zac.zaa(parcel, Status.CREATOR);
        zac.zab(parcel);
        break;
      case 7:
        Status status3 = (Status) zac.zaa(parcel, Status.CREATOR);
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zac.zaa(parcel, GoogleSignInAccount.CREATOR);
        zac.zab(parcel);
        break;
      case 8:
        SignInCompletionResponse signInCompletionResponse2 = (SignInCompletionResponse) zac.zaa(parcel, SignInCompletionResponse.CREATOR);
        zac.zab(parcel);
        // Reading the response and the zac.zab call both finish before this runs. If onCompletion
        // throws, the reply write below is skipped.
        onCompletion(signInCompletionResponse2);
        break;
      case 9:
        SignInAccountResponse signInAccountResponse2 = (SignInAccountResponse) zac.zaa(parcel, SignInAccountResponse.CREATOR);
        zac.zab(parcel);
        break;
    }
    // Reached by codes 3, 4, 6, 7, 8 and 9; the reply carries nothing beyond the no-exception
    // header.
    parcel2.writeNoException();
    return true;
  }
}
