/*
 * Declares the single remote call that turns a Bitmap into an IObjectWrapper handle, which can
 * fail with RemoteException.
 */
package maps.aidl;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract interface BitmapDescriptorFactory extends IInterface
{
  public abstract IObjectWrapper toBitmapDescriptor(Bitmap paramBitmap)
    throws RemoteException;
}
