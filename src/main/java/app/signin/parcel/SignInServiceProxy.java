/*
 * Client-side proxy over an IBinder for the sign-in service interface named in the constructor.
 */
package app.signin.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class SignInServiceProxy extends zaa implements IInterface {
  SignInServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void getAccountAndRequest(SignInResultResponse signInResultResponse, SignInCallbacks callbacks) throws RemoteException {
    Parcel parcel = zaa();
    // The parcel layout is fixed: the request first, then the callbacks binder. Reordering these
    // writes changes what the remote side reads. The filled parcel is then passed to zac together
    // with code 12.
    zac.zac(parcel, signInResultResponse);
    zac.zad(parcel, callbacks);
    zac(12, parcel);
  }
}
