/*
 * Declares the remote operations on a map marker: identity comparison, reading and moving its
 * position, a hash from the remote side, changing its icon and removal. Each can throw
 * RemoteException.
 */
package maps.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract interface MarkerDelegate extends IInterface
{
  public abstract boolean isSameAs(MarkerDelegate paramMarkerDelegate)
    throws RemoteException;

  public abstract void setPosition(LatLng paramLatLng)
    throws RemoteException;

  public abstract LatLng getPosition()
    throws RemoteException;

  public abstract int getRemoteHash()
    throws RemoteException;

  public abstract void setIcon(IObjectWrapper paramObjectWrapper)
    throws RemoteException;

  public abstract void remove()
    throws RemoteException;
}
