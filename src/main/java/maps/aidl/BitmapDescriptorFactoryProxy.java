/*
 * Client-side proxy that sends a Bitmap over its binder under the bitmap descriptor factory token
 * and returns the wrapper that the other side replies with.
 */
package maps.aidl;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzc;

public final class BitmapDescriptorFactoryProxy extends ProxyBase
  implements BitmapDescriptorFactory
{
  BitmapDescriptorFactoryProxy(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
  }

  public final IObjectWrapper toBitmapDescriptor(Bitmap paramBitmap)
    throws RemoteException
  {
    Parcel localParcel1 = obtainWriteParcel();
    zzc.zze(localParcel1, paramBitmap);
    // Uses transaction code 6. transactAndRead recycles the request parcel itself, so only the
    // reply is recycled below, after the binder has been read from it.
    Parcel localParcel2 = transactAndRead(6, localParcel1);
    // The reply holds a single strong binder, which is wrapped through
    // IObjectWrapper.Stub.asInterface.
    IObjectWrapper localObjectWrapper = IObjectWrapper.Stub.asInterface(localParcel2.readStrongBinder());
    localParcel2.recycle();
    return localObjectWrapper;
  }
}
