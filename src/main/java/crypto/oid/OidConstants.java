/*
 * Builds a fixed chain of object identifiers, each a branch of the one before, so leafOid ends in
 * ".1.5.1" under rootOid.
 */
package crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class OidConstants {
    public static final ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");
    public static final ASN1ObjectIdentifier subtreeOid = rootOid.branch("1").branch("5");
    public static final ASN1ObjectIdentifier leafOid = subtreeOid.branch("1");
}
