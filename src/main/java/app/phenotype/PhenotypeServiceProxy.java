/*
 * Wraps a service binder under the Phenotype descriptor; its package-private constructor is called
 * from PhenotypeClient.
 */
package app.phenotype;

import android.os.IBinder;

public final class PhenotypeServiceProxy
        extends BinderInterfaceBase
        implements PhenotypeServiceInterface
{
    PhenotypeServiceProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }
}
