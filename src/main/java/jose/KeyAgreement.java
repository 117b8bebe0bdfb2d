package jose;

import java.io.Serializable;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import javax.crypto.SecretKey;

/**
 * Serializable contract that derives a SecretKey from an EC public key, an EC private key and an
 * info string.
 */
public interface KeyAgreement extends Serializable {
    SecretKey deriveSecret(ECPublicKey publicKey, ECPrivateKey privateKey, String info);
}
