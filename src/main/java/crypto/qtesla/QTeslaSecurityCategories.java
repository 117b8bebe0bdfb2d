/*
 * Maps the two supported security category numbers, 5 and 6, to a display name and to the exact
 * private and public key lengths in bytes that the key parameter classes check against. Any other
 * number throws IllegalArgumentException from each lookup.
 */
package crypto.qtesla;

/**
 * qTesla security categories.
 */
public class QTeslaSecurityCategories
{
    /**
     * Private, so the class serves only as static lookups.
     */
    private QTeslaSecurityCategories()
    {

    }

    public static String getName(int category)
    {
        switch (category)
        {
        case 5:
            return "qTESLA-p-I";
        case 6:
            return "qTESLA-p-III";
        default:
            throw new IllegalArgumentException("unknown security category: " + category);
        }
    }

    static int getPrivateKeySize(int category)
    {
        switch (category)
        {
        case 5:
            return 5224;
        case 6:
            return 12392;
        default:
            throw new IllegalArgumentException("unknown security category: " + category);
        }
    }

    static int getPublicKeySize(int category)
    {
        switch (category)
        {
        case 5:
            return 14880;
        case 6:
            return 38432;
        default:
            throw new IllegalArgumentException("unknown security category: " + category);
        }
    }
}
