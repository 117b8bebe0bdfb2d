package app.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.i_2;

public final class PhenotypeClient
        extends i_2
{
    public PhenotypeClient(Context context, Looper looper, f_2 settings,
                           com.google.android.gms.common.api.e_2.a_2 callbacks,
                           com.google.android.gms.common.api.e_2.b_2 failureListener)
    {
        super(context, looper, 51, settings, callbacks, failureListener);
    }

    @Override
    protected final String E()
    {
        // This descriptor must match the strings used in s and in PhenotypeServiceProxy.
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final String F()
    {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final int m()
    {
        return 11925000;
    }

    @Override
    protected final IInterface s(IBinder binder)
    {
        // A null binder yields null, not a proxy.
        if (binder == null)
        {
            return null;
        }
        // An implementation in the same process is returned directly; otherwise calls go through a
        // new proxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if (iInterface instanceof PhenotypeServiceInterface)
        {
            return (PhenotypeServiceInterface)iInterface;
        }
        return new PhenotypeServiceProxy(binder);
    }
}
