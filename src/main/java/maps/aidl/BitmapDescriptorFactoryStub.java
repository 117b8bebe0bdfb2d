/*
 * Turns a raw IBinder into a BitmapDescriptorFactory. It reuses an in-process implementation when
 * one is registered under the descriptor and wraps the binder in a proxy otherwise.
 */
package maps.aidl;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends BinderStub
  implements BitmapDescriptorFactory
{
  public static BitmapDescriptorFactory asInterface(IBinder paramIBinder)
  {
    // A null binder yields null rather than a proxy.
    if (paramIBinder == null)
      return null;
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    if ((localIInterface instanceof BitmapDescriptorFactory))
      return (BitmapDescriptorFactory)localIInterface;
    return new BitmapDescriptorFactoryProxy(paramIBinder);
  }

  protected BitmapDescriptorFactoryStub()
  {
    super(null);
  }
}
