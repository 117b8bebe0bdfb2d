package oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Constants for a tree of ASN.1 object identifiers under ROOT, each built by branch on an earlier
 * constant. For example, ARC_1_1 is 0.4.0.127.0.7.1.1 and ARC_4_1 is 0.4.0.127.0.7.1.1.4.1.
 * Interface fields are implicitly public static final and are initialised in declaration order, so
 * a parent must be declared before any constant that branches from it.
 */
public interface OidRegistry {
    public static final ASN1ObjectIdentifier ROOT = new ASN1ObjectIdentifier("0.4.0.127.0.7");
    /**
     * ARC_1 (…7.1) and ARC_1_1 (…7.1.1) are both built from ROOT, not from each other.
     */
    public static final ASN1ObjectIdentifier ARC_1 = ROOT.branch("1");
    public static final ASN1ObjectIdentifier ARC_1_1 = ROOT.branch("1.1");
    public static final ASN1ObjectIdentifier ARC_4_1 = ARC_1_1.branch("4.1");
    public static final ASN1ObjectIdentifier ARC_4_1_1 = ARC_4_1.branch("1");
    public static final ASN1ObjectIdentifier ARC_4_1_2 = ARC_4_1.branch("2");
    public static final ASN1ObjectIdentifier ARC_4_1_3 = ARC_4_1.branch("3");
    public static final ASN1ObjectIdentifier ARC_4_1_4 = ARC_4_1.branch("4");
    public static final ASN1ObjectIdentifier ARC_4_1_5 = ARC_4_1.branch("5");
    public static final ASN1ObjectIdentifier ARC_4_1_6 = ARC_4_1.branch("6");
    public static final ASN1ObjectIdentifier ARC_5_1 = ARC_1_1.branch("5.1");
    public static final ASN1ObjectIdentifier ARC_5_1_1 = ARC_5_1.branch("1");
    /**
     * Leaves under ARC_5_1_1, giving 0.4.0.127.0.7.1.1.5.1.1.1 through …5.1.1.6.
     */
    public static final ASN1ObjectIdentifier ARC_5_1_1_1 = ARC_5_1_1.branch("1");
    public static final ASN1ObjectIdentifier ARC_5_1_1_2 = ARC_5_1_1.branch("2");
    public static final ASN1ObjectIdentifier ARC_5_1_1_3 = ARC_5_1_1.branch("3");
    public static final ASN1ObjectIdentifier ARC_5_1_1_4 = ARC_5_1_1.branch("4");
    public static final ASN1ObjectIdentifier ARC_5_1_1_5 = ARC_5_1_1.branch("5");
    public static final ASN1ObjectIdentifier ARC_5_1_1_6 = ARC_5_1_1.branch("6");
    public static final ASN1ObjectIdentifier ARC_5_2 = ARC_5_1.branch("2");
    public static final ASN1ObjectIdentifier ARC_5_2_1 = ARC_5_2.branch("1");
    public static final ASN1ObjectIdentifier ARC_5_2_2 = ARC_5_2.branch("2");
    public static final ASN1ObjectIdentifier ARC_5_2_3 = ARC_5_2.branch("3");
    public static final ASN1ObjectIdentifier ARC_5_2_4 = ARC_5_2.branch("4");
}
