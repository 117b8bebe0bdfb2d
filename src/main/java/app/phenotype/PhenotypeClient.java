/*
 * Google Play services client for the Phenotype service. It supplies the service descriptor, start
 * action and minimum version to GmsClient, and turns the connected binder into a service
 * interface. createServiceInterface returns null for a null binder, an in-process
 * PhenotypeServiceInterface if the binder has one, and otherwise a PhenotypeServiceProxy around
 * the binder.
 */
package app.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.api.GoogleApiClient;

public final class PhenotypeClient
        extends GmsClient
{
    public PhenotypeClient(Context context, Looper looper, ClientSettings settings,
                           GoogleApiClient.ConnectionCallbacks callbacks,
                           GoogleApiClient.OnConnectionFailedListener failureListener)
    {
        super(context, looper, 51, settings, callbacks, failureListener);
    }

    @Override
    protected final String getServiceDescriptor()
    {
        // This descriptor must match the strings used in createServiceInterface and in PhenotypeServiceProxy.
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final String getStartServiceAction()
    {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final int getMinApkVersion()
    {
        return 11925000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder)
    {
        if (binder == null)
        {
            return null;
        }
        // queryLocalInterface yields a local object only when the service lives in this process
        // under this descriptor. A remote binder gives null, which falls through to the proxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if (iInterface instanceof PhenotypeServiceInterface)
        {
            return (PhenotypeServiceInterface)iInterface;
        }
        return new PhenotypeServiceProxy(binder);
    }
}
