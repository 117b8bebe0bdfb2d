/*
 * Holds a qTesla private key with its security category. It refuses key bytes whose length does
 * not match that category, and it copies the array both when storing it and when returning it.
 */
package crypto.qtesla;

public final class QTeslaPrivateKeyParameters
    extends org.bouncycastle.crypto.params.AsymmetricKeyParameter
{
    private int securityCategory;
    private byte[] keyData;

    public QTeslaPrivateKeyParameters(int securityCategory, byte[] keyData)
    {
        super(true);

        // An unknown category throws inside the size lookup before any comparison, and a null
        // array fails with NullPointerException.
        if (keyData.length != QTeslaSecurityCategories.getPrivateKeySize(securityCategory))
        {
            throw new IllegalArgumentException("invalid key size for security category");
        }

        this.securityCategory = securityCategory;
        this.keyData = org.bouncycastle.util.Arrays.clone(keyData);
    }

    /**
     * return the key data
     * @return byte array containing key.
     */
    public byte[] getKey()
    {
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
