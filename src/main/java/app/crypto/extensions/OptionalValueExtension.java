package app.crypto.extensions;

import org.bouncycastle.asn1.X_2;
import org.bouncycastle.asn1.b0_2;
import org.bouncycastle.asn1.f_2;
import org.bouncycastle.asn1.m_2;
import org.bouncycastle.asn1.o_2;
import org.bouncycastle.asn1.r_2;
import org.bouncycastle.asn1.s_2;
import org.bouncycastle.util.a_2;

public class OptionalValueExtension
    extends m_2 {

  o_2 value;

  /**
   * new instance of optional value
   * @param value bytes of value
   */
  public OptionalValueExtension(byte[] value) {
    this.value = new X_2(value);
  }

  private OptionalValueExtension(s_2 seq) {
    // Only a one-element sequence yields a value; an empty sequence, or any longer one, leaves
    // value null.
    this.value = (seq.size() == 1) ? (o_2) seq.D(0) : null;
  }

  /**
   * return bytes of value from the sequence
   * @return bytes of value, or null if there is no value
   */
  public byte[] getValueBytes() {
    return (this.value != null) ? a_2.g(value.D()) : null;
  }

  /**
   * OptionalValueExtension from an object
   * @return OptionalValueExtension, or null if the object is null
   */
  public static OptionalValueExtension fromObject(Object o) {
    if (o instanceof OptionalValueExtension) {
      return (OptionalValueExtension) o;
    } else if (o != null) {
      return new OptionalValueExtension(s_2.B(o));
    }
    return null;
  }

  @Override
  public r_2 f() {
    f_2 t = new f_2(1);

    // A null value encodes as an empty sequence, which the private constructor reads back as null,
    // so the round trip holds.
    if (this.value != null) {
      t.a(this.value);
    }

    return new b0_2(t);
  }
}
