package app.crypto.extensions;

import org.bouncycastle.asn1.DERIA5String;

/**
 * Same as its DERIA5String base apart from the labelled toString.
 */
public class VerisignCzagExtension
    extends DERIA5String {

  /**
   * create Verisign Czag extension
   * @param other DERIA5String extension
   */
  public VerisignCzagExtension(DERIA5String other) {
    super(other.getString());
  }

  @Override
  public String toString() {
    return "VerisignCzagExtension: " + getString();
  }
}
