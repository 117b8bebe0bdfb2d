/*
 * Client-side proxy that turns each MarkerDelegate call into a binder transaction under the marker
 * delegate token, with one code per method: 1 remove, 3 setPosition, 4 getPosition, 16 isSameAs,
 * 17 getRemoteHash, 18 setIcon. Calls with results read them from the reply and then recycle it.
 * The rest go through transactOneWay, which still waits for the reply and rethrows any remote
 * exception.
 */
package maps.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzc;

public final class MarkerDelegateProxy extends ProxyBase
  implements MarkerDelegate
{
  MarkerDelegateProxy(IBinder paramIBinder)
  {
    super(paramIBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
  }

  public final boolean isSameAs(MarkerDelegate paramMarkerDelegate)
    throws RemoteException
  {
    Parcel localParcel1 = obtainWriteParcel();
    zzc.zzg(localParcel1, paramMarkerDelegate);
    Parcel localParcel2 = transactAndRead(16, localParcel1);
    // The boolean answer is decoded from the reply through zzc.zzh before the parcel is recycled.
    boolean bool = zzc.zzh(localParcel2);
    localParcel2.recycle();
    return bool;
  }

  public final void setPosition(LatLng paramLatLng)
    throws RemoteException
  {
    Parcel localParcel = obtainWriteParcel();
    zzc.zze(localParcel, paramLatLng);
    transactOneWay(3, localParcel);
  }

  public final LatLng getPosition()
    throws RemoteException
  {
    // The request carries only the interface token, since this call takes no arguments.
    Parcel localParcel = transactAndRead(4, obtainWriteParcel());
    LatLng localLatLng = (LatLng)zzc.zza(localParcel, LatLng.CREATOR);
    localParcel.recycle();
    return localLatLng;
  }

  public final int getRemoteHash()
    throws RemoteException
  {
    Parcel localParcel = transactAndRead(17, obtainWriteParcel());
    // The reply holds a single int, read before the parcel is recycled.
    int i = localParcel.readInt();
    localParcel.recycle();
    return i;
  }

  public final void setIcon(IObjectWrapper paramObjectWrapper)
    throws RemoteException
  {
    Parcel localParcel = obtainWriteParcel();
    zzc.zzg(localParcel, paramObjectWrapper);
    transactOneWay(18, localParcel);
  }

  public final void remove()
    throws RemoteException
  {
    transactOneWay(1, obtainWriteParcel());
  }
}
