package crypto.qtesla;

/**
 * Parameters for qTesla signature.
 */
public final class QTeslaPublicKeyParameters
        extends org.bouncycastle.crypto.params.AsymmetricKeyParameter
{
    /**
     * Set only in the constructor and checked against keyData's length there.
     */
    private int securityCategory;
    private byte[] keyData;

    /**
     * Base constructor.
     * @param securityCategory security category for the parameters.
     * @param keyData qTesla key.
     */
    public QTeslaPublicKeyParameters(int securityCategory, byte[] keyData)
    {
        // Passes false here, where the private key class passes true.
        super(false);

        // The length must exactly equal the category's public key size, for example 14880 bytes
        // for category 5. Unknown categories throw earlier, from the size lookup.
        if (keyData.length != QTeslaSecurityCategories.getPublicKeySize(securityCategory))
        {
            throw new IllegalArgumentException("invalid key size for security category");
        }

        this.securityCategory = securityCategory;
        // Stored as a copy, so callers cannot change the key after construction.
        this.keyData = org.bouncycastle.util.Arrays.clone(keyData);
    }
    /**
     * return the key data
     * @return byte array containing key.
     */
    public byte[] getKey()
    {
        // Returns a fresh copy on each call.
        return org.bouncycastle.util.Arrays.clone(keyData);
    }

    /**
     * return the security category
     */
    public int getSecurityCategory()
    {
        return securityCategory;
    }
}
