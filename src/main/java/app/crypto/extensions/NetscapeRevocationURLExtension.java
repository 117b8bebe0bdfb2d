package app.crypto.extensions;

import org.bouncycastle.asn1.U_2;

/**
 * Built from another U_2's h() value; only toString differs from the base.
 */
public class NetscapeRevocationURLExtension
    extends U_2 {

  /**
   * creates NetscapeRevocationURLExtension from U_2 instance
   * @param other  U_2 extension
   */
  public NetscapeRevocationURLExtension(U_2 other) {
    super(other.h());
  }

  @Override
  public String toString() {
    return "NetscapeRevocationURL: " + h();
  }
}
