package app.crypto.extensions;

import org.bouncycastle.asn1.DERBitString;

public class NetscapeCertTypeExtension
    extends DERBitString {

  /**
   * creates NetscapeCertTypeExtension from DERBitString instance
   * @param other DERBitString extension
   */
  public NetscapeCertTypeExtension(DERBitString other) {
    super(other.getBytes(), other.getPadBits());
  }

  @Override
  public String toString() {
    // Only the first byte of getBytes() is shown, masked to 0-255, so byte -128 prints 0x80.
    return "NetscapeCertType: 0x" + Integer.toHexString(getBytes()[0] & 0xff);
  }
}
