/*
 * Base for binder-backed interfaces: keeps the binder given by a subclass and returns it from
 * asBinder, storing the descriptor alongside it.
 */
package app.phenotype;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderInterfaceBase
implements IInterface
{
    private final IBinder binder;
    private final String descriptor;

    protected BinderInterfaceBase(IBinder binder, String descriptor)
    {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder()
    {
        return this.binder;
    }
}
