package app.crypto.extensions;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.Arrays;

/**
 * Encodes as a two-element sequence, key id first and version second; the private constructor
 * reads them back by those positions.
 */
public class KeyInfoSequence
    extends ASN1Object {

  ASN1OctetString keyId;
  ASN1Integer version;

  /**
   * creates sequence with ID bytes and version
   * @param keyId bytes of key id
   * @param version version number
   */
  public KeyInfoSequence(byte[] keyId, int version) {
    this.keyId = new DEROctetString(Arrays.clone(keyId));
    this.version = new ASN1Integer(version);
  }

  private KeyInfoSequence(ASN1Sequence seq) {
    // Elements past index 1 are ignored, and a wrong element type throws ClassCastException.
    this.keyId = (ASN1OctetString) seq.getObjectAt(0);
    this.version = (ASN1Integer) seq.getObjectAt(1);
  }

  /**
   * creates sequence from an object
   * @return the sequence, or null if the object is null
   */
  public static KeyInfoSequence fromObject(Object o) {
    // An existing instance is returned as is, not rebuilt.
    if (o instanceof KeyInfoSequence) {
      return (KeyInfoSequence) o;
    } else if (o != null) {
      return new KeyInfoSequence(ASN1Sequence.getInstance(o));
    }
    return null;
  }

  @Override
  public ASN1Primitive toASN1Primitive() {
    ASN1EncodableVector t = new ASN1EncodableVector(2);

    t.add(this.keyId);
    t.add(this.version);

    return new DERSequence(t);
  }

  /**
   * returns key id
   * @return bytes of key id
   */
  public byte[] getKeyBytes() {
    return Arrays.clone(keyId.getOctets());
  }

  /**
   * returns number of version
   * @return integer version
   */
  public int getVersion() {
    return version.intValueExact();
  }
}
