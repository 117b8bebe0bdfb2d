package app.crypto.extensions;

import org.bouncycastle.asn1.DERIA5String;

/**
 * Built from another DERIA5String's getString() value; only toString differs from the base.
 */
public class NetscapeRevocationURLExtension
    extends DERIA5String {

  /**
   * creates NetscapeRevocationURLExtension from DERIA5String instance
   * @param other  DERIA5String extension
   */
  public NetscapeRevocationURLExtension(DERIA5String other) {
    super(other.getString());
  }

  @Override
  public String toString() {
    return "NetscapeRevocationURL: " + getString();
  }
}
