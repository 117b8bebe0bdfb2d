package app.crypto.extensions;

import org.bouncycastle.asn1.U_2;

/**
 * Same as its U_2 base apart from the labelled toString.
 */
public class VerisignCzagExtension
    extends U_2 {

  /**
   * create Verisign Czag extension
   * @param other U_2 extension
   */
  public VerisignCzagExtension(U_2 other) {
    super(other.h());
  }

  @Override
  public String toString() {
    return "VerisignCzagExtension: " + h();
  }
}
