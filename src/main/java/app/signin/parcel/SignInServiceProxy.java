package app.signin.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy that sends calls to the remote sign-in service.
 */
public final class SignInServiceProxy extends c4.a_2 implements IInterface {
  SignInServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
  }

  /**
   * Writes the request and then the callbacks into one parcel and sends it as transaction 12.
   */
  public final void getAccountAndRequest(SignInResultResponse signInResultResponse, SignInCallbacks callbacks) throws RemoteException {
    Parcel parcel = j2();
    c4.c_2.b(parcel, signInResultResponse);
    c4.c_2.c(parcel, callbacks);
    k2(12, parcel);
  }
}
