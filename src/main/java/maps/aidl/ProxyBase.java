/*
 * Shared plumbing for binder proxies. obtainWriteParcel starts a request stamped with the
 * descriptor, and the two transact helpers send that request and take over recycling it.
 */
package maps.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProxyBase
  implements IInterface
{
  private final IBinder binder;
  private final String descriptor;

  protected ProxyBase(IBinder paramIBinder, String paramString)
  {
    this.binder = paramIBinder;
    this.descriptor = paramString;
  }

  public final IBinder asBinder()
  {
    return this.binder;
  }

  /**
   * Always recycles the request. It returns the reply positioned after the exception header, and
   * the caller must recycle it; on a RuntimeException the reply is recycled before the exception
   * propagates.
   */
  protected final Parcel transactAndRead(int paramInt, Parcel paramParcel)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      this.binder.transact(paramInt, paramParcel, localParcel, 0);
      // readException throws the exception that the remote side wrote into the reply, if there is
      // one.
      localParcel.readException();
    }
    catch (RuntimeException localRuntimeException)
    {
      localParcel.recycle();
      throw localRuntimeException;
    }
    finally
    {
      paramParcel.recycle();
    }

    return localParcel;
  }

  protected final Parcel obtainWriteParcel()
  {
    Parcel localParcel = Parcel.obtain();
    // The token lets the receiving stub's enforceInterface accept the call.
    localParcel.writeInterfaceToken(this.descriptor);
    return localParcel;
  }

  protected final void transactOneWay(int paramInt, Parcel paramParcel)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      this.binder.transact(paramInt, paramParcel, localParcel, 0);
      localParcel.readException();
    }
    finally
    {
      paramParcel.recycle();
      localParcel.recycle();
    }
  }
}
