package jose;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyLengthException;

import java.io.Serializable;
import java.text.ParseException;

import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.internal.core.crypto.errors.DecryptionException;

/**
 * Serializable contract for turning a JSONObject into a string under a SecretKey and back. decrypt
 * declares decryption, JOSE, parse and JSON failures; encrypt declares key-length and JSON
 * failures.
 */
public interface JweCodec extends Serializable {
    JSONObject decrypt(String payload, SecretKey secretKey) throws DecryptionException, JOSEException, ParseException, JSONException;

    String encrypt(JSONObject json, SecretKey secretKey) throws KeyLengthException, JSONException;
}
