/*
 * Base for local binder objects that register themselves under a descriptor and route incoming
 * transactions to dispatchTransact.
 */
package maps.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder
  implements IInterface
{
  protected BinderStub(String paramString)
  {
    attachInterface(this, paramString);
  }

  public final IBinder asBinder()
  {
    return this;
  }

  public final boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    // Codes above 16777215 (IBinder.LAST_CALL_TRANSACTION) go to Binder's own handling first and
    // reach dispatchTransact only if it declines them. Lower codes must carry this descriptor's
    // interface token, or enforceInterface throws.
    if (paramInt1 > 16777215)
    {
      if (super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2))
        return true;
    }
    else
      paramParcel1.enforceInterface(getInterfaceDescriptor());
    return dispatchTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
  }

  protected abstract boolean dispatchTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2);
}
