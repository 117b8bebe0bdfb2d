package app.crypto.extensions;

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
 * Encodes as a two-element sequence, key id first and version second; the private constructor
 * reads them back by those positions.
 */
public class KeyInfoSequence
    extends m_2 {

  o_2 keyId;
  k_2 version;

  /**
   * creates sequence with ID bytes and version
   * @param keyId bytes of key id
   * @param version version number
   */
  public KeyInfoSequence(byte[] keyId, int version) {
    this.keyId = new X_2(a_2.g(keyId));
    this.version = new k_2(version);
  }

  private KeyInfoSequence(s_2 seq) {
    // Elements past index 1 are ignored, and a wrong element type throws ClassCastException.
    this.keyId = (o_2) seq.D(0);
    this.version = (k_2) seq.D(1);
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
      return new KeyInfoSequence(s_2.B(o));
    }
    return null;
  }

  @Override
  public r_2 f() {
    f_2 t = new f_2(2);

    t.a(this.keyId);
    t.a(this.version);

    return new b0_2(t);
  }

  /**
   * returns key id
   * @return bytes of key id
   */
  public byte[] getKeyBytes() {
    return a_2.g(keyId.D());
  }

  /**
   * returns number of version
   * @return integer version
   */
  public int getVersion() {
    return version.K();
  }
}
