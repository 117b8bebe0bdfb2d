/*
 * Marker interface with no methods; createServiceInterface checks against it for an in-process
 * service.
 */
package app.phenotype;

import android.os.IInterface;

public interface PhenotypeServiceInterface
extends IInterface
{
}
