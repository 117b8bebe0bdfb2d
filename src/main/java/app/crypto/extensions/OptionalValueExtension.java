package app.crypto.extensions;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.Arrays;

public class OptionalValueExtension
    extends ASN1Object {

  ASN1OctetString value;

  /**
   * new instance of optional value
   * @param value bytes of value
   */
  public OptionalValueExtension(byte[] value) {
    this.value = new DEROctetString(value);
  }

  private OptionalValueExtension(ASN1Sequence seq) {
    // Only a one-element sequence yields a value; an empty sequence, or any longer one, leaves
    // value null.
    this.value = (seq.size() == 1) ? (ASN1OctetString) seq.getObjectAt(0) : null;
  }

  /**
   * return bytes of value from the sequence
   * @return bytes of value, or null if there is no value
   */
  public byte[] getValueBytes() {
    return (this.value != null) ? Arrays.clone(value.getOctets()) : null;
  }

  /**
   * OptionalValueExtension from an object
   * @return OptionalValueExtension, or null if the object is null
   */
  public static OptionalValueExtension fromObject(Object o) {
    if (o instanceof OptionalValueExtension) {
      return (OptionalValueExtension) o;
    } else if (o != null) {
      return new OptionalValueExtension(ASN1Sequence.getInstance(o));
    }
    return null;
  }

  @Override
  public ASN1Primitive toASN1Primitive() {
    ASN1EncodableVector t = new ASN1EncodableVector(1);

    // A null value encodes as an empty sequence, which the private constructor reads back as null,
    // so the round trip holds.
    if (this.value != null) {
      t.add(this.value);
    }

    return new DERSequence(t);
  }
}
