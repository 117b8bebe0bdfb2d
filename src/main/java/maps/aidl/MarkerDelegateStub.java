/*
 * Turns a raw IBinder into a MarkerDelegate. Null stays null, an in-process implementation
 * registered under the marker descriptor is returned as is, and anything else is wrapped in a
 * MarkerDelegateProxy.
 */
package maps.aidl;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends BinderStub
  implements MarkerDelegate
{
  public static MarkerDelegate asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null)
      return null;
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    if ((localIInterface instanceof MarkerDelegate))
      return (MarkerDelegate)localIInterface;
    return new MarkerDelegateProxy(paramIBinder);
  }

  protected MarkerDelegateStub()
  {
    super(null);
  }
}
