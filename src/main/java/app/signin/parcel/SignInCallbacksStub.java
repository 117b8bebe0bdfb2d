package app.signin.parcel;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Binder stub for the sign-in callbacks interface; the descriptor string must match the caller's.
 */
public abstract class SignInCallbacksStub extends c4.b_2 implements SignInCallbacks {
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  // Only transaction 8 is forwarded; the other callbacks are read from the parcel and dropped.
  @Override
  protected final boolean j2(int opCode, Parcel parcel, Parcel parcel2, int flags) {
    switch (opCode) {
      case 3:
        com.google.android.gms.common.b_2 connectionResult = (com.google.android.gms.common.b_2) c4.c_2.a(parcel, com.google.android.gms.common.b_2.CREATOR);
        SignInStatusResponse signInStatusResponse = (SignInStatusResponse) c4.c_2.a(parcel, SignInStatusResponse.CREATOR);
        c4.c_2.d(parcel);
        break;
      case 4:
        Status status = (Status) c4.c_2.a(parcel, Status.CREATOR);
        c4.c_2.d(parcel);
        break;
      case 5:
      default:
        // Code 5 and unknown codes return false, so the binder reports the transaction as not
        // handled.
        return false;
      case 6:
        Status status2 = (Status) c4.c_2.a(parcel, Status.CREATOR);
        c4.c_2.d(parcel);
        break;
      case 7:
        Status status3 = (Status) c4.c_2.a(parcel, Status.CREATOR);
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) c4.c_2.a(parcel, GoogleSignInAccount.CREATOR);
        c4.c_2.d(parcel);
        break;
      case 8:
        SignInCompletionResponse signInCompletionResponse2 = (SignInCompletionResponse) c4.c_2.a(parcel, SignInCompletionResponse.CREATOR);
        c4.c_2.d(parcel);
        onCompletion(signInCompletionResponse2);
        break;
      case 9:
        SignInAccountResponse signInAccountResponse2 = (SignInAccountResponse) c4.c_2.a(parcel, SignInAccountResponse.CREATOR);
        c4.c_2.d(parcel);
        break;
    }
    // Every handled code writes an empty reply header.
    parcel2.writeNoException();
    return true;
  }
}
