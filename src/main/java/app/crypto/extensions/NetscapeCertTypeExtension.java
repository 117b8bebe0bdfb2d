package app.crypto.extensions;

import org.bouncycastle.asn1.N_2;

public class NetscapeCertTypeExtension
    extends N_2 {

  /**
   * creates NetscapeCertTypeExtension from N_2 instance
   * @param other N_2 extension
   */
  public NetscapeCertTypeExtension(N_2 other) {
    super(other.C(), other.G());
  }

  @Override
  public String toString() {
    // Only the first byte of a is shown, masked to 0-255, so byte -128 prints 0x80.
    return "NetscapeCertType: 0x" + Integer.toHexString(a[0] & 0xff);
  }
}
