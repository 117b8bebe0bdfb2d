package app.crypto.extensions;

import java.math.BigInteger;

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
 * Encodes as seed, valueB, valueC, valueD, then valueE only when it is non-null, giving four or
 * five elements.
 */
public class ParameterSequence
    extends ASN1Object {

  private final byte[] seed;
  private final BigInteger valueB;
  private final BigInteger valueC;
  private final BigInteger valueD;
  private final BigInteger valueE;

  /**
   * creates ParameterSequence with seed and four values
   * @param seed           seed bytes
   * @param valueB         first BigInteger value
   * @param valueC         second BigInteger value
   * @param valueD         third BigInteger value
   * @param valueE         fourth BigInteger value, may be null
   */
  public ParameterSequence(byte[] seed, BigInteger valueB, BigInteger valueC,
                           BigInteger valueD, BigInteger valueE) {
    this.seed = Arrays.clone(seed);
    this.valueB = valueB;
    this.valueC = valueC;
    this.valueD = valueD;
    this.valueE = valueE;
  }

  private ParameterSequence(ASN1Sequence seq) {
    // Only four or five elements are accepted; a three-element sequence, for example, throws
    // "invalid sequence: size = 3".
    if ((seq.size() != 4) && (seq.size() != 5)) {
      throw new IllegalArgumentException("invalid sequence: size = " + seq.size());
    }

    this.seed = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets());

    this.valueB = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue();
    this.valueC = ASN1Integer.getInstance(seq.getObjectAt(2)).getValue();
    this.valueD = ASN1Integer.getInstance(seq.getObjectAt(3)).getValue();

    // A fifth element fills valueE; with four, valueE stays null, which matches toASN1Primitive() leaving it out
    // when null.
    this.valueE = (seq.size() == 5) ? ASN1Integer
        .getInstance(seq.getObjectAt(4))
        .getValue()
        : null;
  }

  /**
   * ParameterSequence from an object
   * @return ParameterSequence, or null if the object is null
   */
  public static ParameterSequence fromObject(Object o) {
    if (o instanceof ParameterSequence) {
      return (ParameterSequence) o;
    } else if (o != null) {
      return new ParameterSequence(ASN1Sequence.getInstance(o));
    }
    return null;
  }

  /**
   * returns BigInt c value
   * @return BigInt
   */
  public BigInteger getValueC() {
    return valueC;
  }

  /**
   * returns BigInt b value
   * @return BigInt
   */
  public BigInteger getValueB() {
    return valueB;
  }

  /**
   * returns BigInt e value
   * @return BigInt
   */
  public BigInteger getValueE() {
    return valueE;
  }

  /**
   * returns BigInt d value
   * @return BigInt
   */
  public BigInteger getValueD() {
    return valueD;
  }

  /**
   * returns seed
   * @return Seed
   */
  public byte[] getSeed() {
    return Arrays.clone(seed);
  }

  @Override
  public ASN1Primitive toASN1Primitive() {
    ASN1EncodableVector t = new ASN1EncodableVector(5);

    t.add(new DEROctetString(this.seed));

    t.add(new ASN1Integer(this.valueB));
    t.add(new ASN1Integer(this.valueC));
    t.add(new ASN1Integer(this.valueD));

    // Omitting a null valueE keeps the encoding readable by the private constructor, which accepts
    // four elements.
    if (this.valueE != null) {
      t.add(new ASN1Integer(this.valueE));
    }

    return new DERSequence(t);
  }
}
