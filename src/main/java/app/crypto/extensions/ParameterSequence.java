package app.crypto.extensions;

import java.math.BigInteger;

import org.bouncycastle.asn1.X_2;
import org.bouncycastle.asn1.b0_2;
import org.bouncycastle.asn1.f_2;
import org.bouncycastle.asn1.k_2;
import org.bouncycastle.asn1.m_2;
import org.bouncycastle.asn1.o_2;
import org.bouncycastle.asn1.r_2;
import org.bouncycastle.asn1.s_2;
import org.bouncycastle.util.a_2;

/**
 * Encodes as seed, valueB, valueC, valueD, then valueE only when it is non-null, giving four or
 * five elements.
 */
public class ParameterSequence
    extends m_2 {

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
    this.seed = a_2.g(seed);
    this.valueB = valueB;
    this.valueC = valueC;
    this.valueD = valueD;
    this.valueE = valueE;
  }

  private ParameterSequence(s_2 seq) {
    // Only four or five elements are accepted; a three-element sequence, for example, throws
    // "invalid sequence: size = 3".
    if ((seq.size() != 4) && (seq.size() != 5)) {
      throw new IllegalArgumentException("invalid sequence: size = " + seq.size());
    }

    this.seed = a_2.g(o_2.B(seq.D(0)).D());

    this.valueB = k_2.B(seq.D(1)).G();
    this.valueC = k_2.B(seq.D(2)).G();
    this.valueD = k_2.B(seq.D(3)).G();

    // A fifth element fills valueE; with four, valueE stays null, which matches f() leaving it out
    // when null.
    this.valueE = (seq.size() == 5) ? k_2
        .B(seq.D(4))
        .G()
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
      return new ParameterSequence(s_2.B(o));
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
    return a_2.g(seed);
  }

  @Override
  public r_2 f() {
    f_2 t = new f_2(5);

    t.a(new X_2(this.seed));

    t.a(new k_2(this.valueB));
    t.a(new k_2(this.valueC));
    t.a(new k_2(this.valueD));

    // Omitting a null valueE keeps the encoding readable by the private constructor, which accepts
    // four elements.
    if (this.valueE != null) {
      t.a(new k_2(this.valueE));
    }

    return new b0_2(t);
  }
}
